/*
 * Connects MainAtv's annotated view fields to views in its layout and sends clicks on the four tab
 * views to onViewClicked. The constructor looks each view up by id and fails if a required view is
 * missing or has the wrong type. It keeps the four clickable views so that unbind can detach their
 * listeners and clear every field it set.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class MainAtv_ViewBinding implements Unbinder {
  private MainAtv target;

  private View view2131230869;
  private View view2131230870;
  private View view2131230871;
  private View view2131230872;

  @UiThread
  public MainAtv_ViewBinding(MainAtv target) {
    // This form searches the activity's whole decor view, so it only works after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAtv_ViewBinding(final MainAtv target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    // Views that need a click listener are first fetched as a plain View, then cast for the field.
    // The plain View is kept in view2131230869 so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.func1Txt, "field 'func1Txt' and method 'onViewClicked'");
    target.func1Txt = Utils.castView(view, R.id.func1Txt, "field 'func1Txt'", TextView.class);
    view2131230869 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.func2Txt, "field 'func2Txt' and method 'onViewClicked'");
    target.func2Txt = Utils.castView(view, R.id.func2Txt, "field 'func2Txt'", TextView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.func3Txt, "field 'func3Txt' and method 'onViewClicked'");
    target.func3Txt = Utils.castView(view, R.id.func3Txt, "field 'func3Txt'", TextView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.func4Txt, "field 'func4Txt' and method 'onViewClicked'");
    target.func4Txt = Utils.castView(view, R.id.func4Txt, "field 'func4Txt'", TextView.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codLayout = Utils.findRequiredViewAsType(source, R.id.codLayout, "field 'codLayout'", CoordinatorLayout.class);
  }

  /**
   * target is nulled first, so a second unbind call throws IllegalStateException. The fields are
   * then nulled and the listeners removed, so the views no longer hold references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainAtv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.toolBar = null;
    target.contentLayout = null;
    target.func1Txt = null;
    target.func2Txt = null;
    target.func3Txt = null;
    target.func4Txt = null;
    target.codLayout = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
