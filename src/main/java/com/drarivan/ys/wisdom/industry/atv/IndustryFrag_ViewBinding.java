/*
 * Assigns IndustryFrag's six view fields from source and puts debouncing listeners on the two tab
 * texts, both calling onViewClicked with the tapped view. IndustryFrag's onViewClicked then
 * switches on that view's id to pick a ViewPager page. The two tab views are stored here, so
 * unbind can detach their listeners after it nulls the fragment's fields.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds IndustryFrag's views by id and routes clicks on title1_txt, title2_txt to onViewClicked;
 * unbind() clears what it set.
 */
public class IndustryFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private IndustryFrag target;

  /**
   * The two tab views, kept so unbind can remove their listeners.
   */
  private View viewTitle1Txt;
  private View viewTitle2Txt;

  @UiThread
  public IndustryFrag_ViewBinding(final IndustryFrag target, View source) {
    this.target = target;

    View view;
    // One lookup gives the field, the stored copy and the listener target; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.title1_txt, "field 'title1Txt' and method 'onViewClicked'");
    target.title1Txt = Utils.castView(view, R.id.title1_txt, "field 'title1Txt'", TextView.class);
    viewTitle1Txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets IndustryFrag tell title1_txt from title2_txt by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title2_txt, "field 'title2Txt' and method 'onViewClicked'");
    target.title2Txt = Utils.castView(view, R.id.title2_txt, "field 'title2Txt'", TextView.class);
    viewTitle2Txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same route as the first tab; the id of p0 here selects page 1.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // contentVpr must be a ViewPager in the layout, since IndustryFrag sets its adapter right
    // after binding.
    target.contentVpr = Utils.findRequiredViewAsType(source, R.id.contentVpr, "field 'contentVpr'", ViewPager.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryFrag target = this.target;
    // Guards against a second unbind; IndustryFrag calls unbind from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1Txt = null;
    target.title2Txt = null;
    target.toolbar = null;
    target.contentVpr = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;

    // Detaching both listeners drops the anonymous classes' hold on the fragment.
    viewTitle1Txt.setOnClickListener(null);
    viewTitle1Txt = null;
    viewTitle2Txt.setOnClickListener(null);
    viewTitle2Txt = null;
  }
}
