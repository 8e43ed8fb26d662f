/*
 * Looks up each view the full-screen monitor screen uses, stores it in the activity's fields, and
 * sends taps on menu_layout to onViewClicked; unbind() reverses all of it. The one-argument
 * constructor binds against the window's decor view, and the two-argument one against any root
 * view the caller passes. A binding holds from construction until unbind, which may run only once.
 */
package com.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds FullMonitorVideoActivity's views by id and routes clicks on menu_layout to onViewClicked;
 * unbind() clears what it set.
 */
public class FullMonitorVideoActivity_ViewBinding implements Unbinder {
  private FullMonitorVideoActivity target;

  /**
   * Kept so unbind() can detach the click listener it put on menu_layout, since the activity field
   * alone is cleared to null.
   */
  private View viewMenuLayout;

  @UiThread
  public FullMonitorVideoActivity_ViewBinding(FullMonitorVideoActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullMonitorVideoActivity_ViewBinding(final FullMonitorVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another class, and
    // names the field in the message so the failing binding is clear.
    target.backTxt = Utils.findRequiredViewAsType(source, R.id.backTxt, "field 'backTxt'", TextView.class);
    target.plotsTxt = Utils.findRequiredViewAsType(source, R.id.plotsTxt, "field 'plotsTxt'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.channerlRcv = Utils.findRequiredViewAsType(source, R.id.channel_rcv, "field 'channerlRcv'", XRecyclerView.class);
    // menu_layout is fetched as a plain View first because it serves both as the typed field and
    // as the click source; the description names both uses.
    view = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout' and method 'onViewClicked'");
    target.menuLayout = Utils.castView(view, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    viewMenuLayout = view;
    // The library's debouncing listener ignores further taps until the next frame, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.menuTxt = Utils.findRequiredViewAsType(source, R.id.menuTxt, "field 'menuTxt'", TextView.class);
    target.openMenuLayout = Utils.findRequiredViewAsType(source, R.id.openMenuLayout, "field 'openMenuLayout'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullMonitorVideoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails
    // loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops pointing at the activity even though the
    // local copy is still used below.
    this.target = null;

    target.backTxt = null;
    target.plotsTxt = null;
    target.titleLayout = null;
    target.channerlRcv = null;
    target.menuLayout = null;
    target.drawerLayout = null;
    target.menuTxt = null;
    target.openMenuLayout = null;
    target.contentLayout = null;

    // Detaching the listener drops the anonymous class's hold on target, so menu_layout no longer
    // keeps the activity reachable.
    viewMenuLayout.setOnClickListener(null);
    viewMenuLayout = null;
  }
}
