/*
 * Connects RegActivity's bound fields and its click method to the views under a root view. Each
 * field gets the view with its id, cast to the field's type. Three views (parent_layout,
 * user_agree_txt, reg_btn) also get a debouncing listener that forwards to onViewClicked. Those
 * three views are kept in fields so that unbind can detach their listeners, and unbind clears
 * every field it set.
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

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Holds the parent_layout view so unbind can remove its listener. The two fields below do the
   * same for user_agree_txt and reg_btn.
   */
  private View view2131231003;

  private View view2131231141;

  private View view2131231038;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // For views that also get a click listener, the lookup and the cast are separate steps so the
    // plain View can be kept and given the listener.
    view = Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout' and method 'onViewClicked'");
    target.parentLayout = Utils.castView(view, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    view2131231003 = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding, so a
    // double tap on reg_btn does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one call, and no reference to them is
    // kept.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.accountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'accountEdt'", EditText.class);
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwdEdt'", EditText.class);
    target.pwd2Edt = Utils.findRequiredViewAsType(source, R.id.pwd2_edt, "field 'pwd2Edt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'emailEdt'", EditText.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_agree_txt, "field 'userAgreeTxt' and method 'onViewClicked'");
    target.userAgreeTxt = Utils.castView(view, R.id.user_agree_txt, "field 'userAgreeTxt'", TextView.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.titleTxt = null;
    target.toolBar = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.accountEdt = null;
    target.pwdEdt = null;
    target.pwd2Edt = null;
    target.emailEdt = null;
    target.nameEdt = null;
    target.phoneEdt = null;
    target.userAgreeTxt = null;
    target.regBtn = null;

    // The listeners are removed because each anonymous listener captures target, which would
    // otherwise stay reachable through the views.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
