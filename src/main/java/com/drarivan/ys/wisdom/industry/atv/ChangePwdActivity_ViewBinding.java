/*
 * Binds ChangePwdActivity's title, toolbar, app bar, layouts, both password EditTexts, the
 * agreement text and reg_btn by id. Taps on reg_btn call the activity's no-argument onViewClicked
 * through a debouncing listener. The button view is held in viewRegBtn so unbind() can remove that
 * listener once the activity's fields are cleared.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds ChangePwdActivity's views by id and routes clicks on reg_btn to onViewClicked; unbind()
 * clears what it set.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept separate from target.regBtn because unbind() sets that field to null before the listener
   * is removed.
   */
  private View viewRegBtn;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The Java field is toolBar while the id is toolbar. The description string carries the field
    // name, so a failure message names toolBar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    // pwdEdt and pwd2Edt use camel-case ids, unlike the underscore ids elsewhere here. Renaming
    // them in the layout needs the matching R.id change.
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwdEdt, "field 'pwdEdt'", EditText.class);
    target.pwd2Edt = Utils.findRequiredViewAsType(source, R.id.pwd2Edt, "field 'pwd2Edt'", EditText.class);
    target.userAgreeTxt = Utils.findRequiredViewAsType(source, R.id.user_agree_txt, "field 'userAgreeTxt'", TextView.class);
    // A single lookup supplies both the regBtn field and the click target; castView then only
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", TextView.class);
    viewRegBtn = view;
    // Taps that arrive before the debouncing listener re-enables itself on the main thread are
    // dropped, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolBar = null;
    target.appBarLayout = null;
    target.parentLayout = null;
    target.pwdEdt = null;
    target.pwd2Edt = null;
    target.userAgreeTxt = null;
    target.regBtn = null;
    target.coordinatorLayout = null;

    // Detaches the listener, whose anonymous class holds the activity.
    viewRegBtn.setOnClickListener(null);
    viewRegBtn = null;
  }
}
