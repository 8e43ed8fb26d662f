/*
 * Run by ButterKnife.bind from the ViewHolder constructor. The source view is the row itself, so
 * every lookup searches only that row's subtree.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_trace_farm_work and clears them again on unbind.
 */
public class TraceFarmWorkListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets this to null, which is how a second unbind() is detected.
   */
  private TraceFarmWorkListRcvAdp.ViewHolder target;

  @UiThread
  public TraceFarmWorkListRcvAdp$ViewHolder_ViewBinding(TraceFarmWorkListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field name given here, if the row
    // layout lacks the id or the view is not a TextView.
    target.farmingTimeTxt = Utils.findRequiredViewAsType(source, R.id.farming_time_txt, "field 'farmingTimeTxt'", TextView.class);
    target.operationsTxt = Utils.findRequiredViewAsType(source, R.id.operations_txt, "field 'operationsTxt'", TextView.class);
    target.inputsTxt = Utils.findRequiredViewAsType(source, R.id.inputs_txt, "field 'inputsTxt'", TextView.class);
    target.quantityTxt = Utils.findRequiredViewAsType(source, R.id.quantity_txt, "field 'quantityTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceFarmWorkListRcvAdp.ViewHolder target = this.target;
    // A repeated call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.farmingTimeTxt = null;
    target.operationsTxt = null;
    target.inputsTxt = null;
    target.quantityTxt = null;
  }
}
