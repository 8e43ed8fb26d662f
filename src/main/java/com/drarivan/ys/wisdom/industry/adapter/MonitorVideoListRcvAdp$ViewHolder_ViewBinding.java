/*
 * Looks up the name, area, company and parent views of a monitor video row, stores them in the
 * holder, and sets all four fields back to null when unbind runs.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_monitor_video and clears them again on unbind.
 */
public class MonitorVideoListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private MonitorVideoListRcvAdp.ViewHolder target;

  @UiThread
  public MonitorVideoListRcvAdp$ViewHolder_ViewBinding(MonitorVideoListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row layout or the view has another class, naming
    // the field in the message.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.company_txt, "field 'companyTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorVideoListRcvAdp.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its hold on the holder before the holder's fields are
    // reset.
    this.target = null;

    target.nameTxt = null;
    target.areaTxt = null;
    target.companyTxt = null;
    target.parentLayout = null;
  }
}
