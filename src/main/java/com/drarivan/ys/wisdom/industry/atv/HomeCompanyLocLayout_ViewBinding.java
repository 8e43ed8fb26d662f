/*
 * Binds and releases the four child views of HomeCompanyLocLayout for ButterKnife. The constructor
 * looks up each view by id inside the source view and casts it to its field's type. unbind clears
 * those fields and may run only once.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class HomeCompanyLocLayout_ViewBinding implements Unbinder {
  private HomeCompanyLocLayout target;

  @UiThread
  public HomeCompanyLocLayout_ViewBinding(HomeCompanyLocLayout target) {
    // With one argument, the target view is also the source that is searched for its children.
    this(target, target);
  }

  @UiThread
  public HomeCompanyLocLayout_ViewBinding(HomeCompanyLocLayout target, View source) {
    this.target = target;

    target.locLayout = Utils.findRequiredViewAsType(source, R.id.loc_layout, "field 'locLayout'", RelativeLayout.class);
    target.locSmallIgv = Utils.findRequiredViewAsType(source, R.id.loc_small_igv, "field 'locSmallIgv'", ImageView.class);
    target.locMaxIgv = Utils.findRequiredViewAsType(source, R.id.loc_max_igv, "field 'locMaxIgv'", ImageView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.company_txt, "field 'companyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompanyLocLayout target = this.target;
    // A second unbind throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locLayout = null;
    target.locSmallIgv = null;
    target.locMaxIgv = null;
    target.companyTxt = null;
  }
}
