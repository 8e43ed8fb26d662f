/*
 * Assigns ChooseRegionListActivity's title, toolbar, department_rcv list, app bar and coordinator
 * layout from its window or a supplied view, and clears them in unbind(). No listeners are set, so
 * unbind() only nulls fields.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds ChooseRegionListActivity's views by id; unbind() clears what it set.
 */
public class ChooseRegionListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). The null both releases the activity and lets a repeated unbind() be
   * detected.
   */
  private ChooseRegionListActivity target;

  @UiThread
  public ChooseRegionListActivity_ViewBinding(ChooseRegionListActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRegionListActivity_ViewBinding(ChooseRegionListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException naming the field if title_txt is
    // missing under source or is not a TextView. The other four lookups behave alike.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field must be declared as XRecyclerView or a supertype, since the found view is cast to
    // that class before assignment.
    target.departmentRcv = Utils.findRequiredViewAsType(source, R.id.department_rcv, "field 'departmentRcv'", XRecyclerView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRegionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolbar = null;
    target.departmentRcv = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;
  }
}
