/*
 * Shows a map image whose height follows its measured width, and asks CompanyInfoNet for the
 * company list each time the fragment resumes. The handler is created in onCreate, so it outlives
 * view re-creation. Views are bound in onCreateView and released in onDestroyView.
 * HomeCompanyHandler receives the reply, clears the loading flag and shows the server message as a
 * toast when the request fails.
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
import butterknife.Unbinder;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.HomeCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.CompanyInfoNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Home1Frag extends Fragment {
    /**
     * Message code passed to getHomeCompanyInfoList and matched against msg.what in
     * HomeCompanyHandler.
     */
    private static final int HANDLER_HOME_COMPANY_MSG = 1;
    public static final String CONTENT = "content";
    Unbinder unbinder;
    @BindView(R.id.map_igv)
    ImageView mapIgv;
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
     * Map size recorded by the last onGlobalLayout call. Both values are 0 until the first layout
     * pass.
     */
    int width = 0;
    int height = 0;
    List<View> locViewList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, not onCreateView, so one handler serves every view the fragment
        // builds.
        handler = new HomeCompanyHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home1, null);
        unbinder = ButterKnife.bind(this, view);
        titleTxt.setText("英山县规划图");

        // The image's width is known only after layout, so its height is set from a global-layout
        // callback.
        ViewTreeObserver vto = mapIgv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapIgv.getLayoutParams();
                params.width = mapIgv.getWidth();
                // Height scales by 793/624. For example, a measured width of 1080 gives 1080 / 624
                // * 793 = 1372.5, which the cast turns into 1372.
                params.height = (int) (params.width / 624f * 793f);
                height = params.height;
                width = params.width;
                // The listener stays registered, so it runs again on later layout passes and sets
                // the size from the current width each time.
                mapIgv.setLayoutParams(params);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including returns from other screens, so the list is requested
        // again each time.
        companyInfoNet.getHomeCompanyInfoList(handler, HANDLER_HOME_COMPANY_MSG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here. The handler stays alive and can still
        // receive a reply.
        unbinder.unbind();
    }

    /**
     * Stores content in the arguments under CONTENT, which the system keeps when it re-creates the
     * fragment.
     */
    public static Home1Frag newInstance(String content) {
        Home1Frag fragmentOne = new Home1Frag();
        Bundle b = new Bundle();
        b.putString(CONTENT, content);
        fragmentOne.setArguments(b);
        return fragmentOne;
    }

    /***
     * 用静态内部类的时候，尽量使用弱引用的方法，避免内存泄漏。
     */
    private static class HomeCompanyHandler extends Handler {
        private WeakReference<Home1Frag> weakReference;

        public HomeCompanyHandler(Home1Frag fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Home1Frag fragment = weakReference.get();
            // The weak reference turns to null once the fragment is collected, and the reply is
            // then ignored.
            if (fragment != null) {
                switch (msg.what) {
                    case HANDLER_HOME_COMPANY_MSG:
                        fragment.isLoading = false;
                        // msg.obj must be a RequestInfo. On failure its message goes to a toast.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            List<HomeCompanyInfo> homeCompanyInfos = (List<HomeCompanyInfo>) requestInfo.getObject();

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
