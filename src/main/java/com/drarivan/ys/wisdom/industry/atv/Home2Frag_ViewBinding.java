/*
 * Connects Home2Frag to its layout. Fields are assigned from source in order, and down_igv and
 * up_igv share one onViewClicked(View) handler that receives the tapped view, so it can tell the
 * two apart. Both tapped views are also stored here, so unbind can remove their listeners after it
 * clears the fragment's fields.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds Home2Frag's views by id and routes clicks on down_igv, up_igv to onViewClicked; unbind()
 * clears what it set.
 */
public class Home2Frag_ViewBinding implements Unbinder {
  private Home2Frag target;

  /**
   * Kept apart from target.downIgv and target.upIgv because unbind nulls those fields before it
   * detaches the listeners.
   */
  private View viewDownIgv;
  private View viewUpIgv;

  @UiThread
  public Home2Frag_ViewBinding(final Home2Frag target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view, so the typed field, the stored copy
    // and the listener all come from a single lookup.
    View view;
    target.mapIgv = Utils.findRequiredViewAsType(source, R.id.map_igv, "field 'mapIgv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_igv, "field 'downIgv' and method 'onViewClicked'");
    target.downIgv = Utils.castView(view, R.id.down_igv, "field 'downIgv'", ImageView.class);
    viewDownIgv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so the handler can switch on its id, for example
        // down_igv versus up_igv.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_igv, "field 'upIgv' and method 'onViewClicked'");
    target.upIgv = Utils.castView(view, R.id.up_igv, "field 'upIgv'", ImageView.class);
    viewUpIgv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as down_igv; p0 here is the up_igv view.
        target.onViewClicked(p0);
      }
    });
    // loc_rcv must be an XRecyclerView in the layout, or the type check fails.
    target.locRcv = Utils.findRequiredViewAsType(source, R.id.loc_rcv, "field 'locRcv'", XRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2Frag target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null stored views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapIgv = null;
    target.downIgv = null;
    target.upIgv = null;
    target.locRcv = null;
    target.toolbar = null;
    target.titleTxt = null;
    target.appbarLayout = null;
    target.parentLayout = null;
    target.coordinatorLayout = null;

    // Both listeners are removed, so the views no longer hold the captured fragment.
    viewDownIgv.setOnClickListener(null);
    viewDownIgv = null;
    viewUpIgv.setOnClickListener(null);
    viewUpIgv = null;
  }
}
