/*
 * Hosts a two-page pager under a toolbar, with two title text views acting as tabs for a company
 * list page and a business list page. onCreateView installs the toolbar as the activity's action
 * bar, rebuilds the page list, attaches the adapter and marks the first title selected. Swipes
 * reach setTitle through the page listener, and title taps move the pager, which fires that
 * listener in turn. The selected state of the two title views is the only tab indicator kept.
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
 * 描述：商务（包括企业展示、电子商务等）
 */
public class CommerceFrag extends Fragment {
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
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views are not held past the view's life.
     */
    Unbinder unbinder;

    public static final String CONTENT = "content";
    XFragmentAdapter adapter = null;
    /**
     * Handed to the adapter; onCreateView clears and refills it each time the view is built, so
     * afterwards it holds two pages in the same order as titles.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = {"企业展示", "电子商务"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options-menu callbacks from its host activity.
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.frag_commerce, null);
        unbinder = ButterKnife.bind(this, view);
        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) this.getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle("");
        // The list field outlives the view, so clearing first keeps pages from piling up when the
        // view is created again.
        fragmentList.clear();
        fragmentList.add(CompanyListFrag.newInstance(""));
        fragmentList.add(BusinessListFrag.newInstance(""));

        // Built only once and kept across view recreations, holding the same list object that the
        // lines above refill.
        if (adapter == null)
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, titles);

        contentVpr.setAdapter(adapter);
        // With two pages, a limit of one keeps both pages alive whichever is shown.
        contentVpr.setOffscreenPageLimit(1);
        contentVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the first title as selected to match the pager's starting page.
        setTitle(0);
        return view;
    }


    /**
     * Index 0 selects the first title; any other index, here only 1, selects the second.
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


    /**
     * A tap only moves the pager; the highlight changes when onPageSelected calls setTitle.
     */
    @OnClick({R.id.title1_txt, R.id.title2_txt})
    public void onViewClicked(View view) {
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
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores content in the arguments bundle under CONTENT; nothing else is set up.
     */
    public static CommerceFrag newInstance(String content) {
        CommerceFrag fragment = new CommerceFrag();

        Bundle args = new Bundle();
        args.putString(CONTENT, content);

        fragment.setArguments(args);

        return fragment;
    }

}
