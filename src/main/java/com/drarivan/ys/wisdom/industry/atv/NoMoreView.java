/*
 * Footer view for the recycler's load-more callbacks. It inflates a progress bar and a text view,
 * shows both while a page loads, hides itself when more pages remain, and when none remain shows
 * the text alone with the progress bar hidden.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.LoadMoreUIHandler;

import com.drarivan.ys.wisdom.industry.R;

public class NoMoreView extends RelativeLayout implements LoadMoreUIHandler {
    private TextView mNoMMoreTxt;
    private ProgressBar mProgressBar;

    public NoMoreView(Context context) {
        this(context, null);
    }

    public NoMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the layout is inflated into this view itself, so pbr and txt
     * are found among its children.
     */
    public NoMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_no_more, this);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbr);
        mNoMMoreTxt = (TextView) view.findViewById(R.id.txt);
    }

    @Override
    public void onLoading() {
        setVisibility(View.VISIBLE);
        mNoMMoreTxt.setText("加载中");
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinish(boolean hasMore) {
        if (hasMore) {
            setVisibility(GONE);
        } else {
            setVisibility(View.VISIBLE);
            mNoMMoreTxt.setText("没有更多数据");
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
