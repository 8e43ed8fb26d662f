/*
 * Shows companies in a three-column grid, with the first three of page 1 repeated in a header.
 * Requests go through CompanyInfoNet, and replies come back to CompanyListHandler, which fills the
 * header and hands the rows to loadData to replace or append. Each refresh also queues a 5-second
 * timeout on the same handler. If no reply has cleared isLoading by then, the error view is shown.
 * The handler lives from onCreate to onDestroy, while the bound views live only from onCreateView
 * to onDestroyView.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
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
import com.drarivan.ys.wisdom.industry.adapter.CompanyListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.CompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.CompanyInfoNet;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CompanyListFrag extends Fragment {
    public static final String CONTENT = "content";
    private static final int HANDLER_COMPANY_LIST_MSG = 1;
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
    CompanyListRcvAdp rcvAdp;
    XRecyclerView xRecyclerView;
    ErrorView errorView = null;
    EmptyView emptyView = null;
    /**
     * Thirty companies per request. That is 10 grid rows of three when the page is full.
     */
    private int pageSize = 30;
    int currentPage = 1;
    int maxPage = 1;
    private boolean isLoading = false;
    /**
     * Makes only the first refresh switch to the full-screen loading view. Later refreshes keep
     * the current content on screen.
     */
    private boolean isFirst = true;
    CompanyInfoNet companyInfoNet = new CompanyInfoNet();
    Handler handler;
    /**
     * The header added above the grid. On page 1, if the reply has at least three companies, the
     * first three are copied into it.
     */
    CompanyHeadLayout headLayout;
    /**
     * Kept so that onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so one handler serves every recreation of
        // the view.
        handler = new CompanyListHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_company_list, null);
        unbinder = ButterKnife.bind(this, view);
        titleTxt.setText("企业展示");
        initRcv();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void initRcv() {
        rcvAdp = new CompanyListRcvAdp(getActivity());
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // Lays the companies out three to a row.
        xRecyclerView.gridLayoutManager(getActivity(), 3);
        xRecyclerView.setAdapter(rcvAdp);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                CompanyListFrag.this.refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                LogUtil.LogD("currentPage:" + currentPage + "page:" + page);
                currentPage = page;
                CompanyListFrag.this.loadMoreData();
            }
        });
        xRecyclerView.setRefreshEnabled(true);
        // Passing null means no footer view is set for loading more pages.
        xRecyclerView.loadMoreFooterView(null);
        headLayout = new CompanyHeadLayout(getActivity());
        xRecyclerView.addHeaderView(headLayout);
        errorView = new ErrorView(getActivity());
        emptyView = new EmptyView(getActivity());
        errorView.setTxtClickListener(new TxtClickListener() {
            @Override
            public void txtClick() {
                CompanyListFrag.this.refreshData();
            }
        });
        emptyView.setTxtClickListener(new TxtClickListener() {
            @Override
            public void txtClick() {
                CompanyListFrag.this.refreshData();
            }
        });
        xrecyclerContentLayout.loadingView(new LoadingView(getActivity()));
        xrecyclerContentLayout.errorView(errorView);
        xrecyclerContentLayout.emptyView(emptyView);
        xrecyclerContentLayout.showLoading();

    }

    private void refreshData() {
        if (!isLoading) {
            // initRcv has already shown the loading view. Clearing isFirst here stops later
            // pull-to-refresh calls from replacing the content with it.
            if (isFirst) {
                isFirst = false;
                xrecyclerContentLayout.showLoading();
            }
            // Leaves currentPage at 1, so the reply replaces the rows and refills the header.
            currentPage = 0;
            currentPage++;
            companyInfoNet.getCompanyInfoList(handler, HANDLER_COMPANY_LIST_MSG, currentPage, pageSize);
            isLoading = true;
            // stop the refresh indicator after a timeout
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check covers the case where the timeout fires after the view has
                    // been unbound.
                    if (xrecyclerContentLayout != null) {
                        xrecyclerContentLayout.getSwipeRefreshLayout().setRefreshing(false);
                    }
                    // If the reply arrived within 5 seconds, isLoading is already false and only
                    // the refresh indicator is stopped. Otherwise the request counts as failed,
                    // and the next refresh may send again.
                    if (isLoading) {
                        isLoading = false;
                        xrecyclerContentLayout.showError();
                    }
                }
            }, 5000);
        }
    }

    /**
     * Requests the page that onLoadMore has just stored in currentPage.
     */
    private void loadMoreData() {
        companyInfoNet.getCompanyInfoList(handler, HANDLER_COMPANY_LIST_MSG, currentPage, pageSize);
        isLoading = true;
    }

    private void loadData(List<CompanyInfo> companyInfos) {
        // Example: page 1 with 30 rows sets the grid to 30 rows, and page 2 adds 30 more for 60.
        if (currentPage > 1) {
            rcvAdp.addData(companyInfos);
        } else {
            rcvAdp.setData(companyInfos);
        }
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
        // Releases the bound views. After this the fields may not be used until onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending timeouts and replies, which would keep the fragment alive.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds the fragment and stores the given text under CONTENT in its arguments.
     */
    public static CompanyListFrag newInstance(String content) {
        CompanyListFrag fragment = new CompanyListFrag();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the fragment through a weak reference, so pending replies and timeouts do not keep it
     * in memory.
     */
    private static class CompanyListHandler extends Handler {
        private WeakReference<CompanyListFrag> weakReference;

        public CompanyListHandler(CompanyListFrag fragment) {
            weakReference = new WeakReference<CompanyListFrag>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CompanyListFrag fragment = weakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case HANDLER_COMPANY_LIST_MSG:
                        // Cleared first, so the pending timeout sees that a reply came back and
                        // does not show the error view.
                        fragment.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<CompanyInfo> companyInfos = (List<CompanyInfo>) requestInfo.getObject();
                            fragment.maxPage = requestInfo.getTotalPage();
                            // Only page 1 can change the header. Later pages are just appended.
                            if (fragment.currentPage == 1) {
                                // the first three companies are shown in the header
                                if (companyInfos.size() >= 3) {
                                    List<CompanyInfo> topCompanys = new ArrayList<>();
                                    topCompanys.add(companyInfos.get(0));
                                    topCompanys.add(companyInfos.get(1));
                                    topCompanys.add(companyInfos.get(2));
                                    fragment.headLayout.setCompanyInfoList(topCompanys);
                                }
                                // The whole page still goes to the grid, the first three included.
                                // With fewer than three companies, the header keeps what it showed
                                // before.
                                fragment.loadData(companyInfos);
                            } else {
                                fragment.loadData(companyInfos);
                            }
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            if (fragment.xrecyclerContentLayout != null && fragment.rcvAdp.getItemCount() == 0) {
                                // A failure keeps any rows already shown. Only an empty grid
                                // switches to the error view, and tapping it retries.
                                fragment.xrecyclerContentLayout.showError();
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
