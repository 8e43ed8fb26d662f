/*
 * Looks up the image, name and parent views of a company grid cell, stores them in the holder, and
 * sets those holder fields back to null when unbind runs.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_company_grid and clears them again on unbind.
 */
public class CompanyListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private CompanyListRcvAdp.ViewHolder target;

  @UiThread
  public CompanyListRcvAdp$ViewHolder_ViewBinding(CompanyListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the cell or the view has a different class, so
    // a layout change without matching ids fails at holder creation.
    target.companyIgv = Utils.findRequiredViewAsType(source, R.id.company_igv, "field 'companyIgv'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListRcvAdp.ViewHolder target = this.target;
    // A null target shows unbind already ran; throwing keeps a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyIgv = null;
    target.nameTxt = null;
    target.parentLayout = null;
  }
}
