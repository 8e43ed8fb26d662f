/*
 * Shows a paged list of tea industry entries in an XRecyclerView. refreshData requests page 1, and
 * loadMoreData requests the page the view asks for; both give TeaIndustryInfoNet the static
 * handler and HANDLER_TEA_INDUSTRY_LIST_MSG. The reply arrives as a RequestInfo. The handler
 * clears isLoading, stores the total page count in maxPage and passes the list to loadData, which
 * replaces the adapter data for page 1 and appends it for later pages. A refresh runs on every
 * onResume and from pull-to-refresh, the error view and the empty view.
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
import com.drarivan.ys.wisdom.industry.adapter.TeaIndustryListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.TeaIndustryInfo;
import com.drarivan.ys.wisdom.industry.http.TeaIndustryInfoNet;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 企业展示列表Frag
 */
public class TeaIndustryListFrag extends Fragment {
    /**
     * The Bundle key under which newInstance stores its content argument.
     */
    public static final String CONTENT = "content";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;

    private static final int HANDLER_TEA_INDUSTRY_LIST_MSG = 1;
    private static final int HANDLER_CHECK_BUSINESS_MSG = 2;

    //recyclerView
    ErrorView errorView = null;
    EmptyView emptyView = null;
    XRecyclerView xRecyclerView;

    TeaIndustryListRcvAdp rcvAdp;

    /**
     * Every request asks for 10 items per page.
     */
    private int pageSize = 10;
    //当前页码
    int currentPage = 1;
    //最大页码
    int maxPage = 1;
    /**
     * Set to true when a request is sent and cleared when its reply is handled. refreshData does
     * nothing while it is true; loadMoreData does not check it.
     */
    private boolean isLoading = false;
    private boolean isFirst = true;

    /**
     * Sends requests and posts each reply to the handler passed in, with the given message code.
     */
    TeaIndustryInfoNet teaIndustryInfoNet = new TeaIndustryInfoNet();


    Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, not onCreateView, so the handler survives view recreation. Every
        // list request sends its reply here as HANDLER_TEA_INDUSTRY_LIST_MSG.
        handler = new TeaIndustryListHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_tea_industry_list, null);
        // Binding happens right after inflation, because titleTxt and initRcv both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, v);
        titleTxt.setText("企业展示");
        initRcv();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment reloads page 1 unless a request is
        // still pending.
        refreshData();
    }

    /**
     * @return void 返回类型
     * @Title: initRcv
     * @Description: 初始化 RecyclerView
     */
    private void initRcv() {
        rcvAdp = new TeaIndustryListRcvAdp(getActivity());
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // Sets a vertical layout, a divider drawn in the atv_bg colour at the divider_line_5dp
        // size, and the adapter in one chain.
        xRecyclerView.verticalLayoutManager(getActivity()).horizontalDivider(R.color.atv_bg, R.dimen.divider_line_5dp).setAdapter(rcvAdp);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                // Stores the page the view requests before loading, because loadData appends only
                // when currentPage is greater than 1.
                currentPage = page;
                loadMoreData();
            }
        });

        // Sets NoMoreView as the load-more footer.
        xRecyclerView.loadMoreFooterView(new NoMoreView(getActivity()));
        xRecyclerView.setRefreshEnabled(true);
        // 自定义错误
        errorView = new ErrorView(getActivity());
        // 自定义空显示view
        emptyView = new EmptyView(getActivity());
        // The error and empty views both retry by calling refreshData, so their taps are also
        // ignored while a request is pending.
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
        // Starts in the loading state until the first reply switches the layout to content or
        // empty.
        xrecyclerContentLayout.showLoading();
    }

    /**
     * @return void 返回类型
     * @Title: refreshData
     * @Description: 刷新数据
     */
    private void refreshData() {
        if (!isLoading) {
            // The two steps leave currentPage at 1, so loadData replaces the adapter data instead
            // of appending.
            currentPage = 0;
            currentPage++;
            teaIndustryInfoNet.getTeaIndustryList(handler, HANDLER_TEA_INDUSTRY_LIST_MSG, currentPage, pageSize);
            isLoading = true;
        }
    }

    /**
     * @return void 返回类型
     * @Title: loadMoreData
     * @Description: 加载更多
     */
    private void loadMoreData() {
        // Uses the currentPage set by onLoadMore. For example, page 3 appends its items after
        // pages 1 and 2.
        teaIndustryInfoNet.getTeaIndustryList(handler, HANDLER_TEA_INDUSTRY_LIST_MSG, currentPage, pageSize);
        isLoading = true;
    }

    /**
     * 填入加载获取的数据，数据集合在adapter当中
     *
     * @param teaIndustryInfos
     */
    private void loadData(List<TeaIndustryInfo> teaIndustryInfos) {
        // Example: page 1 calls setData and replaces the list; page 2 calls addData and adds 10
        // more rows after the existing ones.
        if (currentPage > 1) {
            rcvAdp.addData(teaIndustryInfos);
        } else {
            rcvAdp.setData(teaIndustryInfos);
        }
        // A reply can arrive after onDestroyView, once unbind has cleared the bound views, so the
        // layout is touched only while it is still bound.
        if (xrecyclerContentLayout != null) {
            // Depends on the adapter's total count, not the size of this page, so an empty later
            // page still shows the earlier content.
            if (rcvAdp.getItemCount() > 0) {
                xrecyclerContentLayout.showContent();
            } else {
                xrecyclerContentLayout.showEmpty();
            }
            // Gives the view the page just loaded and the total from the latest reply. For
            // example, currentPage 2 with maxPage 2 marks the last page.
            xrecyclerContentLayout.getRecyclerView()
                    .setPage(currentPage, maxPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the fragment with its argument already in a Bundle via setArguments.
     */
    public static TeaIndustryListFrag newInstance(String content) {
        Bundle args = new Bundle();
        TeaIndustryListFrag fragment = new TeaIndustryListFrag();
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A static class that holds the fragment only weakly, so a pending network reply does not keep
     * a destroyed fragment alive.
     */
    private static class TeaIndustryListHandler extends Handler {
        WeakReference<TeaIndustryListFrag> weakReference;

        public TeaIndustryListHandler(TeaIndustryListFrag frag) {
            weakReference = new WeakReference<TeaIndustryListFrag>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TeaIndustryListFrag frag = weakReference.get();
            if (frag != null) {
                switch (msg.what) {
                    case HANDLER_TEA_INDUSTRY_LIST_MSG:
                        // Cleared before the success check, so a failed request also frees
                        // refreshData to run again.
                        frag.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<TeaIndustryInfo> teaIndustryInfos = (List<TeaIndustryInfo>) requestInfo.getObject();
                            // Updated before loadData, because loadData passes maxPage to setPage.
                            frag.maxPage = requestInfo.getTotalPage();
                            //测试打印数据
                            for (TeaIndustryInfo teaIndustryInfo : teaIndustryInfos) {
                                LogUtil.LogD("teaIndustryInfo:" + teaIndustryInfo.toString());
                            }
                            frag.loadData(teaIndustryInfos);
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            // On failure the items already shown are kept. The empty state appears
                            // only when the adapter holds nothing.
                            if (frag.xrecyclerContentLayout != null && frag.rcvAdp.getItemCount() == 0) {
                                frag.xrecyclerContentLayout.showEmpty();
                            }
                        }
                        break;
                }
            }
        }
    }
}
