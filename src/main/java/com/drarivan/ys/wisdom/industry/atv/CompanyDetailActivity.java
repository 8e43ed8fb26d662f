/*
 * Shows one company's detail screen: a header with the company profile, a two-column product grid,
 * and a button that plays the company's first audio item. The company id arrives as an intent
 * extra. Each onResume, pull-to-refresh or retry tap calls refreshData, which asks CompanyInfoNet
 * for the detail and has the reply delivered to CompanyDetailHandler as a message. On success the
 * handler fills the header, audio list and grid and shows the content. A 5000 ms timer posted on
 * the same handler stops the spinner and shows the error view if isLoading was not cleared, and
 * isLoading also keeps requests from overlapping.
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

public class CompanyDetailActivity extends BaseActivity {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.play_igb)
    ImageButton playIgb;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    /**
     * Replaced as a whole by each successful reply; starts as an empty instance.
     */
    private CompanyDetailInfo companyDetailInfo = new CompanyDetailInfo();

    CompanyInfoNet companyInfoNet = new CompanyInfoNet();
    XRecyclerView xRecyclerView;
    CompanyDetailHeadLayout headLayout;
    CompanyProductListRcvAdp rcvAdp;

    /**
     * Both views retry through refreshData when their text is tapped, and both are registered on
     * the content layout in initRcv.
     */
    ErrorView errorView = null;
    EmptyView emptyView = null;

    /**
     * Set while a request waits for its reply; a successful reply or the timeout clears it.
     */
    boolean isLoading = false;
    boolean isFirst = false;
    private ProgressDialog submitDialog;

    /**
     * Created in onCreate on the main thread, so replies and the timeout runnable run there and
     * can touch views directly.
     */
    private Handler handler;
    private static final int HANDLER_COMPANY_DETAIL_MSG = 1;
    private int companyId;
    /**
     * Intent extra key; when the extra is missing, companyId is 0.
     */
    public static String COMPANY_ID = "company_id";


    /**
     * Filled from each successful reply; the play button plays only index 0.
     */
    private List<CompanyAudioInfo> companyAudioInfoList = new ArrayList<>();
    /**
     * Fetched from the App on the first play and kept; onPause and the stop branch skip it while
     * it is still null.
     */
    private MusicPlayService mPlayService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
        handler = new CompanyDetailHandler(this);
        companyId = getIntent().getIntExtra(COMPANY_ID, 0);
        setContentView(R.layout.atv_company_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt.setText("企业详情");
        initRcv();

        // Selected means idle with the play icon showing: onViewClicked treats a selected button
        // as a request to start.
        playIgb.setSelected(true);

    }


    /**
     * Builds the grid, its refresh hook, the header and the loading, error and empty views, then
     * shows the loading view until a reply or the timeout replaces it.
     */
    private void initRcv() {
        rcvAdp = new CompanyProductListRcvAdp(this);
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // Two product cells per row.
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
        // With no footer view and an empty onLoadMore, the list refreshes but never pages.
        xRecyclerView.loadMoreFooterView(null);

        // Added as a header so it scrolls with the products; the handler fills it later through
        // setCompanyInfo.
        headLayout = new CompanyDetailHeadLayout(this);
        xRecyclerView.addHeaderView(headLayout);

        errorView = new ErrorView(this);
        emptyView = new EmptyView(this);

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
        xrecyclerContentLayout.loadingView(new LoadingView(this)); //加载中的View，继承于ILoadingView
        xrecyclerContentLayout.errorView(errorView);              //错误的View，继承于IErrorView
        xrecyclerContentLayout.emptyView(emptyView);             //空的View，继承于IEmptyView
        xrecyclerContentLayout.showLoading(); //显示加载中的视图
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground; refreshData ignores the call while a request
        // is still pending.
        refreshData();
    }


    /**
     * Sends at most one request at a time: while isLoading is true, calls from resume,
     * pull-to-refresh or the retry views return without doing anything.
     */
    private void refreshData() {
        if (!isLoading) {
            if (isFirst) {
                isFirst = false;
                xrecyclerContentLayout.showLoading();
            }
            companyInfoNet.getCompanyDetailInfo(handler, HANDLER_COMPANY_DETAIL_MSG, companyId);
            // Set right after the request call; the reply comes later as a message on the
            // main-thread handler, so the flag is already set when handleMessage reads it.
            isLoading = true;
            // After 5000 ms the pull spinner is stopped whether or not a reply came; the error
            // view is shown only if isLoading is still true: no reply, or a failed one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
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
    }


    /**
     * Toggles on the selected state: selected starts playing the first audio item and deselects,
     * otherwise playback stops and the button is selected again. The button is disabled around
     * each service call and enabled again once the call returns.
     */
    @OnClick({R.id.play_igb})
    public void onViewClicked() {
        if (playIgb.isSelected()) {               //播放
            playIgb.setSelected(false);
            playIgb.setEnabled(false);
            if (mPlayService == null) {
                mPlayService = App.getApplication().getMusicPlayService();
            }
            mPlayService.playMusic(companyAudioInfoList.get(0)); //获取数据播放
            playIgb.setEnabled(true);
        } else {                               //暂停
            playIgb.setSelected(true);
            playIgb.setEnabled(false);
            if (mPlayService != null) {
                mPlayService.stopPlay(null);
            }
            playIgb.setEnabled(true);
        }

    }


    /**
     * Replaces the grid's items with the given products.
     */
    private void loadData(List<CompanyProductInfo> companyProductInfos) {
        rcvAdp.setData(companyProductInfos);
    }

    /**
     * The up arrow finishes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground, and the button shows play
        // again.
        if (mPlayService != null) {
            mPlayService.stopPlay(null);
        }
        playIgb.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Static, and holds the activity only through a WeakReference, so a queued reply does not by
     * itself keep a closed activity reachable; once the activity is collected, the message is
     * dropped.
     */
    private static class CompanyDetailHandler extends Handler {
        WeakReference<CompanyDetailActivity> weakReference;

        public CompanyDetailHandler(CompanyDetailActivity activity) {
            super();
            weakReference = new WeakReference<CompanyDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CompanyDetailActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_COMPANY_DETAIL_MSG:
                        // Every HANDLER_COMPANY_DETAIL_MSG reply is expected to carry a RequestInfo
                        // in obj.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            activity.isLoading = false;
                            // When isSuccess is true, the reply's object is taken to be a
                            // CompanyDetailInfo.
                            activity.companyDetailInfo = (CompanyDetailInfo) requestInfo.getObject();
                            LogUtil.LogD("企业信息：" + activity.companyDetailInfo.toString());
                            activity.headLayout.setCompanyInfo(activity.companyDetailInfo.getCorpCorporate());
                            // The audio list comes from the reply's scenic list; each entry's
                            // voice URL is set from its scenic voice value, so the entry carries
                            // it when passed to playMusic.
                            activity.companyAudioInfoList = activity.companyDetailInfo.getAdminScenicList();
                            for (int i = 0; i < activity.companyAudioInfoList.size(); i++) {
                                activity.companyAudioInfoList.get(i).setVoiceUrl(activity.companyAudioInfoList.get(i).getScenicVoice());
                            }

                            // The button shows only when at least one audio entry exists, so after
                            // a successful load, get(0) in onViewClicked is not reached for an
                            // empty list.
                            if (activity.companyAudioInfoList.size() < 1) {
                                activity.playIgb.setVisibility(View.GONE);
                            } else {
                                activity.playIgb.setVisibility(View.VISIBLE);
                            }
                            // Products fill the grid, and the content view replaces the loading or
                            // error view.
                            activity.loadData(activity.companyDetailInfo.getCorpProductList());
                            activity.xrecyclerContentLayout.showContent();
                        } else {
                            // On failure the message is shown; the load stays flagged, so the
                            // timeout shows the error view.
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                }

            }
        }

    }
}
