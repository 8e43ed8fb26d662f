/*
 * Fills MineFrag's twelve view fields from source and attaches debouncing click listeners to four
 * of them: user_info_layout and the business, company and monitor tip texts. All four go to a
 * single onViewClicked(View) that receives the tapped view. Plain fields use
 * findRequiredViewAsType; clickable ones use findRequiredView and then castView, so a single
 * lookup serves the field, the listener and the stored reference. unbind undoes both halves: first
 * the fields, then the listeners.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds MineFrag's views by id and routes clicks on user_info_layout, business_tip_txt,
 * company_tip_txt, monitor_tip_txt to onViewClicked; unbind() clears what it set.
 */
public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MineFrag target;

  /**
   * One stored view per listener; unbind needs these because the fragment's fields are cleared
   * before the listeners are.
   */
  private View viewUserInfoLayout;
  private View viewBusinessTipTxt;
  private View viewCompanyTipTxt;
  private View viewMonitorTipTxt;

  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // igv must be a CircleImageView in the layout; any other class for that id fails the type
    // check.
    target.igv = Utils.findRequiredViewAsType(source, R.id.igv, "field 'igv'", CircleImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.userTypeTxt = Utils.findRequiredViewAsType(source, R.id.user_type_txt, "field 'userTypeTxt'", TextView.class);
    // The whole RelativeLayout is clickable, so taps inside it that its children do not consume
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'onViewClicked'");
    target.userInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    viewUserInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with p0, so MineFrag must tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    // phone_txt is bound as a field only and gets no listener.
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_tip_txt, "field 'businessTipTxt' and method 'onViewClicked'");
    target.businessTipTxt = Utils.castView(view, R.id.business_tip_txt, "field 'businessTipTxt'", TextView.class);
    viewBusinessTipTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: lookup, typed cast, stored copy, debounced listener.
    view = Utils.findRequiredView(source, R.id.company_tip_txt, "field 'companyTipTxt' and method 'onViewClicked'");
    target.companyTipTxt = Utils.castView(view, R.id.company_tip_txt, "field 'companyTipTxt'", TextView.class);
    viewCompanyTipTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; its id is the fourth case that onViewClicked must handle.
    view = Utils.findRequiredView(source, R.id.monitor_tip_txt, "field 'monitorTipTxt' and method 'onViewClicked'");
    target.monitorTipTxt = Utils.castView(view, R.id.monitor_tip_txt, "field 'monitorTipTxt'", TextView.class);
    viewMonitorTipTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFrag target = this.target;
    // A second unbind throws here instead of failing on the null stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set by the constructor are cleared, including the four that also have
    // listeners.
    target.titleTxt = null;
    target.igv = null;
    target.nameTxt = null;
    target.userTypeTxt = null;
    target.userInfoLayout = null;
    target.phoneTxt = null;
    target.businessTipTxt = null;
    target.companyTipTxt = null;
    target.monitorTipTxt = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;

    // Each listener is cleared before its reference is dropped; doing it the other way round would
    // leave the listener on the view.
    viewUserInfoLayout.setOnClickListener(null);
    viewUserInfoLayout = null;
    viewBusinessTipTxt.setOnClickListener(null);
    viewBusinessTipTxt = null;
    viewCompanyTipTxt.setOnClickListener(null);
    viewCompanyTipTxt = null;
    viewMonitorTipTxt.setOnClickListener(null);
    viewMonitorTipTxt = null;
  }
}
