/*
 * Fragment with its own toolbar and two title tabs above a ViewPager that holds a MonitorFrag and
 * a SceneFrag. Selecting a page marks the matching title as selected, and clicking a title moves
 * the pager, so the two stay in step. Views are bound in onCreateView and unbound in
 * onDestroyView.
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

public class RealSceneFrag extends Fragment {
        public final static String CONTENT = "content";
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        Unbinder unbinder;
        @BindView(R.id.title1_txt)
        TextView title1Txt;
        @BindView(R.id.title2_txt)
        TextView title2Txt;
        @BindView(R.id.contentVpr)
        ViewPager contentVpr;
        @BindView(R.id.coordinator_layout)
        CoordinatorLayout coordinatorLayout;
        @BindView(R.id.appbar_layout)
        AppBarLayout appbarLayout;

        XFragmentAdapter adapter = null;
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        /**
         * Matched by index with fragmentList and passed together with it to XFragmentAdapter.
         */
        String[] titles = {"企业展示", "电子商务"};

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Lets this fragment take part in the options menu of the host, whose action bar
            // becomes this fragment's toolbar.
            setHasOptionsMenu(true);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.frag_real_scene, null);
            unbinder = ButterKnife.bind(this, view);
            // The toolbar is installed as the host's support action bar; the cast requires the
            // host to be an AppCompatActivity.
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");//隐藏标题，显示自定试图数据

            // The list is cleared before the two pages are added, so when the view is created
            // again it still holds exactly two entries. The adapter is built only on the first
            // call.
            fragmentList.clear();
            fragmentList.add(MonitorFrag.newInstance(""));
            fragmentList.add(SceneFrag.newInstance(""));
            if (adapter == null) {
                adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, titles);
            }
            contentVpr.setAdapter(adapter);
            // A limit of 1 keeps the page next to the current one alive, so with two pages both
            // stay created.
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
            // A new view starts with the first title selected.
            setTitle(0);
            return view;
        }

    /**
     * Index 0 selects the first title; any other index selects the second.
     */
    private void setTitle(int state) {
        if (state == 0) {
            title1Txt.setSelected(true);
            title2Txt.setSelected(false);
        } else {
            title1Txt.setSelected(false);
            title2Txt.setSelected(true);
        }
    }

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
            // Releases the ButterKnife bindings made in onCreateView, since the views are gone
            // after this point.
            this.unbinder.unbind();

        }

        /**
         * Stores content in the arguments under CONTENT.
         */
        public static RealSceneFrag newInstance(final String content) {
            final RealSceneFrag frag = new RealSceneFrag();
            final Bundle bundle = new Bundle();
            bundle.putString(CONTENT, content);
            frag.setArguments(bundle);
            return frag;
        }

    }
