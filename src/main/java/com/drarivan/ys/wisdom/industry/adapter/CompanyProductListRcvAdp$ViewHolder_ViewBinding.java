/*
 * Looks up the image, name, price and parent views of a product row, stores them in the holder,
 * and sets all four fields back to null when unbind runs.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_company_product and clears them again on unbind.
 */
public class CompanyProductListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private CompanyProductListRcvAdp.ViewHolder target;

  @UiThread
  public CompanyProductListRcvAdp$ViewHolder_ViewBinding(CompanyProductListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row layout or the view is of another class,
    // naming the field so the failing id is plain.
    target.productIgv = Utils.findRequiredViewAsType(source, R.id.product_igv, "field 'productIgv'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProductListRcvAdp.ViewHolder target = this.target;
    // target is null only after unbind has run once, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referring to the holder before its fields are reset.
    this.target = null;

    target.productIgv = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.parentLayout = null;
  }
}
