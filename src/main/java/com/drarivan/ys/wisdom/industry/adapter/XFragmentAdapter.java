/*
 * Pages a fixed list of fragments in a ViewPager, using titles[i] as the tab title of
 * fragmentList.get(i).
 */
package com.drarivan.ys.wisdom.industry.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的碎片 ViewPager 适配器
 */
public class XFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Both references are kept as passed. titles needs at least as many entries as fragmentList,
     * or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private List<Fragment> fragmentList;
    private String[] titles;

    public XFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
