/*
 * Fragment version of the business list: a paged, pull-to-refresh list of entries that can be
 * approved or rejected from a dialog. The reply handler is created in onCreate and outlives the
 * view, while the views are bound in onCreateView and released in onDestroyView. Requests go
 * through BusinessInfoNet, and replies come back through BusinessListHandler, which shares
 * isLoading, currentPage and maxPage with the request methods. A refresh restarts at page 1 and is
 * skipped while a list request is outstanding.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BusinessListFrag extends Fragment {

    private final static int HANDLER_BUSINESS_LIST_MSG = 1;
    private final static int HANDLER_CHECK_BUSINESS_MSG = 2;
    /**
     * Argument key under which newInstance stores its string.
     */
    public final static String CONTENT="content";

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Returned by bind and kept so onDestroyView can release the views bound to this fragment.
     */
    Unbinder unbinder;

    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    XRecyclerView xRecyclerView;
    BusinessListRcvAdp rcvAdp;
    ErrorView errorView = null;
    EmptyView emptyView = null;


    /**
     * Sent as the page size in every list request.
     */
    private int pageSize = 10;
    int currentPage = 1;
    int maxPage = 1;
    /**
     * Set when a list request is sent and cleared when its reply arrives; only refreshData checks
     * it.
     */
    private boolean isLoading = false;//是否正在加载
    Handler handler;
    private boolean isFirst = true;

    BusinessInfoNet businessInfoNet = new BusinessInfoNet();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not with the view, so one handler serves every view the fragment creates;
        // requests sent from any of them reply to it.
        handler = new BusinessListHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_business_list,null);
        // Binds the fields to views inside the inflated layout rather than to an activity window.
        unbinder = ButterKnife.bind(this,view);
        titleTxt.setText("企业展示");
        initRcv();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, including the first time.
        refreshData();
    }

    private void initRcv() {
        rcvAdp = new BusinessListRcvAdp(getActivity());
        rcvAdp.setTxt2ClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(final int positon,final Object object) {
                final BusinessInfo businessInfo = (BusinessInfo) object;
                new AlertDialog.Builder(getActivity())
                        .setTitle("审核")
                        .setMessage("请选择审核结果").setPositiveButton("审核通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Approve stores 1 and reject stores 2 on the tapped entry before it is
                        // sent for review.
                        businessInfo.setExamine(1);
                        businessInfoNet.checkBusinessInfo(handler,HANDLER_CHECK_BUSINESS_MSG,businessInfo);
                        // The row is updated at once without waiting for the reply; on a failure
                        // reply, the handler reloads the list.
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                BusinessInfo info = rcvAdp.getDataSource().get(positon);
                                info.setExamine(1);
                                rcvAdp.notifyDataSetChanged();
                            }
                        });
                    }
                }).setNegativeButton("拒绝通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        businessInfo.setExamine(2);
                        businessInfoNet.checkBusinessInfo(handler,HANDLER_CHECK_BUSINESS_MSG,businessInfo);
                        xRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                BusinessInfo info = rcvAdp.getDataSource().get(positon);
                                info.setExamine(2);
                                rcvAdp.notifyDataSetChanged();
                            }
                        });
                    }
                }).show();

            }
        });
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        xRecyclerView.verticalLayoutManager(getActivity()).horizontalDivider(R.color.atv_bg, R.dimen.activity_vertical_margin)
                .setAdapter(rcvAdp);

        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                // Storing the library's page number first makes the request and loadData agree;
                // pages after 1 are appended.
                currentPage = page;
                loadMoreData();
            }
        });
        xRecyclerView.loadMoreFooterView(new NoMoreView(getActivity()));
        xRecyclerView.setRefreshEnabled(true);
        errorView = new ErrorView(getActivity());
        emptyView = new EmptyView(getActivity());
        // Both retry views go through refreshData, so a retry obeys the in-flight guard.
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

        xrecyclerContentLayout.loadingView(new LoadingView(getActivity()));
        xrecyclerContentLayout.errorView(errorView);
        xrecyclerContentLayout.emptyView(emptyView);
        xrecyclerContentLayout.showLoading();
    }

    private void refreshData() {
        if (!isLoading) {
            // Leaves currentPage at 1, so loadData replaces the adapter data.
            currentPage = 0;
            currentPage = currentPage + 1;
            businessInfoNet.getBusinessList(handler,HANDLER_BUSINESS_LIST_MSG,currentPage,pageSize);
            isLoading = true;
        }
    }

    private void loadMoreData() {
        // No isLoading check here, so load-more can overlap an outstanding refresh.
        businessInfoNet.getBusinessList(handler,HANDLER_BUSINESS_LIST_MSG,currentPage,pageSize);
        isLoading = true;
    }

    private void loadData(List<BusinessInfo> data) {
        // For example, currentPage 3 appends its rows after pages 1 and 2, while currentPage 1
        // replaces them.
        if (currentPage > 1) {
            rcvAdp.addData(data);
        } else {
            rcvAdp.setData(data);
        }
        // unbind sets this field to null, so a reply that arrives after onDestroyView updates the
        // adapter but leaves the screen alone.
        if (xrecyclerContentLayout != null) {
            if (rcvAdp.getItemCount() > 0) {
                xrecyclerContentLayout.showContent();
            } else {
                xrecyclerContentLayout.showEmpty();
            }
            xrecyclerContentLayout.getRecyclerView().setPage(currentPage, maxPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view goes away while the fragment itself may live on.
        unbinder.unbind();
    }

    /**
     * Creates the fragment with the given string stored as an argument under CONTENT.
     */
    public static BusinessListFrag newInstance(String content){
        BusinessListFrag frag = new BusinessListFrag();
        Bundle args = new Bundle();
        args.putString(CONTENT,content);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Static with a weak reference, so queued replies do not keep a discarded fragment alive; if
     * it has been collected, the message is ignored.
     */
    private static class BusinessListHandler extends Handler {
        WeakReference<BusinessListFrag> weakReference;

        public BusinessListHandler(BusinessListFrag frag) {
            weakReference = new WeakReference<BusinessListFrag>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BusinessListFrag frag = weakReference.get();
            if (frag != null) {
                switch (msg.what) {
                    // A review the server did not store is reported, and the list is loaded again
                    // so the row shows the stored state.
                    case HANDLER_CHECK_BUSINESS_MSG:
                        RequestInfo checkInfo = (RequestInfo) msg.obj;
                        if (!checkInfo.isSuccess()) {
                            CustomToast.showToast(checkInfo.getMsg());
                            frag.refreshData();
                        }
                        break;
                    case HANDLER_BUSINESS_LIST_MSG:
                        // Cleared before checking for success, so a failed request does not block
                        // later refreshes.
                        frag.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if(requestInfo.isSuccess()) {
                            List<BusinessInfo> data = (List<BusinessInfo>)requestInfo.getObject();
                            // Set before loadData because loadData passes it to setPage.
                            frag.maxPage = requestInfo.getTotalPage();
                            for (BusinessInfo businessInfo : data) {
                                LogUtil.LogD("BusinessInfo:"+businessInfo.toString());
                            }
                            frag.loadData(data);
                        }else{
                            CustomToast.showToast(requestInfo.getMsg());
                            // On failure, rows already loaded stay; the empty view appears only
                            // when the adapter has no rows and the view is still bound.
                            if (frag.xrecyclerContentLayout != null &&
                                    frag.rcvAdp.getItemCount() == 0 ) {
                                frag.xrecyclerContentLayout.showEmpty();
                            }
                        }
                        break;
                }
            }
        }
    }
}
