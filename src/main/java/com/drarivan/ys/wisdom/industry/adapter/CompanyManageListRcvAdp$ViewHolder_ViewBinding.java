/*
 * Connects a CompanyManageListRcvAdp.ViewHolder to the seven views of one company row and clears
 * them again. The constructor finds each view by id under source and writes it into the holder.
 * unbind sets every field back to null, and it can run only once.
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

public class CompanyManageListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private CompanyManageListRcvAdp.ViewHolder target;

  @UiThread
  public CompanyManageListRcvAdp$ViewHolder_ViewBinding(CompanyManageListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the id is absent or the view has another class. The quoted field name
    // appears in that message.
    target.companyIgv = Utils.findRequiredViewAsType(source, R.id.company_igv, "field 'companyIgv'", RoundedImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.addrTxt = Utils.findRequiredViewAsType(source, R.id.addr_txt, "field 'addrTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.companyTypeTxt = Utils.findRequiredViewAsType(source, R.id.company_type_txt, "field 'companyTypeTxt'", TextView.class);
    target.operateTxt = Utils.findRequiredViewAsType(source, R.id.operate_txt, "field 'operateTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManageListRcvAdp.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyIgv = null;
    target.nameTxt = null;
    target.addrTxt = null;
    target.phoneTxt = null;
    target.companyTypeTxt = null;
    target.operateTxt = null;
    target.parentLayout = null;
  }
}
