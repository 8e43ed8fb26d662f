/*
 * Connects the user info screen's views to a UserInfoActivity and routes clicks on the quit text
 * to its onViewClicked. That method is what opens the logout confirmation. unbind clears every
 * field and the listener, and it can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Holds the quit text view so unbind can detach its listener.
   */
  private View view2131231032;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view root means this must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the quoted field, so
    // the layout must provide all thirteen ids.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.userAccountTipTxt = Utils.findRequiredViewAsType(source, R.id.user_account_tip_txt, "field 'userAccountTipTxt'", TextView.class);
    target.userAccountTxt = Utils.findRequiredViewAsType(source, R.id.user_account_txt, "field 'userAccountTxt'", TextView.class);
    target.userNameTipTxt = Utils.findRequiredViewAsType(source, R.id.user_name_tip_txt, "field 'userNameTipTxt'", TextView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.emailTipTxt = Utils.findRequiredViewAsType(source, R.id.email_tip_txt, "field 'emailTipTxt'", TextView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.phoneTipTxt = Utils.findRequiredViewAsType(source, R.id.phone_tip_txt, "field 'phoneTipTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    // One lookup serves both the quitTipTxt field and the click binding, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.quitTipTxt, "field 'quitTipTxt' and method 'onViewClicked'");
    target.quitTipTxt = Utils.castView(view, R.id.quitTipTxt, "field 'quitTipTxt'", TextView.class);
    view2131231032 = view;
    // Debouncing keeps a quick double tap from opening two logout dialogs.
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
    UserInfoActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;
    target.userAccountTipTxt = null;
    target.userAccountTxt = null;
    target.userNameTipTxt = null;
    target.userNameTxt = null;
    target.emailTipTxt = null;
    target.emailTxt = null;
    target.phoneTipTxt = null;
    target.phoneTxt = null;
    target.quitTipTxt = null;

    // Detaching the listener releases the closure over the activity before the field reference is
    // dropped.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
