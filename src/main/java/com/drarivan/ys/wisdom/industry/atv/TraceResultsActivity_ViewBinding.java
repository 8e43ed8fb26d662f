/*
 * Connects the trace results screen's views to a TraceResultsActivity. The constructor looks up
 * each view by id under a root view and stores it in the matching activity field. It also routes
 * clicks on the company image to the activity's onViewClicked. unbind undoes this exactly once by
 * nulling every field and removing the click listener. Construction must run on the UI thread
 * after the activity's layout has been inflated, or the lookups fail.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.R;

public class TraceResultsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private TraceResultsActivity target;

  /**
   * Holds the company image view so unbind can remove the click listener that was attached to it.
   */
  private View view2131230799;

  @UiThread
  public TraceResultsActivity_ViewBinding(TraceResultsActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover everything set by
    // setContentView. Calling this before the layout is set makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceResultsActivity_ViewBinding(final TraceResultsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type. A layout edit that drops one of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.companyTipTxt = Utils.findRequiredViewAsType(source, R.id.company_tip_txt, "field 'companyTipTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.company_txt, "field 'companyTxt'", TextView.class);
    // The company image is first found as a plain View so the same object can be cast into the
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.company_igv, "field 'companyIgv' and method 'onViewClicked'");
    target.companyIgv = Utils.castView(view, R.id.company_igv, "field 'companyIgv'", ImageView.class);
    view2131230799 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on the company image
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.productTipTxt = Utils.findRequiredViewAsType(source, R.id.product_tip_txt, "field 'productTipTxt'", TextView.class);
    target.productBatchNoTxt = Utils.findRequiredViewAsType(source, R.id.product_batch_no_txt, "field 'productBatchNoTxt'", TextView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTxt'", TextView.class);
    target.productNoTxt = Utils.findRequiredViewAsType(source, R.id.product_no_txt, "field 'productNoTxt'", TextView.class);
    target.inputTipTxt = Utils.findRequiredViewAsType(source, R.id.input_tip_txt, "field 'inputTipTxt'", TextView.class);
    target.inputRcv = Utils.findRequiredViewAsType(source, R.id.input_rcv, "field 'inputRcv'", XRecyclerView.class);
    target.farmWorkTipTxt = Utils.findRequiredViewAsType(source, R.id.farm_work_tip_txt, "field 'farmWorkTipTxt'", TextView.class);
    target.farmWorkRcv = Utils.findRequiredViewAsType(source, R.id.farm_work_rcv, "field 'farmWorkRcv'", XRecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceResultsActivity target = this.target;
    // A second unbind lands here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.companyTipTxt = null;
    target.companyTxt = null;
    target.companyIgv = null;
    target.productTipTxt = null;
    target.productBatchNoTxt = null;
    target.productNameTxt = null;
    target.productNoTxt = null;
    target.inputTipTxt = null;
    target.inputRcv = null;
    target.farmWorkTipTxt = null;
    target.farmWorkRcv = null;
    target.contentLayout = null;
    target.coordinatorLayout = null;

    // Removing the listener drops the anonymous listener that captures the activity, so the view
    // no longer keeps the activity reachable.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
