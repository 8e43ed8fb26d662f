/*
 * Shows a paged, pull-to-refresh list of monitor video entries and lets the user approve or reject
 * each entry and toggle its switch. Every request goes through MonitorManageNet, which is given
 * the activity's MonitorListHandler and a message code. The handler later receives a RequestInfo
 * under that code. It either fills the adapter or, for a failed review or switch, shows the
 * message and reloads. Page state lives in currentPage, maxPage and isLoading, which refreshData,
 * loadMoreData, loadData and the handler all read or write. onCreate must build the handler and
 * bind the views before initRcv wires the list, and onResume then asks for page 1.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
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
import com.drarivan.ys.wisdom.industry.adapter.MonitorManageListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.MonitorManageNet;
import com.drarivan.ys.wisdom.industry.inter.SwitchCheckListener;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class MonitorListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not bound by ButterKnife; initRcv takes it from xrecyclerContentLayout, so it stays null
     * until initRcv runs, and the review and switch callbacks post to it only after that.
     */
    XRecyclerView xRecyclerView;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    MonitorManageListRcvAdp monitorManageListRcvAdp;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    /**
     * Both are built in initRcv and handed to xrecyclerContentLayout; a click on either one's text
     * calls refreshData.
     */
    ErrorView errorView = null;
    EmptyView emptyView = null;

    private ProgressDialog submitDialog;
    private Handler mHandler;
    /**
     * These are what codes that tag replies from MonitorManageNet. The handler below loads the list
     * on HANDLER_MONITOR_LIST_MSG and loads it again when a review or switch was not stored.
     */
    private static final int HANDLER_MONITOR_LIST_MSG = 1;
    private static final int HANDLER_MONITOR_CHECK_MSG = 2;
    private static final int HANDLER_MONITOR_SWITCH_MSG = 3;

    private boolean isStart;

    /**
     * Rows asked for per request; it is sent with currentPage to getMonitorManageList.
     */
    private int pageSize = 10;
    /**
     * 1-based page of the last list request; loadData uses it to choose between replacing and
     * appending, so it must hold the page the reply belongs to.
     */
    int currentPage = 1;
    /**
     * Total page count from the last successful reply; setPage receives it along with currentPage.
     */
    int maxPage = 1;

    /**
     * True from sending a list request until the handler gets its reply; refreshData does nothing
     * while it is set, so a pull-to-refresh during a pending load sends no second request.
     */
    private boolean isLoading = false;
    MonitorManageNet monitorManageNet = new MonitorManageNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
        // The handler must exist before any request, since every MonitorManageNet call in this
        // class is given mHandler as its reply target.
        mHandler = new MonitorListHandler(this);
        setContentView(R.layout.atv_business_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回键可用
        getSupportActionBar().setTitle("");
        titleTxt.setText("监控管理");
        // Runs after ButterKnife.bind because it reads xrecyclerContentLayout.
        initRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 and replaces the list; the first load after
        // onCreate also starts here.
        refreshData();
    }

    private void initRcv() {
        monitorManageListRcvAdp = new MonitorManageListRcvAdp(this);
        // Tapping the review text of a row opens a two-button dialog: approve sets examine to 1,
        // reject sets it to 2. Either button sends the entry under HANDLER_MONITOR_CHECK_MSG and
        // updates the same row in the adapter at once, without waiting for the reply.
        monitorManageListRcvAdp.setTxt2ClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(final int positon, Object object) {
                final MonitorVideoInfo monitorVideoInfo = (MonitorVideoInfo) object;
                new AlertDialog.Builder(MonitorListActivity.this)
                        .setTitle("审核")//设置对话框标题

                        .setMessage("请选择审核结果")//设置显示的内容

                        .setPositiveButton("审核通过", new DialogInterface.OnClickListener() {//添加确定按钮

                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                // The value is set on the clicked object first so the request
                                // carries it; the posted runnable then sets it on the adapter
                                // element at positon, which backs the visible row.
                                monitorVideoInfo.setExamine(1);
                                monitorManageNet.checkMonitorInfo(mHandler, HANDLER_MONITOR_CHECK_MSG, monitorVideoInfo);
                                // Posting to the list view runs the row update and redraw on the
                                // UI thread after the current click handling ends.
                                xRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        monitorManageListRcvAdp.getDataSource().get(positon).setExamine(1);
                                        monitorManageListRcvAdp.notifyDataSetChanged();
                                    }
                                });
                            }

                        }).setNegativeButton("拒绝通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        monitorVideoInfo.setExamine(2);
                        monitorManageNet.checkMonitorInfo(mHandler, HANDLER_MONITOR_CHECK_MSG, monitorVideoInfo);
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                monitorManageListRcvAdp.getDataSource().get(positon).setExamine(2);
                                monitorManageListRcvAdp.notifyDataSetChanged();
                            }
                        });
                    }

                }).show();


            }
        });
        monitorManageListRcvAdp.setSwitchCheckListener(new SwitchCheckListener() {
            @Override
            public void checkClick(final int positon, final boolean isCheck, Object object) {
                final MonitorVideoInfo monitorVideoInfo = (MonitorVideoInfo) object;
                // The switch is stored as 1 for on and 0 for off, both on the entry sent and on
                // the adapter row at positon.
                monitorVideoInfo.setSwitchState(isCheck ? 1 : 0);
                monitorManageNet.switchMonitorInfo(mHandler, HANDLER_MONITOR_SWITCH_MSG, monitorVideoInfo);
                xRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        monitorManageListRcvAdp.getDataSource().get(positon).setSwitchState(isCheck ? 1 : 0);
                        monitorManageListRcvAdp.notifyDataSetChanged();
                    }
                });
            }
        });
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        // Assigned here, before any row can be clicked, so the listeners set above find it
        // non-null when they fire.
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        xRecyclerView.verticalLayoutManager(this)
                .horizontalDivider(R.color.atv_bg, R.dimen.activity_vertical_margin)
                .setAdapter(monitorManageListRcvAdp);
        // Pull-down calls refreshData. Reaching the end supplies the next page number, which is
        // stored in currentPage before loadMoreData sends it.
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                currentPage = page;
                loadMoreData();
            }

        });
        // NoMoreView is the footer shown while a further page loads and when the list has no more
        // pages.
        xRecyclerView.loadMoreFooterView(new NoMoreView(this));
        xRecyclerView.setRefreshEnabled(true);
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
        // The content layout shows the loading view until loadData or the handler switches it to
        // content or empty.
        xrecyclerContentLayout.loadingView(new LoadingView(this));
        xrecyclerContentLayout.errorView(errorView);
        xrecyclerContentLayout.emptyView(emptyView);
        xrecyclerContentLayout.showLoading();
    }

    private void refreshData() {
        if (!isLoading) {
            // Resetting to 0 and incrementing leaves page 1, so the reply makes loadData replace
            // the data rather than append to it.
            currentPage = 0;
            ++currentPage;
            monitorManageNet.getMonitorManageList(mHandler, HANDLER_MONITOR_LIST_MSG, currentPage, pageSize);
            isLoading = true;
        }
    }

    /**
     * This fetches currentPage as set by onLoadMore. It does not check isLoading, but sets it, so
     * a refresh waits for the page.
     */
    private void loadMoreData() {
        monitorManageNet.getMonitorManageList(mHandler, HANDLER_MONITOR_LIST_MSG, currentPage, pageSize);
        isLoading = true;
    }

    /**
     * For page 2 and up the rows are appended, for page 1 they replace the adapter data. For
     * example, after a reply for page 3 with a total of 5, the rows are added and setPage(3, 5) is
     * called.
     */
    private void loadData(List<MonitorVideoInfo> monitorVideoList) {
        if (currentPage > 1) {
            monitorManageListRcvAdp.addData(monitorVideoList);
        } else {
            monitorManageListRcvAdp.setData(monitorVideoList);
        }
        if (xrecyclerContentLayout != null) {
            // Content or empty is chosen by the adapter's total row count, not by this reply, so
            // an empty later page still shows the earlier rows.
            if (monitorManageListRcvAdp.getItemCount() > 0) {
                xrecyclerContentLayout.showContent();
            } else {
                xrecyclerContentLayout.showEmpty();
            }
            xrecyclerContentLayout.getRecyclerView().setPage(currentPage, maxPage);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        // The menu key is consumed here and never reaches super.onKeyDown; every other key goes
        // through the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending messages for this handler, so a reply arriving after destroy is not
        // delivered.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the activity only through a WeakReference, so a queued reply does not keep a destroyed
     * activity alive; once the reference is cleared, messages are ignored.
     */
    private static class MonitorListHandler extends Handler {
        WeakReference<MonitorListActivity> weakReference;

        public MonitorListHandler(MonitorListActivity activity) {
            weakReference = new WeakReference<MonitorListActivity>(activity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MonitorListActivity activity = weakReference.get();
            RequestInfo requestInfo;
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_MONITOR_LIST_MSG://监控列表请求
                        // Cleared on both success and failure, so a later refreshData can send
                        // again.
                        activity.isLoading = false;
                        requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<MonitorVideoInfo> monitorVideoInfos = (List<MonitorVideoInfo>) requestInfo.getObject();
                            // Taken from the reply before loadData runs, because loadData passes
                            // maxPage to setPage.
                            activity.maxPage = requestInfo.getTotalPage();

                            for (MonitorVideoInfo monitorVideoInfo : monitorVideoInfos) {
                                LogUtil.LogD("monitorVideoInfo:" + monitorVideoInfo.toString());
                            }
                            activity.loadData(monitorVideoInfos);
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            // On failure, existing rows stay on screen; only an adapter with no
                            // rows switches to the empty view, whose text click retries.
                            if (activity.xrecyclerContentLayout != null) {
                                if (activity.monitorManageListRcvAdp.getItemCount() == 0) {
                                    activity.xrecyclerContentLayout.showEmpty();
                                }

                            }
                        }
                        break;
                    // A review or switch the server did not store is reported, and the list is
                    // loaded again so the row shows the stored state.
                    case HANDLER_MONITOR_CHECK_MSG:
                    case HANDLER_MONITOR_SWITCH_MSG:
                        requestInfo = (RequestInfo) msg.obj;
                        if (!requestInfo.isSuccess()) {
                            CustomToast.showToast(requestInfo.getMsg());
                            activity.refreshData();
                        }
                        break;
                }
            }

        }
    }
}
