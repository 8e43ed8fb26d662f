/*
 * Connects a MonitorManageListRcvAdp.ViewHolder to the six views of one monitor row, including the
 * Switch, and clears them again. The constructor fills each holder field from source by id. unbind
 * sets all fields to null and can run only once.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class MonitorManageListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private MonitorManageListRcvAdp.ViewHolder target;

  @UiThread
  public MonitorManageListRcvAdp$ViewHolder_ViewBinding(MonitorManageListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is the wrong class. For example,
    // open_txt must be a Switch.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.company_txt, "field 'companyTxt'", TextView.class);
    target.operateTxt = Utils.findRequiredViewAsType(source, R.id.operate_txt, "field 'operateTxt'", TextView.class);
    target.openTxt = Utils.findRequiredViewAsType(source, R.id.open_txt, "field 'openTxt'", Switch.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorManageListRcvAdp.ViewHolder target = this.target;
    // A null target means this binding was already cleared, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.areaTxt = null;
    target.companyTxt = null;
    target.operateTxt = null;
    target.openTxt = null;
    target.parentLayout = null;
  }
}
