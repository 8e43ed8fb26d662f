/*
 * Connects a BusinessListRcvAdp.ViewHolder to the views of one inflated row, and later clears that
 * connection. The constructor finds each view by id under source and stores it in the matching
 * holder field. unbind reverses this and can run only once for each binding.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.drarivan.ys.wisdom.industry.R;

public class BusinessListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private BusinessListRcvAdp.ViewHolder target;

  @UiThread
  public BusinessListRcvAdp$ViewHolder_ViewBinding(BusinessListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.companyIgv = Utils.findRequiredViewAsType(source, R.id.company_igv, "field 'companyIgv'", RoundedImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.introductionTxt = Utils.findRequiredViewAsType(source, R.id.introduction_txt, "field 'introductionTxt'", TextView.class);
    target.operateTxt = Utils.findRequiredViewAsType(source, R.id.operate_txt, "field 'operateTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListRcvAdp.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyIgv = null;
    target.nameTxt = null;
    target.introductionTxt = null;
    target.operateTxt = null;
    target.parentLayout = null;
  }
}
