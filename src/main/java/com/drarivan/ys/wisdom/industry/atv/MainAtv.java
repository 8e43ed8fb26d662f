/*
 * Runs the app's main screen: it starts the push SDK, inflates the layout, binds views, then
 * creates or recovers four fragments in one container and shows the first. Taps on the four tab
 * texts reach onViewClicked, which calls setSelectFuncItem; that marks one tab selected and
 * commits a transaction that shows its fragment and hides the other three. All four fragments stay
 * added, so switching tabs keeps each fragment's views and state instead of rebuilding them. The
 * back key is intercepted so that leaving the screen needs two presses within two seconds.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.service.GTPushIntentService;
import com.drarivan.ys.wisdom.industry.service.GTPushService;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;

public class MainAtv extends BaseActivity {
    /**
     * Value of msg.what that MainHandler reacts to; any other value is ignored there.
     */
    private static final int HANDLER_MSG_MAIN_INFO = 0x01;

    /**
     * Tags under which the four fragments are added to the FragmentManager. initFrag finds the
     * fragments again by these tags after the activity is recreated, so the tags must stay
     * distinct and unchanged.
     */
    private final String FUNC_1 = "1";
    private final String FUNC_2 = "2";
    private final String FUNC_3 = "3";
    private final String FUNC_4 = "4";
    /**
     * Tab numbers accepted by setSelectFuncItem. A value outside 1 to 4 matches no case there and
     * changes nothing.
     */
    private final int FUNC_1_ITEM = 0x01;
    private final int FUNC_2_ITEM = 0x02;
    private final int FUNC_3_ITEM = 0x03;
    private final int FUNC_4_ITEM = 0x04;

    @BindView(R.id.codLayout)
    CoordinatorLayout codLayout;
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.func1Txt)
    TextView func1Txt;
    @BindView(R.id.func2Txt)
    TextView func2Txt;
    @BindView(R.id.func3Txt)
    TextView func3Txt;
    @BindView(R.id.func4Txt)
    TextView func4Txt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    /**
     * Set in initFrag. Every showFuncNFrag method uses it, so initFrag has to run before the first
     * setSelectFuncItem call.
     */
    FragmentManager fm;

    /**
     * The four tab fragments, either newly created or looked up by tag when the activity is
     * restored from saved state.
     */
    Fragment func1Frag;
    Fragment func2Frag;
    Fragment func3Frag;
    Fragment func4Frag;

    //加载数据的Handler
    private Handler handler;

    /**
     * Cleared by MainHandler when a main-info reply arrives.
     */
    private boolean isLoading = false;
    //记录用户首次点击返回键的时间
    private long keyBackIntervalTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.初始化推送
        PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
        //2.注册推送服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTPushIntentService.class);
        LogUtil.LogD("主动获取clientid:" + PushManager.getInstance().getClientid(this));

        // The handler is created before the layout, so it exists before any view or fragment code
        // runs.
        handler = new MainHandler(this);
        setContentView(R.layout.atv_main);
        // Binding must come after setContentView, because it looks the views up in the content
        // just set. initFrag needs the contentLayout container, and setSelectFuncItem needs the
        // bound tab texts, so both must follow it.
        ButterKnife.bind(this);
        initFrag();
        setSelectFuncItem(FUNC_1_ITEM);
    }

    /**
     * Checking only the first tag is enough because all four fragments are added in the same
     * transaction, so they are saved and restored together.
     */
    private void initFrag() {
        fm = getSupportFragmentManager();
        // A recreated activity gets its four fragments back from the saved state.
        if (fm.findFragmentByTag(FUNC_1) != null) {
            func1Frag = fm.findFragmentByTag(FUNC_1);
            func2Frag = fm.findFragmentByTag(FUNC_2);
            func3Frag = fm.findFragmentByTag(FUNC_3);
            func4Frag = fm.findFragmentByTag(FUNC_4);
            return;
        }
        // On a fresh start all four fragments are added to the same container in one transaction
        // and sit on top of each other until setSelectFuncItem hides all but one.
        FragmentTransaction ft = fm.beginTransaction();

        func1Frag = Home2Frag.newInstance("");
        func2Frag = RealSceneFrag.newInstance("");
        func3Frag = CommerceFrag.newInstance("");
        func4Frag = IndustryFrag.newInstance("");

        ft.add(R.id.contentLayout, func1Frag, FUNC_1);
        ft.add(R.id.contentLayout, func2Frag, FUNC_2);
        ft.add(R.id.contentLayout, func3Frag, FUNC_3);
        ft.add(R.id.contentLayout, func4Frag, FUNC_4);
        // commit is asynchronous, but transactions run in the order they were committed, so the
        // show/hide transaction from onCreate runs after these adds.
        ft.commit();

    }

    /**
     * ButterKnife sends clicks on the four tab views here, and the view id picks the tab.
     */
    @OnClick({R.id.func1Txt, R.id.func2Txt, R.id.func3Txt, R.id.func4Txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.func1Txt:
                setSelectFuncItem(FUNC_1_ITEM);
                break;
            case R.id.func2Txt:
                setSelectFuncItem(FUNC_2_ITEM);
                break;
            case R.id.func3Txt:
                setSelectFuncItem(FUNC_3_ITEM);
                break;
            case R.id.func4Txt:
                setSelectFuncItem(FUNC_4_ITEM);
                break;
            default:
                break;
        }
    }

    /**
     * 设置功能项的状态
     *
     * @param positon 功能项
     */
    private void setSelectFuncItem(int positon) {
        // Example: positon 3 selects func3Txt, clears the other three and calls showFunc3Frag, so
        // the selected tab and the visible fragment always change together.
        switch (positon) {
            case FUNC_1_ITEM:
                func1Txt.setSelected(true);
                func2Txt.setSelected(false);
                func3Txt.setSelected(false);
                func4Txt.setSelected(false);
                showFunc1Frag();
                break;
            case FUNC_2_ITEM:
                func1Txt.setSelected(false);
                func2Txt.setSelected(true);
                func3Txt.setSelected(false);
                func4Txt.setSelected(false);
                showFunc2Frag();
                break;
            case FUNC_3_ITEM:
                func1Txt.setSelected(false);
                func2Txt.setSelected(false);
                func3Txt.setSelected(true);
                func4Txt.setSelected(false);
                showFunc3Frag();
                break;
            case FUNC_4_ITEM:
                func1Txt.setSelected(false);
                func2Txt.setSelected(false);
                func3Txt.setSelected(false);
                func4Txt.setSelected(true);
                showFunc4Frag();
                break;
        }
    }

    /**
     * Each showFuncNFrag commits its own transaction that shows one fragment and hides the other
     * three. Hiding, instead of replacing, keeps the hidden fragments attached with their views
     * intact.
     */
    private void showFunc1Frag() {

        FragmentTransaction ft = fm.beginTransaction();
        ft.show(func1Frag);
        ft.hide(func2Frag);
        ft.hide(func3Frag);
        ft.hide(func4Frag);
        ft.commit();
    }

    private void showFunc2Frag() {

        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(func1Frag);
        ft.show(func2Frag);
        ft.hide(func3Frag);
        ft.hide(func4Frag);
        ft.commit();
    }

    private void showFunc3Frag() {

        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(func1Frag);
        ft.hide(func2Frag);
        ft.show(func3Frag);
        ft.hide(func4Frag);
        ft.commit();
    }

    private void showFunc4Frag() {

        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(func1Frag);
        ft.hide(func2Frag);
        ft.hide(func3Frag);
        ft.show(func4Frag);
        ft.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting at true consumes the event, so a first back press does not close the activity.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked example: with keyBackIntervalTime at 10000, a press at 11500 gives 1500,
            // which is not over 2000, so super handles it and the activity can close. A press at
            // 12500 gives 2500, so a toast is shown and the window restarts from 12500. With the
            // initial value 0, the first press always takes this branch.
            if (System.currentTimeMillis() - keyBackIntervalTime > 2000) {
                LogUtil.LogD("首页返回键被点击时间：" + System.currentTimeMillis());
                keyBackIntervalTime = System.currentTimeMillis();
                CustomToast.showToast("请再次点击返回键退出应用");
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            // Keys other than back get the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The handler is a static class holding only a weak reference, so queued messages do not keep
     * a destroyed activity in memory. If the activity has already been collected, the message is
     * dropped.
     */
    private static class MainHandler extends Handler {
        private WeakReference<MainAtv> weakReference;

        public MainHandler(MainAtv atv) {
            weakReference = new WeakReference<MainAtv>(atv);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MainAtv atv = weakReference.get();
            if (atv != null) {
                RequestInfo requestInfo = null;
                switch (msg.what) {
                    case HANDLER_MSG_MAIN_INFO:
                        atv.isLoading = false;
                        // For this message code, msg.obj must be a non-null RequestInfo.
                        requestInfo = (RequestInfo) msg.obj;
                        if (!requestInfo.isSuccess()) {
                            // Appending "" makes a null message show as the text "null" and not be
                            // passed as a null reference.
                            CustomToast.showToast(requestInfo.getMsg() + "");
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }
}
