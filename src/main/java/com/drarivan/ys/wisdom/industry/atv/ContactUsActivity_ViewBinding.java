/*
 * Binds ContactUsActivity's title, app bar, toolbar, coordinator layout and four contact TextViews
 * (email, phone, link, address) by id, and nulls all eight in unbind(). No listeners are attached,
 * so unbind() has nothing to detach.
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

/**
 * Binds ContactUsActivity's views by id; unbind() clears what it set.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); the null marks the binder as spent.
   */
  private ContactUsActivity target;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is missing
    // under source or the view is not of the requested class.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The four contact fields must be TextView or a supertype of it, since the found views are
    // cast to TextView.
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.linkTxt = Utils.findRequiredViewAsType(source, R.id.link_txt, "field 'linkTxt'", TextView.class);
    target.addrTxt = Utils.findRequiredViewAsType(source, R.id.addr_txt, "field 'addrTxt'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call hits the check above.
    this.target = null;

    target.titleTxt = null;
    target.appbarLayout = null;
    target.toolbar = null;
    target.emailTxt = null;
    target.phoneTxt = null;
    target.linkTxt = null;
    target.addrTxt = null;
    target.coordinatorLayout = null;
  }
}
