/*
 * Shows one company's detail screen: a header with the company's data, a two-column grid of its
 * products, and a button that plays the first audio entry through the app's music service. Each
 * resume sends a detail request for the company id from the intent, and the reply comes back as a
 * message to a handler holding a weak reference to the activity. A success reply fills the header,
 * the audio list and the grid. A 5 second timer set with each request stops the refresh spinner
 * and shows the error view if the load is still flagged.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.CompanyProductListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.CompanyAudioInfo;
import com.drarivan.ys.wisdom.industry.entry.CompanyDetailInfo;
import com.drarivan.ys.wisdom.industry.entry.CompanyProductInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.CompanyInfoNet;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.service.MusicPlayService;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MonitorChannelActivity extends BaseActivity {

    /**
     * Passed to the network call as the reply's message code and matched in handleMessage; both
     * ends must use the same value.
     */
    private static final int HANDLER_COMPANY_DETAIL_MSG = 1;
    /**
     * Intent extra key for the company id; when the extra is absent, getIntExtra falls back to 0.
     */
    public static String COMPANY_ID = "company_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    @BindView(R.id.play_igb)
    ImageButton playIgb;

    CompanyDetailHeadLayout headLayout;
    CompanyProductListRcvAdp rcvAdp;
    XRecyclerView xRecyclerView;
    private ProgressDialog submitDialog;
    private Handler handler;
    /**
     * Replaced wholesale by the object from each successful reply.
     */
    private CompanyDetailInfo companyDetailInfo = new CompanyDetailInfo();
    CompanyInfoNet companyInfoNet = new CompanyInfoNet();
    ErrorView errorView = null;
    EmptyView emptyView = null;

    /**
     * Set once a request is sent and cleared by a success reply or by the timeout, so refreshData
     * sends no second request while one is pending.
     */
    boolean isLoading = false;
    boolean isFirst = false;
    private int companyId;
    /**
     * Starts empty and is replaced by the list from each successful reply; the play button reads
     * only index 0.
     */
    private List<CompanyAudioInfo> companyAudioInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitDialog = DialogUtil.createProgressDialog(MonitorChannelActivity.this, "正在提交，请稍等…");
        // The handler must exist before onResume, because refreshData hands it to the request and
        // posts the timeout on it.
        handler = new CompanyDetailHandler(this);
        companyId = getIntent().getIntExtra(COMPANY_ID, 0);
        setContentView(R.layout.atv_company_detail);
        // Binding has to come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        getSupportActionBar().setTitle("");
        titleTxt.setText("企业详情");
        initRcv();
    }

    private void initRcv() {
        rcvAdp = new CompanyProductListRcvAdp(MonitorChannelActivity.this);
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // Two columns; the adapter fills cells in order, so products 1 and 2 share the first row.
        xRecyclerView.gridLayoutManager(this, 2).setAdapter(rcvAdp);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {

            }
        });
        xRecyclerView.setRefreshEnabled(true);
        // Footer shown by the recycler view when there is nothing more to load.
        xRecyclerView.loadMoreFooterView(new NoMoreView(this));
        headLayout = new CompanyDetailHeadLayout(this);
        // The company header scrolls as the first item above the product grid.
        xRecyclerView.addHeaderView(headLayout);
        errorView = new ErrorView(this);
        emptyView = new EmptyView(this);

        // Tapping the error or empty view retries through refreshData, so it is subject to the
        // same in-flight guard.
        errorView.setTxtClickListener(new TxtClickListener() {
            @Override
            public void txtClick() {
                refreshData();
            }
        });
        emptyView.setTxtClickListener(new TxtClickListener() {
            @Override
            public void txtClick() {
                refreshData();
            }
        });
        xrecyclerContentLayout.loadingView(new LoadingView(this));
        xrecyclerContentLayout.errorView(errorView);
        xrecyclerContentLayout.emptyView(emptyView);
        // Shows the loading view before the first request is sent from onResume.
        xrecyclerContentLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen reloads the data.
        refreshData();
    }

    private void refreshData() {
        // A tap or swipe while a request is pending is dropped here.
        if (isLoading) {
            return;
        }
        if (isFirst) {
            isFirst = false;
            //如果是第一次加载数据，使用加载动画
            xrecyclerContentLayout.showLoading();
        }
        // The reply comes back as a message whose what is HANDLER_COMPANY_DETAIL_MSG and whose obj
        // is a RequestInfo.
        companyInfoNet.getCompanyDetailInfo(handler, HANDLER_COMPANY_DETAIL_MSG, companyId);
        isLoading = true;
        // This fires 5 s after every request, whether or not the response arrived. It always stops
        // the swipe spinner, and shows the error view only if a load is still flagged: no reply, or
        // a failed one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: request at 0 s, success at 2 s clears the flag, and at 5 s this only
                // stops the spinner.
                if (xrecyclerContentLayout != null) {
                    xrecyclerContentLayout.getSwipeRefreshLayout().setRefreshing(false);
                }
                if (isLoading) {
                    isLoading = false;
                    xrecyclerContentLayout.showError();
                }
            }
        }, 5000);
    }

    @OnClick(R.id.play_igb)
    public void onViewClicked() {
        // The service is fetched from the application on the first tap and kept for later taps and
        // for onDestroy.
        if (mPlayService == null) {
            mPlayService = App.getApplication().getMusicPlayService();
        }
        mPlayService.playMusic(companyAudioInfoList.get(0));
    }

    /**
     * Being static, the handler holds the activity only through a weak reference, so a late reply
     * does not keep a finished activity alive and is ignored once it is gone.
     */
    private static class CompanyDetailHandler extends Handler {
        WeakReference<MonitorChannelActivity> weakReference;

        public CompanyDetailHandler(MonitorChannelActivity activity) {
            weakReference = new WeakReference<MonitorChannelActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MonitorChannelActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_COMPANY_DETAIL_MSG:
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        // Clearing the flag here is what stops the pending timeout from showing
                        // the error view.
                        if (requestInfo.isSuccess()) {
                            activity.isLoading = false;
                            activity.companyDetailInfo = (CompanyDetailInfo) requestInfo.getObject();
                            LogUtil.LogD("企业信息：" + activity.companyDetailInfo.toString());
                            activity.headLayout.setCompanyInfo(activity.companyDetailInfo.getCorpCorporate());
                            activity.companyAudioInfoList = activity.companyDetailInfo.getAdminScenicList();
                            // Each entry's scenic voice value is copied into its voice URL field
                            // before any entry can be played.
                            for (int i = 0; i < activity.companyAudioInfoList.size(); i++) {
                                activity.companyAudioInfoList.get(i).setVoiceUrl(activity.companyAudioInfoList.get(i).getScenicVoice());
                            }
                            // With no audio entries the play button is removed from the layout, so
                            // index 0 is not read from an empty list.
                            if (activity.companyAudioInfoList.size() < 1) {
                                activity.playIgb.setVisibility(View.GONE);
                            } else {
                                activity.playIgb.setVisibility(View.VISIBLE);
                            }
                            // The product list from the same reply fills the grid.
                            activity.loadData(activity.companyDetailInfo.getCorpProductList());
                        } else {
                            // On failure a toast is shown; the load stays flagged, so the timeout
                            // shows the error view.
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                }
            }
        }
    }

    /**
     * setData replaces the adapter's whole content, so a reload shows only the latest products.
     */
    private void loadData(List<CompanyProductInfo> companyProductList) {
        rcvAdp.setData(companyProductList);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow, enabled in onCreate, closes this screen.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Null until the play button is first tapped.
     */
    private MusicPlayService mPlayService = null;

    @Override
    protected void onDestroy() {
        // Playback is stopped only if the service was fetched, so leaving without playing anything
        // skips this call.
        if (mPlayService != null) {
            mPlayService.stopPlay(null);
        }
        super.onDestroy();
    }
}
