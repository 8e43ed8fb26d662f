/*
 * Fills CompanyDetailHeadLayout's five view fields by id from a source view and routes the phone
 * text's clicks to onViewClicked; unbind undoes both. Each lookup is required, so a layout missing
 * any of these ids fails with an exception during binding rather than leaving a null field.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarivan.ys.wisdom.industry.R;

public class CompanyDetailHeadLayout_ViewBinding implements Unbinder {
    private CompanyDetailHeadLayout target;

    /**
     * Kept so unbind can remove the click listener from the phone view.
     */
    private View view2131230808;

    @UiThread
    public CompanyDetailHeadLayout_ViewBinding(CompanyDetailHeadLayout target) {
        // The layout is its own view root, so it serves as both target and source.
        this(target, target);
    }

    @UiThread
    public CompanyDetailHeadLayout_ViewBinding(final CompanyDetailHeadLayout target, View source) {
        this.target = target;

        View view;
        target.companyPicIgv = Utils.findRequiredViewAsType(source, R.id.company_pic_igv, "field 'companyPicIgv'", ImageView.class);
        target.companyAddrTxt = Utils.findRequiredViewAsType(source, R.id.company_addr_txt, "field 'companyAddrTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.company_phone_txt, "field 'companyPhoneTxt' and method 'onViewClicked'");
        target.companyPhoneTxt = Utils.castView(view, R.id.company_phone_txt, "field 'companyPhoneTxt'", TextView.class);
        view2131230808 = view;
        // The debouncing listener drops clicks that arrive before it enables itself again, so a
        // quick double tap leads to one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.companyIntroductionTipTxt = Utils.findRequiredViewAsType(source, R.id.company_introduction_tip_txt, "field 'companyIntroductionTipTxt'", TextView.class);
        target.companyIntroductionTxt = Utils.findRequiredViewAsType(source, R.id.company_introduction_txt, "field 'companyIntroductionTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailHeadLayout target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyPicIgv = null;
        target.companyAddrTxt = null;
        target.companyPhoneTxt = null;
        target.companyIntroductionTipTxt = null;
        target.companyIntroductionTxt = null;

        // Removing the listener drops the listener's reference to the target as well.
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
    }
}
