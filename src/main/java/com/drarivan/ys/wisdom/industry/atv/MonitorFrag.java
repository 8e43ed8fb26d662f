/*
 * Shows a vertical list of monitor videos, reloaded from the network on every resume and on
 * pull-to-refresh. MonitorNet sends its reply as a message to a static handler holding a weak
 * reference to the fragment. That handler fills the adapter on success, or shows a toast and the
 * error view on failure. Paging state is kept in currentPage and maxPage, and a refresh always
 * sets the page back to 1.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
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
import com.drarivan.ys.wisdom.industry.adapter.MonitorVideoListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.MonitorNet;
import com.drarivan.ys.wisdom.industry.inter.TxtClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class MonitorFrag extends Fragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.xrecycler_content_layout)
    XRecyclerContentLayout xRecyclerContentLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound views are null.
     */
    Unbinder unbinder;

    MonitorVideoListRcvAdp monitorVideoListRcvAdp;
    XRecyclerView xRecyclerView;
    private Handler handler;

    ErrorView errorView = null;
    EmptyView emptyView = null;
    /**
     * Checked by refreshData and cleared by the handler on every reply, success or failure.
     */
    private boolean isLoading = false;

    /**
     * Argument key under which newInstance stores its content string.
     */
    public static final String CONTENT = "content";
    /**
     * Message code for the video list reply; the handler only reacts to this value.
     */
    private static final int HANDLER_MSG_GET_MONITOR_LIST = 1;

    /**
     * A refresh sets currentPage to 1, so loadData replaces the list instead of appending to it.
     */
    int currentPage = 1;
    /**
     * Passed with the current page to the recycler view's setPage.
     */
    int maxPage = 1;

    MonitorNet monitorNet = new MonitorNet();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, not onCreateView, so the one handler outlives view rebuilds until
        // onDestroy.
        handler = new MonitorVideoListHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.frag_monitor, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        titleTxt.setText("景观实景");
        initRcv();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment comes back to the foreground.
        refreshData();
    }

    private void initRcv() {
        monitorVideoListRcvAdp = new MonitorVideoListRcvAdp(getActivity());
        xRecyclerContentLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        xRecyclerView = xRecyclerContentLayout.getRecyclerView();
        xRecyclerView.verticalLayoutManager(getActivity()).setAdapter(monitorVideoListRcvAdp);
        xRecyclerView.horizontalDivider(R.color.atv_bg, R.dimen.divider_line_5dp);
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
        // Tapping the error or empty view retries through refreshData.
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
        xRecyclerContentLayout.loadingView(new LoadingView(getActivity()));
        xRecyclerContentLayout.errorView(errorView);
        xRecyclerContentLayout.emptyView(emptyView);
        // Shows the loading view until the first reply is handled.
        xRecyclerContentLayout.showLoading();
    }

    private void refreshData() {
        if (isLoading) {
            return;
        }
        // Resetting the page here makes the reply go to setData rather than addData.
        currentPage = 1;
        // No page number is sent; the result arrives later on the handler.
        monitorNet.getMonitorVideoList(handler, HANDLER_MSG_GET_MONITOR_LIST);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the handler checks before touching them.
        unbinder.unbind();
    }

    private void loadData(int page, List<MonitorVideoInfo> monitorVideoList) {
        // Example: with currentPage 1 the list is replaced; only a page of 2 or more would append.
        if (page > 1) {
            monitorVideoListRcvAdp.addData(monitorVideoList);
        } else {
            monitorVideoListRcvAdp.setData(monitorVideoList);
        }
        // Tells the recycler view which page is showing and the last page number.
        xRecyclerContentLayout.getRecyclerView().setPage(page, maxPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued reply so none is handled after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static with a weak reference, so a pending reply does not keep a destroyed fragment in
     * memory.
     */
    private static class MonitorVideoListHandler extends Handler {
        private WeakReference<MonitorFrag> weakReference;

        public MonitorVideoListHandler(MonitorFrag fragment) {
            this.weakReference = new WeakReference<MonitorFrag>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MonitorFrag fragment = weakReference.get();
            // A reply that comes after onDestroyView finds no views; onResume loads the list again.
            if (fragment != null && fragment.xRecyclerContentLayout != null) {
                switch (msg.what) {
                    case HANDLER_MSG_GET_MONITOR_LIST:
                        // Cleared before the success check so a failed reply also lets the next
                        // refresh through.
                        fragment.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<MonitorVideoInfo> monitorVideoList = (List<MonitorVideoInfo>) requestInfo.getObject();
                            // currentPage is still the value refreshData set, so this call
                            // replaces the list.
                            fragment.loadData(fragment.currentPage, monitorVideoList);
                            for (MonitorVideoInfo videoInfo : monitorVideoList) {
                                LogUtil.LogD("监控摄像头：" + videoInfo.toString());
                            }
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                            // The error view replaces the list; tapping it starts another refresh.
                            fragment.xRecyclerContentLayout.showError();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 创建碎片对象并传入内容参数
     *
     * @param content 参数
     * @return 碎片对象
     */
    public static MonitorFrag newInstance(String content) {
        // The content string goes into the arguments bundle under CONTENT, which the framework
        // keeps when it recreates the fragment.
        MonitorFrag fragment = new MonitorFrag();
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;
    }


}
