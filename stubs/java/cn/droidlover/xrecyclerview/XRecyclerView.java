// Stand-in for XRecyclerView of the cn.droidlover.xrecyclerview list library, written from the
// app's calls alone: a RecyclerView with layout-manager and divider helpers, header rows, a
// load-more footer and a refresh/load-more listener.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's adapter is wrapped, so header and footer rows never change its getItemCount and its
 * positions stay data indexes. Load-more fires when the last row is on screen and
 * currentPage < totalPage, asking for page currentPage + 1.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER = -1000;

    /** Set by the XRecyclerContentLayout that holds this list; null for a list on its own. */
    XRecyclerContentLayout contentLayout;
    OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener;

    private RecyclerView.Adapter adapter;
    private WrapAdapter wrapAdapter;
    private List<View> headerViews = new ArrayList<View>();
    /** Holds the footer, so a footer that hides itself (GONE) takes no room. */
    private FrameLayout footerLayout;
    private LoadMoreUIHandler loadMoreUIHandler;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore = false;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    /**
     * Header and footer rows take the whole row; the lookup is asked at layout time, so headers
     * added later are covered too.
     */
    public XRecyclerView gridLayoutManager(Context context, final int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrapAdapter != null && wrapAdapter.getItemViewType(position) <= TYPE_FOOTER ? spanCount : 1;
            }
        });
        setLayoutManager(manager);
        return this;
    }

    /** A line of the given colour and thickness below each row. */
    public XRecyclerView horizontalDivider(int colorRes, int dimenRes) {
        addItemDecoration(new Divider(ContextCompat.getColor(getContext(), colorRes),
                getResources().getDimensionPixelSize(dimenRes), false));
        return this;
    }

    /** A line of the given colour and thickness to the right of each row. */
    public XRecyclerView verticalDivider(int colorRes, int dimenRes) {
        addItemDecoration(new Divider(ContextCompat.getColor(getContext(), colorRes),
                getResources().getDimensionPixelSize(dimenRes), true));
        return this;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        wrapAdapter = new WrapAdapter();
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                dataChanged();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the view as the last row and drives it as the load-more footer; null removes it.
     */
    public void loadMoreFooterView(View view) {
        loadMoreUIHandler = view instanceof LoadMoreUIHandler ? (LoadMoreUIHandler) view : null;
        if (view == null) {
            footerLayout = null;
        } else {
            footerLayout = new FrameLayout(getContext());
            footerLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (loadMoreUIHandler != null) {
                loadMoreUIHandler.onLoadFinish(totalPage > currentPage);
            }
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records the page shown and the number of pages; load-more stays armed while
     * currentPage < totalPage.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadFinish(totalPage > currentPage);
        }
    }

    /** Switches pull-to-refresh of the surrounding XRecyclerContentLayout. */
    public void setRefreshEnabled(boolean enabled) {
        if (contentLayout != null) {
            contentLayout.getSwipeRefreshLayout().setEnabled(enabled);
        }
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.onRefreshAndLoadMoreListener = listener;
    }

    /**
     * New rows end a load-more and a pull-to-refresh.
     */
    private void dataChanged() {
        loadingMore = false;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadFinish(totalPage > currentPage);
        }
        wrapAdapter.notifyDataSetChanged();
        if (contentLayout != null) {
            contentLayout.dataChanged(adapter.getItemCount() > 0 || !headerViews.isEmpty());
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (onRefreshAndLoadMoreListener == null || loadingMore || currentPage >= totalPage
                || adapter == null || adapter.getItemCount() == 0
                || (contentLayout != null && contentLayout.getSwipeRefreshLayout().isRefreshing())
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 1 - (footerLayout == null ? 0 : 1)) {
            loadingMore = true;
            if (loadMoreUIHandler != null) {
                loadMoreUIHandler.onLoading();
            }
            onRefreshAndLoadMoreListener.onLoadMore(currentPage + 1);
        }
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    /**
     * Header rows, then the app's rows, then the footer row.
     */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return headerViews.size() + adapter.getItemCount() + (footerLayout == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER - position;
            }
            int dataPosition = position - headerViews.size();
            if (dataPosition < adapter.getItemCount()) {
                return adapter.getItemViewType(dataPosition);
            }
            return TYPE_FOOTER;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType > TYPE_FOOTER) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            View view = viewType == TYPE_FOOTER ? footerLayout : headerViews.get(TYPE_HEADER - viewType);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() > TYPE_FOOTER) {
                adapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }

    private static class Divider extends ItemDecoration {
        private final Paint paint = new Paint();
        private final int size;
        private final boolean vertical;

        Divider(int color, int size, boolean vertical) {
            paint.setColor(color);
            this.size = size;
            this.vertical = vertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (vertical) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (vertical) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                } else {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                }
            }
        }
    }
}
