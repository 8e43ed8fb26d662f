/*
 * Binds the six views of one camera list row into the fields of a VideoManageListRcvAdp.ViewHolder
 * and clears them again. The constructor looks each id up under the source view and casts it to
 * the widget type the field needs. unbind sets every field back to null so the holder stops
 * pointing at the row's views.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class VideoManageListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private VideoManageListRcvAdp.ViewHolder target;

  @UiThread
  public VideoManageListRcvAdp$ViewHolder_ViewBinding(VideoManageListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // class, and the quoted field name goes into that error message.
    target.channelTxt = Utils.findRequiredViewAsType(source, R.id.channel_txt, "field 'channelTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.company_txt, "field 'companyTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.videoTypeTxt = Utils.findRequiredViewAsType(source, R.id.video_type_txt, "field 'videoTypeTxt'", TextView.class);
    target.openTxt = Utils.findRequiredViewAsType(source, R.id.open_txt, "field 'openTxt'", Switch.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManageListRcvAdp.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelTxt = null;
    target.companyTxt = null;
    target.nameTxt = null;
    target.videoTypeTxt = null;
    target.openTxt = null;
    target.parentLayout = null;
  }
}
