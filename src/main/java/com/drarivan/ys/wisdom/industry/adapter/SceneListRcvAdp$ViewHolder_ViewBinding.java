/*
 * Looks up the image and name views of a scene row, stores them in the holder, and sets both
 * fields back to null when unbind runs.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

/**
 * Fills the holder's fields from rcv_i_scene and clears them again on unbind.
 */
public class SceneListRcvAdp$ViewHolder_ViewBinding implements Unbinder {
  private SceneListRcvAdp.ViewHolder target;

  @UiThread
  public SceneListRcvAdp$ViewHolder_ViewBinding(SceneListRcvAdp.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is of another class, so the
    // row layout must keep both scene_igv and name_txt.
    target.sceneIgv = Utils.findRequiredViewAsType(source, R.id.scene_igv, "field 'sceneIgv'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneListRcvAdp.ViewHolder target = this.target;
    // target is null only after unbind has already run once, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneIgv = null;
    target.nameTxt = null;
  }
}
