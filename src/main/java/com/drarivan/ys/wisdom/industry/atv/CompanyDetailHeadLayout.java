/*
 * Header view for the company detail screen, showing one company's picture, address, phone number
 * and HTML profile. The host screen calls setCompanyInfo with a company from a reply. That call
 * fills the views and stores the company, so a tap on the phone text can pass its number to
 * PhoneHelper; until a company is set, the tap does nothing.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.utils.PhoneHelper;

public class CompanyDetailHeadLayout extends RelativeLayout {

    @BindView(R.id.company_pic_igv)
    ImageView companyPicIgv;
    @BindView(R.id.company_addr_txt)
    TextView companyAddrTxt;
    @BindView(R.id.company_phone_txt)
    TextView companyPhoneTxt;
    @BindView(R.id.company_introduction_tip_txt)
    TextView companyIntroductionTipTxt;
    @BindView(R.id.company_introduction_txt)
    TextView companyIntroductionTxt;

    Context context;

    CompanyInfo companyInfo = null;

    /**
     * All constructors funnel into the three-argument one, which inflates and binds.
     */
    public CompanyDetailHeadLayout(Context context) {
        this(context, null);
    }

    public CompanyDetailHeadLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyDetailHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // inflate with this as the root attaches the layout and returns this, so the bind call
        // below fills this view's own fields.
        View view = inflate(context, R.layout.company_detail_head_layout, this);
        ButterKnife.bind(view);
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        // A null company leaves the previous content and the stored company as they were.
        if (companyInfo != null) {
            this.companyInfo = companyInfo;
            AppUtil.setPicByPicName(companyPicIgv, companyInfo.getCorpDisplay());
            // A leading space separates the value from whatever precedes it in the layout.
            companyAddrTxt.setText(" " + companyInfo.getCorpAddress());
            companyPhoneTxt.setText(" " + companyInfo.getContactNumber());
            // Html.fromHtml turns the profile's markup into styled text, and TextUtils.concat
            // keeps those spans while adding six spaces in front as a first-line indent.
            companyIntroductionTxt.setText(TextUtils.concat("      ", Html.fromHtml(companyInfo.getCorpProfiletion())));
        }
    }


    @OnClick(R.id.company_phone_txt)
    public void onViewClicked() {
        if (companyInfo != null) {
            PhoneHelper.callPhoneTips(context, companyAddrTxt, companyInfo.getContactNumber());
        }

    }
}
