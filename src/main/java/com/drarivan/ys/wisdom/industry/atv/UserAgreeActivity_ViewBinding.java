/*
 * Connects the user agreement screen's title, toolbar, app bar, content text and coordinator
 * layout to a UserAgreeActivity by id lookup. Because there is no click handling, unbind only has
 * to clear the fields.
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

import com.drarivan.ys.wisdom.industry.R;

public class UserAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null as its already-cleared marker.
   */
  private UserAgreeActivity target;

  @UiThread
  public UserAgreeActivity_ViewBinding(UserAgreeActivity target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreeActivity_ViewBinding(UserAgreeActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // This id uses camel case, unlike the others, so the layout must declare exactly contentTxt or
    // binding throws.
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.contentTxt, "field 'contentTxt'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreeActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolBar = null;
    target.appBarLayout = null;
    target.contentTxt = null;
    target.coordinatorLayout = null;
  }
}
