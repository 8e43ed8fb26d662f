/*
 * Binds CompanyDetailActivity's title, toolbar, app bar, coordinator layout, play_igb ImageButton
 * and XRecyclerContentLayout. Taps on play_igb call the activity's no-argument onViewClicked. The
 * button view is kept in viewPlayIgb so unbind() can remove the listener after nulling the
 * activity's fields.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds CompanyDetailActivity's views by id and routes clicks on play_igb to onViewClicked;
 * unbind() clears what it set.
 */
public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  /**
   * Needed because target.playIgb is already null when unbind() reaches the listener removal.
   */
  private View viewPlayIgb;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Looked up once and used both for the playIgb field and as the click source. castView fails
    // with IllegalStateException if play_igb is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.play_igb, "field 'playIgb' and method 'onViewClicked'");
    target.playIgb = Utils.castView(view, R.id.play_igb, "field 'playIgb'", ImageButton.class);
    viewPlayIgb = view;
    // A second tap before the listener has re-enabled itself on the main thread is dropped, so one
    // press calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the button, but lookup order has no effect since each search starts from source.
    target.xrecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.xrecycler_content_layout, "field 'xrecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;
    target.playIgb = null;
    target.xrecyclerContentLayout = null;

    // Without this, the button's listener would keep the activity reachable after unbind().
    viewPlayIgb.setOnClickListener(null);
    viewPlayIgb = null;
  }
}
