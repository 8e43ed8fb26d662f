// Stand-in for BaseViewPagerAdapter of the com.kcode.autoscrollviewpager library, written from the
// app's calls alone (atv/CompanyHeadLayout): the pages of an AutoScrollViewPager banner.
package com.kcode.autoscrollviewpager.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is an image with a subtitle below it. The pages repeat the data LOOP times, so the
 * banner can go on turning in both directions; page p shows item p % size.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    static final int LOOP = 1000;

    private Context context;
    private OnAutoViewPagerItemClickListener listener;
    List<T> data = new ArrayList<T>();
    /** The pager this adapter was given to, told when the data changes. */
    AutoScrollViewPager pager;

    public BaseViewPagerAdapter(Context context, OnAutoViewPagerItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void loadImage(ImageView imageView, int position, T item);

    public abstract void setSubTitle(TextView subTitle, int position, T item);

    /**
     * Shows a copy of the list; an empty list shows no page.
     */
    public void init(List<T> list) {
        data = new ArrayList<T>(list);
        notifyDataSetChanged();
        if (pager != null) {
            pager.dataChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size() * LOOP;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int index = position % data.size();
        final T item = data.get(index);
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView subTitle = new TextView(context);
        page.addView(subTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        loadImage(imageView, index, item);
        setSubTitle(subTitle, index, item);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(index, item);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after init.
        return POSITION_NONE;
    }

    void pageSelected(int position) {
        listener.onPageSelected(position);
    }

    public interface OnAutoViewPagerItemClickListener {
        /** position is the index of the item in the list given to init. */
        void onItemClick(int position, Object data);

        /** position is the pager's page; it is never called while the list is empty. */
        void onPageSelected(int position);
    }
}
