/*
 * Assigns a tea-industry list fragment's toolbar, title, app bar, list container and coordinator
 * layout to its fields by resource id, reading them from the root view the caller supplies. No
 * clicks are wired. unbind() nulls exactly these five fields and may run only once.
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
 * Binds TeaIndustryListFrag's views by id; unbind() clears what it set.
 */
public class TeaIndustryListFrag_ViewBinding implements Unbinder {
  private TeaIndustryListFrag target;

  @UiThread
  public TeaIndustryListFrag_ViewBinding(TeaIndustryListFrag target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the found view has another type,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.xrecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.xrecycler_content_layout, "field 'xrecyclerContentLayout'", XRecyclerContentLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaIndustryListFrag target = this.target;
    // The target is nulled right after this check, so only the first unbind() clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTxt = null;
    target.appbarLayout = null;
    target.xrecyclerContentLayout = null;
    target.coordinatorLayout = null;
  }
}
