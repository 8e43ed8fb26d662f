/*
 * Shows a paged, pull-to-refresh list of business entries and lets the user approve or reject each
 * entry from a dialog. Requests go through BusinessInfoNet with mHandler and a message id, and
 * BusinessListHandler receives the replies on the main thread. The handler either passes a page to
 * loadData or shows the server's message. isLoading, currentPage and maxPage are shared between
 * the request methods and the handler. A refresh restarts at page 1 and is skipped while a list
 * request is outstanding, and onResume triggers one each time the screen returns.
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
import com.drarivan.ys.wisdom.industry.adapter.BusinessListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.BusinessInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.BusinessInfoNet;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BusinessListActivity extends BaseActivity {

    /**
     * Message ids that BusinessListHandler switches on to tell a list reply from a review reply.
     */
    private final static int HANDLER_BUSINESS_LIST_MSG = 1;
    private final static int HANDLER_CHECK_BUSINESS_MSG = 2;

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    XRecyclerView xRecyclerView;
    BusinessListRcvAdp businessListRcvAdp;
    ErrorView errorView = null;
    EmptyView emptyView = null;


    /**
     * Sent as the page size in every list request.
     */
    private int pageSize = 10;
    int currentPage = 1;
    /**
     * Set from the reply's total page count and passed with currentPage to setPage, which lets the
     * recycler view tell whether more pages remain.
     */
    int maxPage = 1;
    /**
     * Set when a list request is sent and cleared when its reply arrives; only refreshData checks
     * it.
     */
    private boolean isLoading = false;//是否正在加载
    private ProgressDialog submitDialog;
    private Handler mHandler;
    private boolean isStart;

    BusinessInfoNet businessInfoNet = new BusinessInfoNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
        // Created before any request is sent, because every request carries this handler for its
        // reply.
        mHandler = new BusinessListHandler(this);
        setContentView(R.layout.atv_business_list);
        // Must follow setContentView so the bound ids exist, and must come before the toolbar and
        // title views are used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt.setText("电商管理");

        initRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on each return, so the list is always reloaded from page
        // 1.
        refreshData();
    }

    private void initRcv() {
        businessListRcvAdp = new BusinessListRcvAdp(this);
        businessListRcvAdp.setTxt2ClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(final int positon,final Object object) {
                final BusinessInfo businessInfo = (BusinessInfo) object;
                new AlertDialog.Builder(BusinessListActivity.this)
                        .setTitle("审核")
                        .setMessage("请选择审核结果").setPositiveButton("审核通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Approve stores 1 and reject stores 2 on the tapped entry before it is
                        // sent for review.
                        businessInfo.setExamine(1);
                        businessInfoNet.checkBusinessInfo(mHandler,HANDLER_CHECK_BUSINESS_MSG,businessInfo);
                        // The row is updated at once without waiting for the reply; if the server
                        // reports a failure, the handler reloads the list to restore the stored
                        // state.
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                BusinessInfo info = businessListRcvAdp.getDataSource().get(positon);
                                info.setExamine(1);
                                businessListRcvAdp.notifyDataSetChanged();
                            }
                        });
                    }
                }).setNegativeButton("拒绝通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        businessInfo.setExamine(2);
                        businessInfoNet.checkBusinessInfo(mHandler,HANDLER_CHECK_BUSINESS_MSG,businessInfo);
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                BusinessInfo info = businessListRcvAdp.getDataSource().get(positon);
                                info.setExamine(2);
                                businessListRcvAdp.notifyDataSetChanged();
                            }
                        });
                    }
                }).show();

            }
        });
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // Vertical list with horizontal dividers, backed by the review adapter.
        xRecyclerView.verticalLayoutManager(this).horizontalDivider(R.color.atv_bg, R.dimen.activity_vertical_margin)
                .setAdapter(businessListRcvAdp);

        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                // The library supplies the next page number; storing it first means the request
                // and the later loadData both use it, so page 2 and beyond are appended.
                currentPage = page;
                loadMoreData();
            }
        });
        xRecyclerView.loadMoreFooterView(new NoMoreView(this));
        xRecyclerView.setRefreshEnabled(true);
        errorView = new ErrorView(this);
        emptyView = new EmptyView(this);
        // The error and empty views both retry through refreshData, so a retry obeys the same
        // in-flight guard as a pull-to-refresh.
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
        // The loading view stays up until the first reply makes loadData show content or the empty
        // view.
        xrecyclerContentLayout.showLoading();
    }

    private void refreshData() {
        if (!isLoading) {
            // These two steps leave currentPage at 1, which makes loadData replace the list
            // instead of appending.
            currentPage = 0;
            currentPage = currentPage + 1;
            businessInfoNet.getBusinessList(mHandler,HANDLER_BUSINESS_LIST_MSG,currentPage,pageSize);
            isLoading = true;
        }
    }

    private void loadMoreData() {
            // Unlike refreshData, this does not check isLoading, so load-more can start while a
            // refresh is still outstanding.
            businessInfoNet.getBusinessList(mHandler,HANDLER_BUSINESS_LIST_MSG,currentPage,pageSize);
            isLoading = true;
    }

    private void loadData(List<BusinessInfo> data) {
        // For example, with currentPage 2 the ten new rows are added after page 1's ten; with
        // currentPage 1 the adapter's data is replaced.
        if (currentPage > 1) {
            businessListRcvAdp.addData(data);
        } else {
            businessListRcvAdp.setData(data);
        }
        if (xrecyclerContentLayout != null) {
            // Counts the whole adapter, so an empty later page still shows the content loaded
            // earlier.
            if (businessListRcvAdp.getItemCount() > 0) {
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
                // The toolbar's up arrow closes the screen.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽菜单键
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so the handler does nothing for this activity after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a finished
     * activity alive; if the activity is gone, the message is ignored.
     */
    private static class BusinessListHandler extends Handler {
        WeakReference<BusinessListActivity> weakReference;

        public BusinessListHandler(BusinessListActivity activity) {
            weakReference = new WeakReference<BusinessListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BusinessListActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // A review the server did not store is reported, and the list is loaded again
                    // so the row shows the stored state.
                    case HANDLER_CHECK_BUSINESS_MSG:
                        RequestInfo checkInfo = (RequestInfo) msg.obj;
                        if (!checkInfo.isSuccess()) {
                            CustomToast.showToast(checkInfo.getMsg());
                            activity.refreshData();
                        }
                        break;
                    case HANDLER_BUSINESS_LIST_MSG:
                        // Cleared before checking for success, so a failed request does not block
                        // later refreshes.
                        activity.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if(requestInfo.isSuccess()) {
                            List<BusinessInfo> data = (List<BusinessInfo>)requestInfo.getObject();
                            // Set before loadData because loadData passes maxPage to setPage.
                            activity.maxPage = requestInfo.getTotalPage();
                            for (BusinessInfo businessInfo : data) {
                               LogUtil.LogD("BusinessInfo:"+businessInfo.toString());
                            }
                            activity.loadData(data);
                        }else{
                            CustomToast.showToast(requestInfo.getMsg());
                            // On failure, existing rows stay on screen; the empty view appears
                            // only when nothing has been loaded yet.
                            if (activity.xrecyclerContentLayout != null &&
                                    activity.businessListRcvAdp.getItemCount() == 0 ) {
                                activity.xrecyclerContentLayout.showEmpty();
                            }
                        }
                        break;
                }
            }
        }
    }
}
