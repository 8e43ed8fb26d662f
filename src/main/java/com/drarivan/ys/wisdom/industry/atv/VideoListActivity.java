/*
 * Shows the camera list carried in the intent's MonitorVideoInfo and sends each camera's switch
 * toggle to the server. onCreate reads the extra and finishes at once if it is missing. Otherwise
 * it builds the list through initRcv and fills it from the intent data through loadData.
 * Re-fetching runs refreshData → MonitorManageNet → VideoListHandler → loadData, with isLoading
 * set before the request and cleared by the handler so only one fetch is in flight. currentPage
 * picks whether loadData replaces the rows or appends to them.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.VideoManageListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.VideoDetailInfo;
import com.drarivan.ys.wisdom.industry.http.MonitorManageNet;
import com.drarivan.ys.wisdom.industry.inter.SwitchCheckListener;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    /**
     * Message codes passed to MonitorManageNet; the reply comes back to mHandler with this value
     * in msg.what.
     */
    private static final int HANDLER_VIDEO_LIST_MSG = 1;
    private static final int HANDLER_MONITOR_CHECK_MSG = 2;
    private static final int HANDLER_MONITOR_SWITCH_MSG = 3;

    /**
     * Intent extra key under which callers pass the Serializable MonitorVideoInfo this screen
     * requires.
     */
    public static final String MONITOR_VIDEO_INFO = "monitor_video_info";

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    XRecyclerView xRecyclerView;

    ErrorView errorView = null;
    EmptyView emptyView = null;

    VideoManageListRcvAdp videoManageListRcvAdp;

    /**
     * Rows requested per page in every list fetch.
     */
    private int pageSize = 10;

    /**
     * Page last requested, starting at 1; loadData treats any value above 1 as "append", and 1 or
     * less as "replace".
     */
    int currentPage = 1;
    int maxPage = 1;

    /**
     * Set when refreshData sends a request and cleared when the list reply is handled, so repeated
     * taps on the error or empty view don't queue duplicate fetches.
     */
    private boolean isLoading = false;

    MonitorManageNet monitorManageNet = new MonitorManageNet();

    private boolean isStart;

    private ProgressDialog submitDialog;
    private Handler mHandler;
    MonitorVideoInfo monitorVideoInfo = new MonitorVideoInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        // Without this extra the screen has nothing to show, so the null branch below toasts and
        // finishes before any view is set up.
        monitorVideoInfo = (MonitorVideoInfo)getIntent().getSerializableExtra(MONITOR_VIDEO_INFO);
        if(monitorVideoInfo == null){
            CustomToast.showToast("监控信息获取失败！");
            finish();
        }else {
            submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");

            mHandler = new VideoListHandler(this);
            setContentView(R.layout.atv_business_list);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            titleTxt.setText("摄像头管理");

            // initRcv must run before loadData because loadData writes into the adapter and
            // content layout that initRcv creates.
            initRcv();
            loadData(monitorVideoInfo.getVideoDetailList());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化摄像头列表
     */
    private void initRcv(){

        videoManageListRcvAdp = new VideoManageListRcvAdp(this);
        videoManageListRcvAdp.setSwitchCheckListener(new SwitchCheckListener() {
            @Override
            public void checkClick(final int positon, final boolean isCheck, final Object object) {
                // The changed item is updated and sent to the server at once, without waiting for
                // the reply.
                VideoDetailInfo videoDetailInfo = (VideoDetailInfo) object;
                videoDetailInfo.setSwitchState(isCheck ? 1 : 0);
                monitorManageNet.switchVideoInfo(mHandler, HANDLER_MONITOR_SWITCH_MSG, videoDetailInfo);
                // Posting defers the write-back and notifyDataSetChanged to the next pass of the
                // UI message queue, after the current click is fully handled, so the list isn't
                // rebuilt in the middle of it.
                xRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoManageListRcvAdp.getDataSource().get(positon).setSwitchState(isCheck ? 1 : 0);
                        videoManageListRcvAdp.notifyDataSetChanged();
                    }
                });
            }
        });
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        xRecyclerView.verticalLayoutManager(this).horizontalDivider(R.color.atv_bg, R.dimen.activity_vertical_margin).setAdapter(videoManageListRcvAdp);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore(int page) {
            }
        });

        // Pull-to-refresh is turned off; a fresh fetch only starts from a tap on the error or
        // empty view.
        xRecyclerView.setRefreshEnabled(false);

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

        xrecyclerContentLayout.loadingView(new LoadingView(this));
        xrecyclerContentLayout.errorView(errorView);
        xrecyclerContentLayout.emptyView(emptyView);
        // Shows the loading view first; the loadData call in onCreate then switches it to content
        // or empty straight away.
        xrecyclerContentLayout.showLoading();
    }

    /**
     * 从第一页重新加载
     */
    private void refreshData() {
        // Does nothing while a fetch is in flight; the flag is cleared in VideoListHandler when
        // the reply arrives.
        if (!isLoading) {
            // Resets to page 1, so the reply's rows replace the current list instead of being
            // appended to it.
            currentPage = 0;
            currentPage++;
            monitorManageNet.getVideoManageList(mHandler, HANDLER_VIDEO_LIST_MSG, currentPage, pageSize);
            isLoading = true;
        }
    }

    /**
     * 加载当前页
     */
    private void loadMoreData(){
        monitorManageNet.getVideoManageList(mHandler, HANDLER_VIDEO_LIST_MSG, currentPage, pageSize);
    }

    /***
     * 设置数据
     * @param videoDetailInfos
     */
    private void loadData(List<VideoDetailInfo> videoDetailInfos){
        // Example: after a refresh currentPage is 1, so the rows replace the list; with
        // currentPage 2 they are appended to the existing ones.
        if (currentPage > 1) {
            videoManageListRcvAdp.addData(videoDetailInfos);
        } else {
            videoManageListRcvAdp.setData(videoDetailInfos);
        }
        if (xrecyclerContentLayout != null) {
            // The state depends on the adapter's total count after the update, so an empty
            // appended page still leaves the content visible.
            if (videoManageListRcvAdp.getItemCount() > 0) {
                xrecyclerContentLayout.showContent();
            } else {
                xrecyclerContentLayout.showEmpty();
            }
            // Passes the page position to the recycler view; maxPage stays 1 until a server reply
            // sets it from getTotalPage.
            xrecyclerContentLayout.getRecyclerView().setPage(currentPage, maxPage);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; super still runs afterwards.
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
        // Returning true consumes the hardware menu key, so no options menu opens.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops network replies still queued for this activity, so none reach it after it is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /***
     * 获取摄像头列表Handler
     */
    private static class VideoListHandler extends Handler {
        /**
         * Holds the activity weakly, so a pending network reply doesn't keep a finished activity
         * in memory; messages are skipped once it has been collected.
         */
        WeakReference<VideoListActivity> weakReference;

        public VideoListHandler(VideoListActivity activity){
            weakReference = new WeakReference<VideoListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoListActivity activity = weakReference.get();
            if(activity != null) {
                switch (msg.what) {
                    case HANDLER_VIDEO_LIST_MSG:
                        // Cleared before the success check, so a failed reply also lets
                        // refreshData run again.
                        activity.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<VideoDetailInfo> videoDetailInfos = (List<VideoDetailInfo>) requestInfo.getObject();
                            // Store the page count before loadData, which passes it to setPage.
                            activity.maxPage = requestInfo.getTotalPage();
                            for (VideoDetailInfo videoDetailInfo : videoDetailInfos) {
                                LogUtil.LogD("monitorVideoInfo:" + videoDetailInfo.toString());
                            }
                            activity.loadData(videoDetailInfos);
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            // On failure the current rows stay visible; the empty view, whose tap
                            // retries, is shown only when nothing is listed.
                            if(activity.xrecyclerContentLayout != null && activity.videoManageListRcvAdp.getItemCount() == 0) {
                                activity.xrecyclerContentLayout.showEmpty();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
