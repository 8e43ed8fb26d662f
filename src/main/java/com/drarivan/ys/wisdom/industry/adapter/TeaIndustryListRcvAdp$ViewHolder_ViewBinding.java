/*
 * Looks up the title, time and content text views of a tea industry row, stores them in the
 * holder, and sets all three fields back to null when unbind runs.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_tea_industry and clears them again on unbind.
 */
public class TeaIndustryListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private TeaIndustryListRcvAdp.ViewHolder target;

  @UiThread
  public TeaIndustryListRcvAdp$ViewHolder_ViewBinding(TeaIndustryListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or is not a TextView, and names the
    // field in the message.
    target.teaTitleTxt = Utils.findRequiredViewAsType(source, R.id.tea_title_txt, "field 'teaTitleTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaIndustryListRcvAdp.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops pointing at the holder before its fields are reset.
    this.target = null;

    target.teaTitleTxt = null;
    target.timeTxt = null;
    target.contentTxt = null;
  }
}
