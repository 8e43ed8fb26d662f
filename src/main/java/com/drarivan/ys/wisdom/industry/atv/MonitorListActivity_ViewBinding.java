/*
 * Assigns a monitor list activity's toolbar, list container, title and the two layouts to its
 * fields by resource id under a root view. No clicks are wired, so binding only assigns fields and
 * unbind() only nulls them. unbind() may run once.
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

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds MonitorListActivity's views by id; unbind() clears what it set.
 */
public class MonitorListActivity_ViewBinding implements Unbinder {
  private MonitorListActivity target;

  @UiThread
  public MonitorListActivity_ViewBinding(MonitorListActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorListActivity_ViewBinding(MonitorListActivity target, View source) {
    this.target = target;

    // The order of the lookups does not matter; only the ids and view types must match the
    // inflated layout. The first failing lookup aborts the constructor and leaves the remaining
    // fields unassigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.xrecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.xrecycler_content_layout, "field 'xrecyclerContentLayout'", XRecyclerContentLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorListActivity target = this.target;
    // This guards against unbinding twice: target is nulled just after the check, so only the
    // first call reaches the field clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xrecyclerContentLayout = null;
    target.titleTxt = null;
    target.coordinatorLayout = null;
    target.appbarLayout = null;
  }
}
