/*
 * Binds CompanyHeadLayout's banner pager by id as a required AutoScrollViewPager and clears it on
 * unbind. The one-argument constructor uses the layout itself as the source view.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kcode.autoscrollviewpager.view.AutoScrollViewPager;
import com.drarivan.ys.wisdom.industry.R;

public class CompanyHeadLayout_ViewBinding implements Unbinder {
    private CompanyHeadLayout target;


    @UiThread
    public CompanyHeadLayout_ViewBinding(CompanyHeadLayout target) {
        this(target, target);
    }

    @UiThread
    public CompanyHeadLayout_ViewBinding(final CompanyHeadLayout target, View source) {
        this.target = target;

        target.topInfoVpr = Utils.findRequiredViewAsType(source, R.id.top_vpr, "field 'topInfoVpr'", AutoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyHeadLayout target = this.target;
        // Nulling target first is what makes a repeat unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topInfoVpr = null;
    }
}
