/*
 * A map marker view that shows a company either collapsed, as a small icon, or expanded, as a
 * large icon with the spot name. setData picks the state from the entry's select flag and wires
 * clicks only for the controls of that state. The two icons report to HomeCompanyLocClickListener,
 * and the name opens CompanyDetailActivity. The host sets the listener and the data, and builds a
 * new marker whenever the selection changes.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.HomeCompanyInfo;
import com.drarivan.ys.wisdom.industry.inter.HomeCompanyLocClickListener;

public class HomeCompanyLocLayout extends LinearLayout {
    Context context;
    @BindView(R.id.loc_layout)
    RelativeLayout locLayout;
    @BindView(R.id.loc_small_igv)
    ImageView locSmallIgv;
    @BindView(R.id.loc_max_igv)
    ImageView locMaxIgv;
    @BindView(R.id.company_txt)
    TextView companyTxt;

    HomeCompanyLocClickListener companyLocClickListener;

    public HomeCompanyLocLayout(Context context) {
        this(context, null);
    }

    public HomeCompanyLocLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the marker layout into this view and binds its fields. The two shorter constructors
     * delegate here.
     */
    public HomeCompanyLocLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        View view = inflate(context, R.layout.home_company_loc_layout, this);
        // inflate with this as the root returns this view, so the binding fills this layout's own
        // fields through HomeCompanyLocLayout_ViewBinding.
        ButterKnife.bind(view);

    }

    public void setData(final HomeCompanyInfo homeCompanyInfo) {
        // Hidden views also lose their click listeners, so only the visible controls react to
        // taps.
        if (homeCompanyInfo.isSelect()) {
            locSmallIgv.setVisibility(GONE);
            locMaxIgv.setVisibility(VISIBLE);
            companyTxt.setVisibility(VISIBLE);
            locSmallIgv.setOnClickListener(null);
            locMaxIgv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so it can be set before or after
                    // setData.
                    companyLocClickListener.maxClick(homeCompanyInfo);
                }
            });
            companyTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets the company id under COMPANY_ID and is started from
                    // the context the marker was built with.
                    Intent intent = new Intent(context, CompanyDetailActivity.class);
                    intent.putExtra(CompanyDetailActivity.COMPANY_ID, homeCompanyInfo.getCorpId());
                    context.startActivity(intent);
                }
            });
        } else {
            locSmallIgv.setVisibility(VISIBLE);
            locMaxIgv.setVisibility(GONE);
            companyTxt.setVisibility(GONE);

            locSmallIgv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (companyLocClickListener != null) {
                        companyLocClickListener.smallClick(homeCompanyInfo);
                    }
                }
            });
            locMaxIgv.setOnClickListener(null);
            companyTxt.setOnClickListener(null);
        }
        // The name is set in both states but is visible only when the entry is selected.
        companyTxt.setText(homeCompanyInfo.getSpotName());
    }

    public void setHomeCompanyLocClickListener(HomeCompanyLocClickListener companyLocClickListener) {
        this.companyLocClickListener = companyLocClickListener;
    }
}
