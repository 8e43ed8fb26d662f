/*
 * Shows a paged list of companies and lets the user approve or reject each one. List requests go
 * through CompanyInfoManageNet, and the replies come back as messages to CompanyListHandler. The
 * handler clears isLoading, stores the total page count and hands the rows to loadData, which
 * replaces or appends them and shows either the content view or the empty view. A review choice
 * updates its row at once and sends the result to the server. Only a failed review reply makes the
 * list reload. Every resume reloads from page 1.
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
import com.drarivan.ys.wisdom.industry.adapter.CompanyManageListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.CompanyInfoManageNet;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class CompanyListActivity extends BaseActivity {
    /**
     * Reply code for list pages. The reply is a RequestInfo whose payload is a List of
     * CompanyInfo, and whose total page count becomes maxPage.
     */
    private static final int HANDLER_COMPANY_LIST_MSG = 1;
    /**
     * Reply code for review requests. CompanyListHandler reports a review the server did not store
     * and loads the list again.
     */
    private static final int HANDLER_CHECK_COMPANY_MSG = 2;

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    CompanyManageListRcvAdp companyManageListRcvAdp;
    XRecyclerView xRecyclerView;
    ErrorView errorView = null;
    EmptyView emptyView = null;
    /**
     * Rows asked for per request. With 10 per page and a reported total of 3 pages, loading
     * everything takes requests for pages 1, 2 and 3.
     */
    private int pageSize = 10;
    /**
     * The page last requested, starting at 1. loadData reads it to decide whether to replace the
     * rows (page 1) or append to them (page 2 and up).
     */
    int currentPage = 1;
    /**
     * Total pages from the last successful list reply. It is passed with currentPage to the
     * recycler view's setPage.
     */
    int maxPage = 1;
    /**
     * Set when a list request is sent and cleared when its reply reaches the handler. While it is
     * set, refreshData does nothing, so a resume, a pull-down and a tap on the error or empty view
     * cannot stack refresh requests.
     */
    private boolean isLoading = false;

    CompanyInfoManageNet companyInfoManageNet = new CompanyInfoManageNet();
    /**
     * This handler is created in onCreate, so it runs on the main thread, and replies handled
     * there can update views directly.
     */
    private Handler mHandler;
    private boolean isStart;
    private ProgressDialog submitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitDialog = DialogUtil.createProgressDialog(CompanyListActivity.this, "正在提交，请稍等…");
        // The handler must exist before onResume sends the first request, because every request is
        // given this handler to reply to.
        mHandler = new CompanyListHandler(this);
        setContentView(R.layout.atv_company_list);
        // Binding fills the @BindView fields that the toolbar setup and initRcv read, so it has to
        // come after setContentView.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        titleTxt.setText("企业管理");
        initRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the front. The call is skipped if a
        // list request is still running.
        refreshData();
    }

    private void initRcv() {
        companyManageListRcvAdp = new CompanyManageListRcvAdp(CompanyListActivity.this);
        companyManageListRcvAdp.setTxt2ClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(final int positon, final Object object) {
                final CompanyInfo companyInfo = (CompanyInfo) object;
                new AlertDialog.Builder(CompanyListActivity.this).setTitle("审核").setMessage("请选择审核结果").setPositiveButton("审核通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Approve writes 1 and reject writes 2 into the object that is sent to the
                        // server.
                        companyInfo.setExamine(1);
                        companyInfoManageNet.checkCompanyInfo(mHandler, HANDLER_CHECK_COMPANY_MSG, companyInfo);
                        // The row changes at once, without waiting for the reply. Posting to the
                        // recycler view runs the update on the UI thread after the dialog click
                        // has finished.
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                companyManageListRcvAdp.getDataSource().get(positon).setExamine(1);
                                companyManageListRcvAdp.notifyDataSetChanged();
                            }
                        });
                    }
                }).setNegativeButton("拒绝通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as approval, with examine set to 2.
                        companyInfo.setExamine(2);
                        companyInfoManageNet.checkCompanyInfo(mHandler, HANDLER_CHECK_COMPANY_MSG, companyInfo);
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                companyManageListRcvAdp.getDataSource().get(positon).setExamine(2);
                                companyManageListRcvAdp.notifyDataSetChanged();
                            }
                        });
                    }
                }).show();
            }
        });
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // Sets up a vertical list with dividers in the background color and margin size, then
        // attaches the adapter.
        xRecyclerView.verticalLayoutManager(CompanyListActivity.this).horizontalDivider(R.color.atv_bg, R.dimen.activity_vertical_margin).setAdapter(companyManageListRcvAdp);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                CompanyListActivity.this.refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                // The library supplies the page to load next. It is stored first because both
                // loadMoreData and loadData read currentPage.
                currentPage = page;
                CompanyListActivity.this.loadMoreData();
            }
        });
        xRecyclerView.loadMoreFooterView(new NoMoreView(CompanyListActivity.this));
        xRecyclerView.setRefreshEnabled(true);
        errorView = new ErrorView(CompanyListActivity.this);
        emptyView = new EmptyView(CompanyListActivity.this);
        errorView.setTxtClickListener(new TxtClickListener() {
            @Override
            public void txtClick() {
                CompanyListActivity.this.refreshData();
            }
        });
        emptyView.setTxtClickListener(new TxtClickListener() {
            @Override
            public void txtClick() {
                CompanyListActivity.this.refreshData();
            }
        });
        // Starts in the loading state. The first list reply switches to the content view or the
        // empty view.
        xrecyclerContentLayout.loadingView(new LoadingView(CompanyListActivity.this));
        xrecyclerContentLayout.errorView(errorView);
        xrecyclerContentLayout.emptyView(emptyView);
        xrecyclerContentLayout.showLoading();
    }

    private void refreshData() {
        if (!isLoading) {
            // Resetting and then incrementing leaves currentPage at 1, so loadData replaces the
            // rows instead of appending to them.
            currentPage = 0;
            currentPage++;
            companyInfoManageNet.getCompanyInfoList(mHandler, HANDLER_COMPANY_LIST_MSG, currentPage, pageSize);
            isLoading = true;
        }
    }

    /**
     * Requests currentPage, which onLoadMore has just set, and marks a load as running.
     */
    private void loadMoreData() {
        companyInfoManageNet.getCompanyInfoList(mHandler, HANDLER_COMPANY_LIST_MSG, currentPage, pageSize);
        isLoading = true;
    }

    private void loadData(List<CompanyInfo> companyInfos) {
        // Example: a reply for page 2 with 10 rows, on top of 10 rows already shown, gives 20
        // rows. A reply for page 1 replaces them all, so an empty page 1 empties the list and
        // shows the empty view.
        if (currentPage > 1) {
            companyManageListRcvAdp.addData(companyInfos);
        } else {
            companyManageListRcvAdp.setData(companyInfos);
        }
        if (xrecyclerContentLayout != null) {
            if (companyManageListRcvAdp.getItemCount() > 0) {
                xrecyclerContentLayout.showContent();
            } else {
                xrecyclerContentLayout.showEmpty();
            }
            // Passes both numbers to the recycler view once the rows are in place.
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
                // The toolbar's up arrow closes the screen.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // the hardware menu key is swallowed
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies that are still queued. Together with the weak reference in the handler, a
        // pending request does not keep the activity alive.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A static nested class holding only a weak reference, so queued messages do not pin the
     * activity. Messages are ignored once the activity has been collected.
     */
    private static class CompanyListHandler extends Handler {
        WeakReference<CompanyListActivity> weakReference;

        public CompanyListHandler(CompanyListActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CompanyListActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // A review the server did not store is reported, and the list is loaded again
                    // so the row shows the stored state.
                    case HANDLER_CHECK_COMPANY_MSG:
                        RequestInfo checkInfo = (RequestInfo) msg.obj;
                        if (!checkInfo.isSuccess()) {
                            CustomToast.showToast(checkInfo.getMsg());
                            // Runs only if no list request is in flight, because review replies
                            // never change isLoading.
                            activity.refreshData();
                        }
                        break;
                    case HANDLER_COMPANY_LIST_MSG:
                        // Cleared before the result is checked, so a failed reply still lets the
                        // next refresh go through.
                        activity.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<CompanyInfo> companyInfos = (List<CompanyInfo>) requestInfo.getObject();
                            // Stored before loadData, which passes it to setPage.
                            activity.maxPage = requestInfo.getTotalPage();
                            for (CompanyInfo companyInfo : companyInfos) {
                                LogUtil.LogD("companyInfo:" + companyInfo.toString());
                            }
                            activity.loadData(companyInfos);
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            // On failure, rows already shown stay. Only an empty adapter falls
                            // back to the empty view, and tapping it retries.
                            if (activity.xrecyclerContentLayout != null && activity.companyManageListRcvAdp.getItemCount() == 0) {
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
