/*
 * Assigns Home1Frag's six view fields from a root view that the caller passes in, and nulls them
 * again in unbind. No click listeners are set here, so unbind only has to clear the fields and the
 * target reference.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds Home1Frag's views by id; unbind() clears what it set.
 */
public class Home1Frag_ViewBinding implements Unbinder {
  private Home1Frag target;

  /**
   * There is no one-argument constructor here, so the caller must pass the view to search. Each
   * findRequiredViewAsType fails if its id is absent or the view has another type.
   */
  @UiThread
  public Home1Frag_ViewBinding(Home1Frag target, View source) {
    this.target = target;

    target.mapIgv = Utils.findRequiredViewAsType(source, R.id.map_igv, "field 'mapIgv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home1Frag target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after the layout they came from
    // has gone.
    target.mapIgv = null;
    target.toolbar = null;
    target.titleTxt = null;
    target.appbarLayout = null;
    target.parentLayout = null;
    target.coordinatorLayout = null;
  }
}
