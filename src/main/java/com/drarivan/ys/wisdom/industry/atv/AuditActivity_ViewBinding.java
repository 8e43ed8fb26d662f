/*
 * Fills AuditActivity's toolbar, title, status text, button and layout fields from its window, and
 * makes taps on audit_btn call the activity's no-argument onViewClicked. The button view is also
 * kept in a field of this binder so unbind() can detach the listener after clearing the activity's
 * fields.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Binds AuditActivity's views by id and routes clicks on audit_btn to onViewClicked; unbind()
 * clears what it set.
 */
public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  /**
   * Kept apart from target.auditBtn because unbind() nulls that field before it needs the view to
   * remove the listener.
   */
  private View viewAuditBtn;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.auditStatusTxt = Utils.findRequiredViewAsType(source, R.id.audit_status_txt, "field 'auditStatusTxt'", TextView.class);
    // The same found view serves both the auditBtn field and the click listener, so castView only
    // checks its type instead of searching again.
    view = Utils.findRequiredView(source, R.id.audit_btn, "field 'auditBtn' and method 'onViewClicked'");
    target.auditBtn = Utils.castView(view, R.id.audit_btn, "field 'auditBtn'", TextView.class);
    viewAuditBtn = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handed
    // back to the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTxt = null;
    target.coordinatorLayout = null;
    target.auditStatusTxt = null;
    target.auditBtn = null;
    target.parentLayout = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    viewAuditBtn.setOnClickListener(null);
    viewAuditBtn = null;
  }
}
