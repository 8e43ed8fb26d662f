/*
 * The constructor writes views found under the source view into FeedbackActivity's fields and
 * attaches a debouncing listener to reg_btn, so rapid repeat taps call onViewClicked only once.
 * Each required lookup fails if its id is missing from the layout or the view has another type.
 * Construction must come first and unbind may run only once, both on the UI thread.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds FeedbackActivity's views by id and routes clicks on reg_btn to onViewClicked; unbind()
 * clears what it set.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is what makes a second unbind
   * throw.
   */
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove reg_btn's listener after the activity's regBtn field has already
   * been cleared.
   */
  private View viewRegBtn;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.contentEdt, "field 'contentEdt'", EditText.class);
    target.contentCountTxt = Utils.findRequiredViewAsType(source, R.id.contentCountTxt, "field 'contentCountTxt'", TextView.class);
    // Looked up as a plain View first, so one lookup serves the typed field, the stored copy and
    // the listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'onViewClicked'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", TextView.class);
    viewRegBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A repeated unbind fails here instead of reaching viewRegBtn, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;
    target.contentCountTxt = null;
    target.regBtn = null;
    target.toolBar = null;
    target.titleTxt = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewRegBtn.setOnClickListener(null);
    viewRegBtn = null;
  }
}
