/*
 * Binds ChangeNetAddrActivity's view fields by looking up each id in a root view and assigning the
 * result. It also clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root. unbind works once: it nulls target first, so a second call
 * throws.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class ChangeNetAddrActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ChangeNetAddrActivity target;

    @UiThread
    public ChangeNetAddrActivity_ViewBinding(ChangeNetAddrActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set for the ids below to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNetAddrActivity_ViewBinding(ChangeNetAddrActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name is used in that error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.contentEdt = Utils.findRequiredViewAsType(source, R.id.contentEdt, "field 'contentEdt'", EditText.class);
        target.contentCountTxt = Utils.findRequiredViewAsType(source, R.id.contentCountTxt, "field 'contentCountTxt'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNetAddrActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind hits the check above instead
        // of nulling fields twice.
        this.target = null;

        target.titleTxt = null;
        target.contentEdt = null;
        target.contentCountTxt = null;
        target.toolBar = null;
        target.contentLayout = null;
        target.coordinatorLayout = null;
    }
}
