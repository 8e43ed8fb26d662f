/*
 * Looks up the camera name, channel name and parent views of a monitor channel row, stores them in
 * the holder, and sets all three fields back to null when unbind runs.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_monitor_channel and clears them again on unbind.
 */
public class MonitorChannelListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private MonitorChannelListRcvAdp.ViewHolder target;

  @UiThread
  public MonitorChannelListRcvAdp$ViewHolder_ViewBinding(MonitorChannelListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is of another class, so the
    // row layout must keep all three ids.
    target.cameraNameTxt = Utils.findRequiredViewAsType(source, R.id.camera_name_txt, "field 'cameraNameTxt'", TextView.class);
    target.channelNameTxt = Utils.findRequiredViewAsType(source, R.id.channel_name_txt, "field 'channelNameTxt'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorChannelListRcvAdp.ViewHolder target = this.target;
    // target is null only after a previous unbind, so unbinding twice throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder.
    this.target = null;

    target.cameraNameTxt = null;
    target.channelNameTxt = null;
    target.parentLayout = null;
  }
}
