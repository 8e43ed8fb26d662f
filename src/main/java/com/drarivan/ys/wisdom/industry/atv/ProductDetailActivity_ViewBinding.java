/*
 * Fills a product detail activity's fields with its toolbar, title, layouts, product image, price
 * text and the caption and body texts for the company introduction and the product info, each
 * found by resource id under a root view. No clicks are wired, so binding only assigns these ten
 * fields and unbind() only nulls them. unbind() may run at most once after a bind that succeeded.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds ProductDetailActivity's views by id; unbind() clears what it set.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // This binding only assigns the views. Nothing here sets their image or text.
    target.productPicIgv = Utils.findRequiredViewAsType(source, R.id.product_pic_igv, "field 'productPicIgv'", ImageView.class);
    target.productPriceTxt = Utils.findRequiredViewAsType(source, R.id.product_price_txt, "field 'productPriceTxt'", TextView.class);
    // The introduction and the product info each have a caption view (the TipTxt field) and a body
    // view, bound as separate TextViews under distinct ids.
    target.companyIntroductionTipTxt = Utils.findRequiredViewAsType(source, R.id.company_introduction_tip_txt, "field 'companyIntroductionTipTxt'", TextView.class);
    target.companyIntroductionTxt = Utils.findRequiredViewAsType(source, R.id.company_introduction_txt, "field 'companyIntroductionTxt'", TextView.class);
    target.productInfoTipTxt = Utils.findRequiredViewAsType(source, R.id.product_info_tip_txt, "field 'productInfoTipTxt'", TextView.class);
    target.productInfoTxt = Utils.findRequiredViewAsType(source, R.id.product_info_txt, "field 'productInfoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Throws on a repeat call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from referring to its old view tree after unbinding.
    // The order of these assignments has no effect.
    target.toolbar = null;
    target.titleTxt = null;
    target.coordinatorLayout = null;
    target.appbarLayout = null;
    target.productPicIgv = null;
    target.productPriceTxt = null;
    target.companyIntroductionTipTxt = null;
    target.companyIntroductionTxt = null;
    target.productInfoTipTxt = null;
    target.productInfoTxt = null;
  }
}
