/*
 * Wires a channel-monitoring activity's toolbar, title, layouts, list container and play button to
 * its fields, looking each up by resource id under a root view, and forwards debounced play-button
 * taps to target.onViewClicked(). The one-argument constructor hands the window's decor view to
 * the two-argument one. unbind() may run once, and it clears the fields and the button's listener.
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
 * Binds MonitorChannelActivity's views by id and routes clicks on play_igb to onViewClicked;
 * unbind() clears what it set.
 */
public class MonitorChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a second unbind() finds it null and
   * throws.
   */
  private MonitorChannelActivity target;

  /**
   * Kept apart from target.playIgb so that unbind() can still detach the listener after it has
   * cleared the target's field.
   */
  private View viewPlayIgb;

  @UiThread
  public MonitorChannelActivity_ViewBinding(MonitorChannelActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorChannelActivity_ViewBinding(final MonitorChannelActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.xrecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.xrecycler_content_layout, "field 'xrecyclerContentLayout'", XRecyclerContentLayout.class);
    // One lookup serves both the field and the click handler. The description string names both,
    // so a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.play_igb, "field 'playIgb' and method 'onViewClicked'");
    target.playIgb = Utils.castView(view, R.id.play_igb, "field 'playIgb'", ImageButton.class);
    viewPlayIgb = view;
    // The debouncing listener drops a tap that arrives before its pending re-enable runs, so a
    // quick double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTxt = null;
    target.coordinatorLayout = null;
    target.appbarLayout = null;
    target.xrecyclerContentLayout = null;
    target.playIgb = null;

    viewPlayIgb.setOnClickListener(null);
    viewPlayIgb = null;
  }
}
