/*
 * Binds the nameTxt field of a company-type row holder from its row view and sets it back to null
 * on unbind.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class ChooseCompanyTypeListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCompanyTypeListRcvAdp.ViewHolder target;

  @UiThread
  public ChooseCompanyTypeListRcvAdp$ViewHolder_ViewBinding(ChooseCompanyTypeListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if name_txt is missing from the row view or is not a TextView.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCompanyTypeListRcvAdp.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
  }
}
