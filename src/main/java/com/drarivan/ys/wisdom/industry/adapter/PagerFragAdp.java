/*
 * Serves a fixed list of fragments to a ViewPager, using list order for page order and the list's
 * size for the page count.
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 碎片列表的 ViewPager 适配器
 */
public class PagerFragAdp extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public PagerFragAdp(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The list is kept, not copied, so changes to it affect getCount and getItem.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
