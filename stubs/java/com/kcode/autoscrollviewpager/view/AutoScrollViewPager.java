// Stand-in for AutoScrollViewPager of the com.kcode.autoscrollviewpager library, written from the
// app's calls alone (atv/CompanyHeadLayout): a banner whose pages turn by themselves, with a row
// of points that follows the page.
package com.kcode.autoscrollviewpager.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A ViewPager with a row of points at its bottom. The page turns every INTERVAL ms while the view
 * is attached; a turn by hand starts the wait again.
 */
public class AutoScrollViewPager extends FrameLayout {
    private static final long INTERVAL = 4000;

    /** Screen density, for the size of the points. */
    public static float density = 1;

    private ViewPager viewPager;
    private LinearLayout pointLayout;
    private BaseViewPagerAdapter adapter;
    private Handler handler = new Handler();
    private boolean attached = false;

    private Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                viewPager.setCurrentItem(adapter.data.size() * BaseViewPagerAdapter.LOOP / 2, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        addView(pointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (adapter.getCount() > 0) {
                    adapter.pageSelected(position);
                }
                scheduleTurn();
            }
        });
    }

    public void setAdapter(BaseViewPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        viewPager.setAdapter(adapter);
        dataChanged();
    }

    /**
     * Marks point index and leaves the others plain.
     */
    public void updatePointView(int index) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable point = new GradientDrawable();
            point.setShape(GradientDrawable.OVAL);
            point.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(point);
        }
    }

    /**
     * One point per item; the banner starts on the first item, in the middle of the pages.
     */
    void dataChanged() {
        int size = adapter.data.size();
        pointLayout.removeAllViews();
        int pointSize = (int) (6 * density);
        pointLayout.setPadding(0, 0, 0, pointSize);
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
            params.leftMargin = pointSize / 2;
            params.rightMargin = pointSize / 2;
            pointLayout.addView(new View(getContext()), params);
        }
        if (size > 0) {
            viewPager.setCurrentItem(size * BaseViewPagerAdapter.LOOP / 2, false);
            updatePointView(0);
        }
        scheduleTurn();
    }

    private void scheduleTurn() {
        handler.removeCallbacks(turnRunnable);
        if (attached && adapter != null && adapter.data.size() > 1) {
            handler.postDelayed(turnRunnable, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        handler.removeCallbacks(turnRunnable);
    }
}
