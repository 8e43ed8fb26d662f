/*
 * Shows one e-commerce entry's details, namely name, link, logo, certification image and profile
 * text, from a serializable BusinessInfo passed under BUSINESS_INFO. Without that extra, the
 * screen shows a toast and finishes before any layout is set, which is why onDestroy checks
 * mHandler for null. Tapping either image opens the image browser on that one picture, and tapping
 * the link opens it through BrowseUtil. BusinessDetailHandler handles list replies: it clears
 * isLoading, stores the total page count and logs each item, or shows the server's message on
 * failure.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.itheima.roundedimageview.RoundedImageView;
import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.BusinessListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.BusinessInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.utils.BrowseUtil;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BusinessDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;

    private boolean isStart;

    public static final String BUSINESS_INFO = "business_info";

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    private ProgressDialog submitDialog;

    /**
     * The what code for list replies, the only code BusinessDetailHandler reacts to.
     */
    private static final int HANDLER_BUSINESS_LIST_MSG = 1;
    private static final int HANDLER_CHECK_BUSINESS_MSG = 2;
    private Handler mHandler;
    @BindView(R.id.company_name_tip_txt)
    TextView companyNameTipTxt;
    @BindView(R.id.company_name_txt)
    TextView companyNameTxt;
    @BindView(R.id.company_web_tip_txt)
    TextView companyWebTipTxt;
    @BindView(R.id.company_web_txt)
    TextView companyWebTxt;
    @BindView(R.id.company_logo_tip_txt)
    TextView companyLogoTipTxt;
    @BindView(R.id.company_logo_igv)
    RoundedImageView companyLogoIgv;
    @BindView(R.id.company_code_tip_txt)
    TextView companyCodeTipTxt;
    @BindView(R.id.company_code_igv)
    RoundedImageView companyCodeIgv;
    @BindView(R.id.company_introduction_tip_txt)
    TextView companyIntroductionTipTxt;
    @BindView(R.id.company_introduction_txt)
    TextView companyIntroductionTxt;

    private BusinessInfo businessInfo;//当前的电商信息

    XRecyclerView xRecyclerView;
    BusinessListRcvAdp businessListRcvAdp;
    ErrorView errorView = null;//请求失败的界面
    EmptyView emptyView = null;//为空的界面

    private int pageSize = 10;
    int currentPage = 1;
    /**
     * Set from the reply's total page count, and 1 until a reply arrives.
     */
    int maxPage = 1;
    /**
     * Reset to false by every list reply, whether it succeeded or failed.
     */
    private boolean isLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing, and then the else branch is skipped.
        businessInfo = (BusinessInfo) getIntent().getSerializableExtra(BUSINESS_INFO);
        if (businessInfo == null) {
            CustomToast.showToast("电商信息获取失败！");
            // onCreate ends without setContentView or ButterKnife.bind, so all bound view fields
            // stay null.
            finish();
        } else {
            submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
            mHandler = new BusinessDetailHandler(this);
            setContentView(R.layout.atv_business_detail);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            titleTxt.setText("电商管理");

            companyNameTxt.setText(businessInfo.getName());
            companyWebTxt.setText(businessInfo.getLinkUrl());

            // The logo and the certification image are loaded from the picture names stored in the
            // entry.
            AppUtil.setPicByPicName(companyLogoIgv, businessInfo.getLogo());
            AppUtil.setPicByPicName(companyCodeIgv, businessInfo.getCorpCertification());
            companyIntroductionTxt.setText(businessInfo.getProfiletion());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.company_code_igv, R.id.company_logo_igv, R.id.company_web_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_code_igv:
                // The browser gets a one-element array starting at index 0, so it shows just this
                // picture; the logo case below works the same way.
                AppUtil.enterImageBrowseByPics(this, new String[]{businessInfo.getCorpCertification()}, 0);
                break;
            case R.id.company_logo_igv:
                AppUtil.enterImageBrowseByPics(this, new String[]{businessInfo.getLogo()}, 0);
                break;
            case R.id.company_web_txt:
                // Opens the entry's link URL, the same text shown in companyWebTxt.
                BrowseUtil.enterBrowse(this, businessInfo.getLinkUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so the superclass decides whether a menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed by returning true, so it is not passed on.
        if (keyCode == KeyEvent.KEYCODE_MENU) {//这里监听的是menu按钮
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 电商信息缺失时界面直接结束，mHandler 未创建
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private static class BusinessDetailHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a finished activity in memory.
         */
        WeakReference<BusinessDetailActivity> weakReference;

        public BusinessDetailHandler(BusinessDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BusinessDetailActivity activity = weakReference.get();
            // The activity has already been collected, so the message is dropped.
            if (activity == null) return;

            switch (msg.what) {
                case HANDLER_BUSINESS_LIST_MSG:
                    // isLoading is cleared before the result is checked, so a failed request also
                    // allows a new load.
                    activity.isLoading = false;
                    RequestInfo requestInfo = (RequestInfo) msg.obj;
                    if (requestInfo.isSuccess()) {
                        // The reply's object is cast without a check and is taken to be a list of
                        // BusinessInfo.
                        List<BusinessInfo> businessInfos = (List<BusinessInfo>) requestInfo.getObject();
                        activity.maxPage = requestInfo.getTotalPage();
                        for (BusinessInfo info : businessInfos) {
                            // Each item's toString goes to the debug log.
                            LogUtil.LogD("BusinessInfo:" + info.toString());
                        }

                    } else {
                        // On failure only the server's message is shown, and maxPage keeps its
                        // last value.
                        CustomToast.showToast(requestInfo.getMsg());
                    }
                    break;
                default:
                    break;
            }


        }
    }
}
