// Stand-in for XRecyclerContentLayout of the cn.droidlover.xrecyclerview list library, written
// from the app's calls alone: pull-to-refresh around an XRecyclerView, with loading, error, empty
// and content states that show one child at a time.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds its own SwipeRefreshLayout and XRecyclerView. Rows arriving through the list's adapter
 * end the refresh and show the content, or the empty view when there is nothing to show.
 */
public class XRecyclerContentLayout extends FrameLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    /** The child shown now; the swipe layout stands for the content. */
    private View shownView;

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new XRecyclerView(context);
        recyclerView.contentLayout = this;
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView.onRefreshAndLoadMoreListener != null) {
                    recyclerView.onRefreshAndLoadMoreListener.onRefresh();
                }
            }
        });
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shownView = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadingView(View view) {
        loadingView = replace(loadingView, view);
    }

    public void errorView(View view) {
        errorView = replace(errorView, view);
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(swipeRefreshLayout);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /** Called by the list when its adapter's rows change. */
    void dataChanged(boolean hasRows) {
        show(hasRows ? swipeRefreshLayout : emptyView);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (shownView == old) {
            shownView = view;
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(shownView);
        return view;
    }

    /**
     * Shows only the given child and stops the refresh spinner.
     */
    private void show(View view) {
        shownView = view;
        swipeRefreshLayout.setRefreshing(false);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }
}
