/*
 * Stores CompanyListFrag's title, XRecyclerContentLayout, app bar, toolbar and coordinator layout,
 * found under the view passed in, and nulls them in unbind(). Only the view-taking constructor
 * exists, so the fragment's own root is the search scope.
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
 * Binds CompanyListFrag's views by id; unbind() clears what it set.
 */
public class CompanyListFrag_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind(); the check below turns a repeat call into IllegalStateException.
   */
  private CompanyListFrag target;

  @UiThread
  public CompanyListFrag_ViewBinding(CompanyListFrag target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if title_txt is absent under source or is not
    // a TextView. The other lookups follow the same rule.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.xrecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.xrecycler_content_layout, "field 'xrecyclerContentLayout'", XRecyclerContentLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no references into the view tree that was bound.
    target.titleTxt = null;
    target.xrecyclerContentLayout = null;
    target.appbarLayout = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
  }
}
