/*
 * Places company markers on a map image and keeps them in step with a list below it, with the
 * selection held in each entry's select flag. Each resume asks CompanyInfoNet for the list.
 * HomeCompanyHandler copies the reply into homeCompanyInfoList, selects the first entry, redraws
 * the markers and hands the list to the adapter. A tap on a list row or on a collapsed marker
 * selects that company, and a tap on an expanded marker deselects it. Both paths refresh the
 * adapter and rebuild every marker, using the map size that the global-layout listener records in
 * width and height.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.Home2MapListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.HomeCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.CompanyInfoNet;
import com.drarivan.ys.wisdom.industry.inter.HomeCompanyLocClickListener;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Home2Frag extends Fragment {
    /**
     * Message code passed to getHomeCompanyInfoList and matched against msg.what in
     * HomeCompanyHandler.
     */
    private static final int HANDLER_HOME_COMPANY_MSG = 1;
    public static final String CONTENT = "content";
    Unbinder unbinder;
    @BindView(R.id.map_igv)
    ImageView mapIgv;
    @BindView(R.id.down_igv)
    ImageView downIgv;
    @BindView(R.id.up_igv)
    ImageView upIgv;
    @BindView(R.id.loc_rcv)
    XRecyclerView locRcv;
    Handler handler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    private boolean isLoading = false;
    private boolean isFirst = true;
    CompanyInfoNet companyInfoNet = new CompanyInfoNet();
    /**
     * Map size from the last layout pass. Both values are 0 until then, which places every marker
     * at fixed offsets from the top-left corner.
     */
    int width = 0;
    int height = 0;
    /**
     * Markers currently added to parentLayout. They are kept so that showCompanyLoc can remove
     * them before drawing again.
     */
    List<View> locViewList = new ArrayList<>();
    /**
     * Shared by the adapter callbacks, the markers and the handler. Entries are looked up by their
     * getPosition value, which must be a valid index into this list.
     */
    List<HomeCompanyInfo> homeCompanyInfoList = new ArrayList<>();
    Home2MapListRcvAdp rcvAdp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new HomeCompanyHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home2, null);
        unbinder = ButterKnife.bind(this, view);
        titleTxt.setText("英山县规划图");

        ViewTreeObserver vto = mapIgv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sized once per width: setting the same params again would ask for yet another layout.
                if (mapIgv.getWidth() == width) return;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapIgv.getLayoutParams();
                params.width = mapIgv.getWidth();
                // Height scales by 895/699. For example, a width of 1080 gives 1080 / 699 * 895 =
                // 1382.8, which the cast turns into 1382.
                params.height = (int) (params.width / 699f * 895f);
                height = params.height;
                width = params.width;
                mapIgv.setLayoutParams(params);
                // A list reply that came before this first size was placed at 0,0: place it again.
                showCompanyLoc();

            }
        });

        // The adapter is created here, before any reply can arrive, because the handler calls
        // rcvAdp.setData.
        initRcv();

        return view;
    }

    private void initRcv(){
        rcvAdp = new Home2MapListRcvAdp(getActivity());
        locRcv.verticalLayoutManager(getActivity()).setAdapter(rcvAdp);
        locRcv.setRefreshEnabled(false);
        locRcv.verticalDivider(R.color.transparent, R.dimen.activity_vertical_margin);

        // A row tap clears every select flag and then selects the entry at the tapped item's
        // getPosition. The selection follows the entry's own index, not the row position passed
        // in.
        rcvAdp.setTxt2ClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(int positon, Object object) {
                HomeCompanyInfo homeCompanyInfo = (HomeCompanyInfo) object;
                for(int i = 0; i < homeCompanyInfoList.size(); i++){
                    HomeCompanyInfo item = homeCompanyInfoList.get(i);
                    item.setSelect(false);
                }
                HomeCompanyInfo item = homeCompanyInfoList.get(homeCompanyInfo.getPosition());
                item.setSelect(true);
                // The adapter and the markers are refreshed together so that both show the same
                // selection.
                rcvAdp.notifyDataSetChanged();
                showCompanyLoc();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume replaces the list and resets the selection to the first entry.
        companyInfoNet.getHomeCompanyInfoList(handler, HANDLER_HOME_COMPANY_MSG);
    }

    @OnClick({R.id.down_igv, R.id.up_igv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.down_igv:
                break;
            case R.id.up_igv:
                break;
        }
    }

    /**
     * Rebuilds all markers from scratch. Old views are removed and a new HomeCompanyLocLayout is
     * added for each entry, so every call reflects the current select flags and map size. An empty
     * list leaves no markers.
     */
    private void showCompanyLoc() {
        for (View view : locViewList) {
            parentLayout.removeView(view);
        }
        locViewList.clear();
        for (HomeCompanyInfo homeCompanyInfo : homeCompanyInfoList) {
            // X and Y are scaled as 0–100 shares of the map size. Example: X of 50 at width 1080
            // gives x = 540. Before the first layout pass width and height are 0; onGlobalLayout
            // places the markers again once the map has its size.
            int x = (int) (Float.valueOf(homeCompanyInfo.getX()) / 100f * width);
            int y = (int) (Float.valueOf(homeCompanyInfo.getY()) / 100f * height);
            LogUtil.LogD("要显示的点在屏幕上的位置：x:" + x + " y:" + y);

            HomeCompanyLocLayout homeCompanyLocLayout = new HomeCompanyLocLayout(getActivity());
            // Each callback rebuilds the markers, which replaces this marker as well. smallClick
            // selects only the tapped company, while maxClick clears its flag and leaves that
            // entry collapsed.
            homeCompanyLocLayout.setHomeCompanyLocClickListener(new HomeCompanyLocClickListener() {
                @Override
                public void smallClick(HomeCompanyInfo homeCompanyInfo) {
                    for(int i = 0; i < homeCompanyInfoList.size(); i++){
                        HomeCompanyInfo item = homeCompanyInfoList.get(i);
                        item.setSelect(false);
                    }
                    HomeCompanyInfo item = homeCompanyInfoList.get(homeCompanyInfo.getPosition());
                    item.setSelect(true);
                    rcvAdp.notifyDataSetChanged();
                    showCompanyLoc();
                }

                @Override
                public void maxClick(HomeCompanyInfo homeCompanyInfo) {
                    HomeCompanyInfo item = homeCompanyInfoList.get(homeCompanyInfo.getPosition());
                    item.setSelect(false);
                    rcvAdp.notifyDataSetChanged();
                    showCompanyLoc();
                }
            });
            homeCompanyLocLayout.setData(homeCompanyInfo);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top-left alignment makes the margins act as absolute offsets inside parentLayout.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The margins shift the marker from its point by fixed dp amounts scaled with
            // App.SCREEN_DENSITY. For example, density 2 and x = 540 give leftMargin 540 - 78 + 10
            // = 472. At the same density the top margin works out to y - 2.
            params.leftMargin = (int) ((x - (39 * App.SCREEN_DENSITY)) + (5 * App.SCREEN_DENSITY));
            params.topMargin = (int) ((y - (21 * App.SCREEN_DENSITY)) + (15 * App.SCREEN_DENSITY) + (5 * App.SCREEN_DENSITY));

            locViewList.add(homeCompanyLocLayout);
            parentLayout.addView(homeCompanyLocLayout, params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, and the handler's parentLayout check relies on
        // that.
        unbinder.unbind();
    }

    /**
     * Stores content in the arguments under CONTENT, which the system keeps when it re-creates the
     * fragment.
     */
    public static Home2Frag newInstance(String content) {
        Home2Frag fragmentOne = new Home2Frag();
        Bundle b = new Bundle();
        b.putString(CONTENT, content);
        fragmentOne.setArguments(b);
        return fragmentOne;
    }

    /***
     * 用静态内部类的时候，尽量使用弱引用的方法，避免内存泄漏。
     */
    private static class HomeCompanyHandler extends Handler {
        private WeakReference<Home2Frag> weakReference;

        public HomeCompanyHandler(Home2Frag fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Home2Frag fragment = weakReference.get();
            // A reply that comes after onDestroyView finds no map; onResume loads the list again.
            if (fragment != null && fragment.parentLayout != null) {
                switch (msg.what) {
                    case HANDLER_HOME_COMPANY_MSG:
                        fragment.isLoading = false;
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<HomeCompanyInfo> homeCompanyInfos = (List<HomeCompanyInfo>) requestInfo.getObject();
                            // The list is cleared and refilled from the reply, so a successful
                            // empty reply removes every marker.
                            fragment.homeCompanyInfoList.clear();
                            for(HomeCompanyInfo homeCompanyInfo:homeCompanyInfos){
                                fragment.homeCompanyInfoList.add(homeCompanyInfo);
                            }
                            // The first entry starts expanded. An empty list skips this step, so
                            // get(0) is never called on it.
                            if (!fragment.homeCompanyInfoList.isEmpty()) {
                                fragment.homeCompanyInfoList.get(0).setSelect(true);
                            }
                            // Markers are drawn first, then the adapter receives the same list.
                            fragment.showCompanyLoc();
                            fragment.rcvAdp.setData(fragment.homeCompanyInfoList);
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
