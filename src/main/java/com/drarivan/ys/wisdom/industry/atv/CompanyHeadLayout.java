/*
 * Auto-scrolling banner of companies used as a list header. Tapping a page opens
 * CompanyDetailActivity for that company's corp id, and each page change moves the indicator dot.
 * The pictures come from a fixed resource array chosen by position, not from the company items.
 * setCompanyInfoList copies the given companies into the layout's own list, which the click and
 * dot callbacks read, and then sets up the adapter again.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kcode.autoscrollviewpager.view.AutoScrollViewPager;
import com.kcode.autoscrollviewpager.view.BaseViewPagerAdapter;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.inter.MainFunc1ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：企业轮播图的头布局
 */
public class CompanyHeadLayout extends RelativeLayout {
    private BaseViewPagerAdapter<CompanyInfo> mBaseViewPagerAdapter;
    @BindView(R.id.top_vpr)
    AutoScrollViewPager topInfoVpr;

    /**
     * Read by the pager callbacks; setCompanyInfoList refills it in place, so the anonymous
     * adapter keeps seeing the current items.
     */
    List<CompanyInfo> companyInfoList = new ArrayList<>();

    MainFunc1ClickListener listener;
    Context context;

    public CompanyHeadLayout(Context context) {
        this(context, null);
    }

    public CompanyHeadLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = inflate(context, R.layout.company_head, this);
        ButterKnife.bind(view);

        initAutoScrollVpr();
        // The height is the width times 320/720: with SCREEN_W at 1080 the banner is 1080 / 720 ×
        // 320 = 480 pixels tall.
        LayoutParams params = (LayoutParams) topInfoVpr.getLayoutParams();
        int targetW = App.SCREEN_W;
        int targetH = (int) (targetW / 720f * 320f);
        params.width = targetW;
        params.height = targetH;
        topInfoVpr.setLayoutParams(params);
    }

    private void initAutoScrollVpr() {
        // 图片自动轮播viewpager资源适配器
        AutoScrollViewPager.density = App.SCREEN_DENSITY;
        mBaseViewPagerAdapter = new BaseViewPagerAdapter<CompanyInfo>(context, new BaseViewPagerAdapter.OnAutoViewPagerItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Intent intent = new Intent(context, CompanyDetailActivity.class);
                // The tapped position indexes the internal list directly to pick the company id
                // passed on.
                intent.putExtra(CompanyDetailActivity.COMPANY_ID, companyInfoList.get(position).getCorpId());
                context.startActivity(intent);
            }

            @Override
            public void onPageSelected(int position) {
                // position % size maps the page position to a dot index; with four companies,
                // position 6 selects dot 2.
                topInfoVpr
                        .updatePointView(position % companyInfoList.size());
            }
        }) {

            @Override
            public void setSubTitle(TextView subTitle, int position, CompanyInfo item) {
            }


            @Override
            public void loadImage(ImageView imageView, int position, CompanyInfo item) {
                // position % 3 cycles through three resources: positions 0, 3 and 6 all show the
                // first picture.
                imageView.setImageResource(AppUtil.companyTopPicRes[position % 3]);
            }
        };
        topInfoVpr.setAdapter(mBaseViewPagerAdapter);
        mBaseViewPagerAdapter.init(companyInfoList);
    }

    public void setCompanyInfoList(List<CompanyInfo> companyInfoList){
        this.companyInfoList.clear();
        for (CompanyInfo companyInfo : companyInfoList
                ) {
            this.companyInfoList.add(companyInfo);
        }
        // The adapter is initialised with the caller's list, while the callbacks read the internal
        // copy filled above; right after this call both hold the same items in the same order.
        mBaseViewPagerAdapter.init(companyInfoList);
    }
}
