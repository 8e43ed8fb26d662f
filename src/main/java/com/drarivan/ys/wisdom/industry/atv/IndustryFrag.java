/*
 * Hosts two child fragments in a ViewPager, with two text tabs above it. onCreateView inflates and
 * binds the layout, makes the toolbar the activity's action bar, fills the page list, sets the
 * adapter and keeps the tab state in step with the pager. A tap on a tab moves the pager, and a
 * page change calls setTitle, so both paths end in the same selected tab. The Unbinder made in
 * onCreateView is released in onDestroyView.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.XFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：产业（包括茶业科技、用户管理）
 */
public class IndustryFrag extends Fragment {
    @BindView(R.id.title1_txt)
    TextView title1Txt;
    @BindView(R.id.title2_txt)
    TextView title2Txt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentVpr)
    ViewPager contentVpr;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView assumes a view was created.
     */
    Unbinder unbinder;

    public static final String CONTENT = "content";
    /**
     * Created on the first onCreateView only and reused after that, along with the child
     * FragmentManager and list it was built with.
     */
    XFragmentAdapter adapter = null;
    /**
     * Refilled in each onCreateView; indices 0 and 1 must match the order of titles and the tab
     * indices used by setTitle and onViewClicked.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Handed to the adapter as page titles, in the same order as fragmentList.
     */
    String[] titles = {"茶业科技", "用户管理"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in its host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params on frag_industry's root are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.frag_industry, null);
        // Binding must come before the toolbar is used below, and the host must be an
        // AppCompatActivity for the casts that follow.
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity) this.getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle("");

        // Cleared first because the list outlives onDestroyView; without this, a second
        // onCreateView would leave four pages in it.
        fragmentList.clear();
        fragmentList.add(TeaIndustryListFrag.newInstance(""));
        fragmentList.add(MineFrag.newInstance(""));

        // Only the first onCreateView builds the adapter; later calls reuse it.
        if (adapter == null)
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, titles);

        contentVpr.setAdapter(adapter);
        // A limit of 1 with two pages keeps both pages created once the pager has laid out.
        contentVpr.setOffscreenPageLimit(1);
        contentVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 selects the first tab; any other position selects the second.
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added after setAdapter and does not fire for the starting page, so the
        // first tab is marked selected here by hand.
        setTitle(0);
        return view;
    }

    /**
     * Any index other than 0, such as 1, marks title2Txt selected and title1Txt not selected.
     */
    private void setTitle(int index) {
        if (index == 0) {
            title1Txt.setSelected(true);
            title2Txt.setSelected(false);
        } else {
            title1Txt.setSelected(false);
            title2Txt.setSelected(true);
        }
    }

    @OnClick({R.id.title1_txt, R.id.title2_txt})
    public void onViewClicked(View view) {
        // Ids other than the two tabs fall through without changing the page.
        switch (view.getId()) {
            case R.id.title1_txt:
                contentVpr.setCurrentItem(0);
                break;
            case R.id.title2_txt:
                contentVpr.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields ButterKnife set; relies on onCreateView having run so unbinder is
        // not null.
        unbinder.unbind();
    }

    /**
     * Stores content in the arguments bundle under CONTENT, so the value is kept when the system
     * re-creates the fragment.
     */
    public static IndustryFrag newInstance(String content) {
        IndustryFrag fragment = new IndustryFrag();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }
}
