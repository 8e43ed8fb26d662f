/*
 * Connects a Home2MapListRcvAdp.ViewHolder to the single text view of its row and clears it again.
 * unbind throws if it is called a second time.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class Home2MapListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private Home2MapListRcvAdp.ViewHolder target;

  @UiThread
  public Home2MapListRcvAdp$ViewHolder_ViewBinding(Home2MapListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if company_txt is missing under source or is not a TextView.
    target.companyTxt = Utils.findRequiredViewAsType(source, R.id.company_txt, "field 'companyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2MapListRcvAdp.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyTxt = null;
  }
}
