/*
 * Loads the scene list a page at a time through MonitorNet.getRealSceneList and shows it in an
 * XRecyclerView. Page 1 is requested on every resume, on pull-to-refresh and from the retry text
 * of the error and empty views; later pages come from load-more. All replies go to
 * SceneListHandler, which clears isLoading, records the total page count and passes the items to
 * loadData. loadData replaces or appends depending on currentPage, then updates the layout and the
 * recycler's paging. The handler is created in onCreate, so it exists before onResume makes the
 * first request.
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
import com.drarivan.ys.wisdom.industry.adapter.SceneListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.RealSceneInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.MonitorNet;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Paged list of scenes with pull-to-refresh and load-more. Network replies arrive through
 * SceneListHandler and switch the layout between loading, content and empty.
 */
public class SceneFrag extends Fragment {
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xrecyclerContentLayout;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound fields.
     */
    Unbinder unbinder;
    /**
     * The key newInstance uses to store its argument.
     */
    public static final String CONTENT = "content";

    SceneListRcvAdp rcvAdp;
    XRecyclerView xRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_scene, null);
        unbinder = ButterKnife.bind(this, view);
        titleTxt.setText("茶园风光");
        initRcv();
        return view;
    }

    /**
     * Both views retry by calling refreshData, so a retry always starts again from page 1.
     */
    ErrorView errorView = null;
    EmptyView emptyView = null;

    /**
     * Ten items per request. currentPage counts from 1, and maxPage comes from each successful
     * reply's total page count.
     */
    private int pageSize = 10;
    int currentPage = 1;
    int maxPage = 1;

    private void initRcv() {
        rcvAdp = new SceneListRcvAdp(getActivity());
        xrecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xrecyclerContentLayout.getRecyclerView();
        // verticalLayoutManager returns the recycler itself, which is why setAdapter can be
        // chained onto it.
        xRecyclerView.verticalLayoutManager(getActivity()).setAdapter(rcvAdp);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                // The page number from the recycler is stored before the request, because loadData
                // later uses currentPage to decide between appending and replacing.
                currentPage = page;
                loadMoreData();
            }
        });
        xRecyclerView.loadMoreFooterView(new NoMoreView(getActivity()));
        xRecyclerView.setRefreshEnabled(true);
        errorView = new ErrorView(getActivity());
        emptyView = new EmptyView(getActivity());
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
        // The loading view stays up until the first reply calls showContent or showEmpty.
        xrecyclerContentLayout.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1, which replaces the list.
        refreshData();
    }
    /**
     * Set after each request and cleared by the handler. It stops refreshData from starting a
     * second request while one is in flight.
     */
    private boolean isLoading = false;
    private boolean isFirst = true;

    private void refreshData() {
        if (!isLoading) {
            // Resets the page to 1. For example, after loading up to page 3, a refresh sets
            // currentPage to 1, so the reply goes to setData and replaces the items.
            currentPage = 0;
            currentPage++;
            monitorNet.getRealSceneList(handler, HANDLER_SCENE_LIST_MSG, currentPage, pageSize);
            isLoading = true;
        }
    }

    private void loadMoreData() {
        // Reuses the currentPage that onLoadMore has just set.
        monitorNet.getRealSceneList(handler, HANDLER_SCENE_LIST_MSG, currentPage, pageSize);
        isLoading = true;
    }

    private void loadData(List<RealSceneInfo> realSceneInfos) {
        // The choice uses currentPage at the time the reply is handled. A page 2 reply is
        // appended, and a page 1 reply replaces the list.
        if (currentPage > 1) {
            rcvAdp.addData(realSceneInfos);
        } else {
            rcvAdp.setData(realSceneInfos);
        }
        // The field is null after onDestroyView, so a reply arriving without a view updates only
        // the adapter.
        if (xrecyclerContentLayout != null) {
            // The count is taken after adding, so an empty page 2 still shows content when page 1
            // had items.
            if (rcvAdp.getItemCount() > 0) {
                xrecyclerContentLayout.showContent();
            } else {
                xrecyclerContentLayout.showEmpty();
            }
            // Both numbers go to the recycler so it can compare the current page with the total
            // when load-more is triggered.
            xrecyclerContentLayout.getRecyclerView().setPage(currentPage, maxPage);
        }
    }

    private static final int HANDLER_SCENE_LIST_MSG = 1;
    private static final int HANDLER_CHECK_BUSINESS_MSG = 2;
    Handler handler;
    MonitorNet monitorNet = new MonitorNet();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onResume, so refreshData always has a handler to
        // pass.
        handler = new SceneListHandler(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The argument travels in the fragment's arguments Bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static SceneFrag newInstance(String content) {
        SceneFrag fragment = new SceneFrag();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * A static class holding only a weak reference, so pending replies do not keep the fragment
     * reachable.
     */
    private static class SceneListHandler extends Handler {
        WeakReference<SceneFrag> weakReference;

        public SceneListHandler(SceneFrag frag) {
            weakReference = new WeakReference<SceneFrag>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SceneFrag frag = weakReference.get();
            if (frag != null) {
                switch (msg.what) {
                    case HANDLER_SCENE_LIST_MSG:
                        // Cleared on both success and failure, so a later refresh is never
                        // blocked.
                        frag.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            // An unchecked cast that relies on getRealSceneList putting a list of
                            // RealSceneInfo in the reply.
                            List<RealSceneInfo> list = (List<RealSceneInfo>) requestInfo.getObject();
                            // Updated before loadData so that setPage receives the new total.
                            frag.maxPage = requestInfo.getTotalPage();
                            for(RealSceneInfo realSceneInfo:list){
                                LogUtil.LogD("realSceneInfo:"+realSceneInfo.toString());
                            }
                            frag.loadData(list);
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            // Items already shown stay visible after a failure. The empty view
                            // appears only when nothing has loaded yet, and its retry text offers
                            // a reload.
                            if (frag.xrecyclerContentLayout != null && frag.rcvAdp.getItemCount() == 0)
                                frag.xrecyclerContentLayout.showEmpty();
                        }
                        break;
                }
            }
        }
    }

}
