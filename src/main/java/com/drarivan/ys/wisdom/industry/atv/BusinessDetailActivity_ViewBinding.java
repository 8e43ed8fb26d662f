/*
 * Binds the views of a BusinessDetailActivity layout to the activity's fields and routes clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each view by id under
 * the given root, casts it to the field's type and stores it on the activity. It also keeps its
 * own references to the three clickable views so that unbind can detach their listeners. unbind
 * nulls every activity field the constructor set, removes those listeners and marks the binding
 * cleared, so a second call throws.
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

import com.itheima.roundedimageview.RoundedImageView;
import com.drarivan.ys.wisdom.industry.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private BusinessDetailActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind nulls the activity's fields
   * before it detaches these listeners.
   */
  private View companyWebTxtView;
  private View companyLogoIgvView;
  private View companyCodeIgvView;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's content view can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted description
    // names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.companyNameTipTxt = Utils.findRequiredViewAsType(source, R.id.company_name_tip_txt, "field 'companyNameTipTxt'", TextView.class);
    target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.company_name_txt, "field 'companyNameTxt'", TextView.class);
    target.companyWebTipTxt = Utils.findRequiredViewAsType(source, R.id.company_web_tip_txt, "field 'companyWebTipTxt'", TextView.class);
    // The lookup and the cast are separate steps here so the plain View can be kept and given a
    // listener as well as stored in the typed field.
    view = Utils.findRequiredView(source, R.id.company_web_txt, "field 'companyWebTxt' and method 'onViewClicked'");
    target.companyWebTxt = Utils.castView(view, R.id.company_web_txt, "field 'companyWebTxt'", TextView.class);
    companyWebTxtView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one activity method serves all three clickable views.
        target.onViewClicked(v);
      }
    });
    target.companyLogoTipTxt = Utils.findRequiredViewAsType(source, R.id.company_logo_tip_txt, "field 'companyLogoTipTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_logo_igv, "field 'companyLogoIgv' and method 'onViewClicked'");
    target.companyLogoIgv = Utils.castView(view, R.id.company_logo_igv, "field 'companyLogoIgv'", RoundedImageView.class);
    companyLogoIgvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyCodeTipTxt = Utils.findRequiredViewAsType(source, R.id.company_code_tip_txt, "field 'companyCodeTipTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_code_igv, "field 'companyCodeIgv' and method 'onViewClicked'");
    target.companyCodeIgv = Utils.castView(view, R.id.company_code_igv, "field 'companyCodeIgv'", RoundedImageView.class);
    companyCodeIgvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyIntroductionTipTxt = Utils.findRequiredViewAsType(source, R.id.company_introduction_tip_txt, "field 'companyIntroductionTipTxt'", TextView.class);
    target.companyIntroductionTxt = Utils.findRequiredViewAsType(source, R.id.company_introduction_txt, "field 'companyIntroductionTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step fails.
    this.target = null;

    target.titleTxt = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.coordinatorLayout = null;
    target.companyNameTipTxt = null;
    target.companyNameTxt = null;
    target.companyWebTipTxt = null;
    target.companyWebTxt = null;
    target.companyLogoTipTxt = null;
    target.companyLogoIgv = null;
    target.companyCodeTipTxt = null;
    target.companyCodeIgv = null;
    target.companyIntroductionTipTxt = null;
    target.companyIntroductionTxt = null;

    // Detaching the listener releases the anonymous listener and, through it, its hold on the
    // activity.
    companyWebTxtView.setOnClickListener(null);
    companyWebTxtView = null;
    companyLogoIgvView.setOnClickListener(null);
    companyLogoIgvView = null;
    companyCodeIgvView.setOnClickListener(null);
    companyCodeIgvView = null;
  }
}
