/*
 * Plays a live camera feed from a network video device in a full-screen activity, with a
 * right-side drawer that lists the device's cameras. onResume initialises the SDK, shows the title
 * bar and, one second later, logs in. A successful login registers an exception callback and, one
 * second after that, starts preview of the first channel in a PlaySurfaceView that is created
 * once. Picking a camera in the drawer stops the current play handle and opens the chosen channel.
 * onPause drops pending posts, then stops preview, logs out and cleans up the SDK, in that order.
 */
package com.demo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.hikvision.netsdk.ExceptionCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.MonitorChannelListRcvAdp;
import com.drarivan.ys.wisdom.industry.atv.BaseActivity;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.entry.VideoDetailInfo;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FullMonitorVideoActivity extends BaseActivity {


    /**
     * Intent extra key under which the caller passes a Serializable MonitorVideoInfo.
     */
    public static final String VIDEO_INFO = "video_info";

    private static final int HANDLER_MSG_TIMER = 1;

    @BindView(R.id.backTxt)
    TextView backTxt;
    @BindView(R.id.plotsTxt)
    TextView plotsTxt;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.channel_rcv)
    XRecyclerView channerlRcv;
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.menuTxt)
    TextView menuTxt;
    @BindView(R.id.openMenuLayout)
    RelativeLayout openMenuLayout;

    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;


    private MonitorChannelListRcvAdp monitorChannelListRcvAdp;

    private ProgressDialog videoDialog;

    private MonitorVideoInfo videoInfo;

    private NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = null;
    /**
     * Login handle from the SDK; -1 means not logged in, and every channel switch or preview start
     * checks it first.
     */
    private int m_iLogID = -1;
    private int m_iPlayID = -1; // return by NET_DVR_RealPlay
    private int m_iPort = -1; // play port
    private int m_iStartChan = 0;// start channel no
    private int m_iChanNum = 0;//channel number
    /**
     * Index of the playing channel relative to m_iStartChan, so it can be compared with drawer
     * choices.
     */
    private int currentChan = 0;

    SurfaceView SurPlayer;

    /**
     * Created on the first successful login and reused afterwards.
     */
    private PlaySurfaceView playView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoInfo = (MonitorVideoInfo) getIntent().getSerializableExtra(VIDEO_INFO);
        LogUtil.LogD("接收到的监控信息：" + videoInfo.toString());
        for (VideoDetailInfo detailInfo :  videoInfo.getVideoDetailList()){
            LogUtil.LogD("detailInfo:" + detailInfo.toString());
        }
        setContentView(R.layout.atv_full_monitor_video);
        ButterKnife.bind(this);
        // Unlocked, so the channel drawer can also be swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        videoDialog = DialogUtil.createProgressDialog(this, "正在加载，请稍后...");
        videoInfo = (MonitorVideoInfo) getIntent().getSerializableExtra(VIDEO_INFO);

        LogUtil.LogD("videoInfo:" + videoInfo.toString());
        backTxt.setText("  " + videoInfo.getName());
        // The detail list must hold at least one entry, because the first camera's name is shown
        // before any channel is chosen.
        plotsTxt.setText("   " + videoInfo.getVideoDetailList().get(0).getCameraName());

        initRcv();

    }

    private void initRcv() {
        monitorChannelListRcvAdp = new MonitorChannelListRcvAdp(this);
        monitorChannelListRcvAdp.setMonitorVideoChooseChannelClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(int positon, Object object) {
                // The drawer closes on every pick, including the early return when there is no
                // login.
                closeDrawer();
                // Before the device login has completed there is no preview to switch.
                if (m_iLogID < 0) {
                    return;
                }
                // Drawer entries carry 1-based channel ids; for example, id 3 gives changeChan 2,
                // and with m_iStartChan 33 the preview opens channel 35.
                int changeChan = ((VideoDetailInfo)object).getiChannelId() - 1;
                plotsTxt.setText(((VideoDetailInfo) object).getCameraName());
                LogUtil.LogD("currentChan:" + currentChan + "  changeChan:" + changeChan);
                // Picking the camera that is already playing only updates the title text.
                if (changeChan != currentChan) {
                    if(!videoDialog.isShowing()){
                        videoDialog.show();
                        videoDialog.setMessage("正在切换视频通道，请稍后...");
                    }
                    startSinglePreview(m_iStartChan + changeChan);
                }
            }
        });
        // Vertical list with no load-more footer and no pull-to-refresh.
        channerlRcv.verticalLayoutManager(this).setAdapter(monitorChannelListRcvAdp);
        channerlRcv.horizontalDivider(R.color.white, R.dimen.divider_line_1dp);
        channerlRcv.loadMoreFooterView(null);
        channerlRcv.setRefreshEnabled(false);
        monitorChannelListRcvAdp.setData(videoInfo.getVideoDetailList());
    }

    private boolean initSDK() {
        // File logging is set up only after init succeeds.
        boolean bRet = HCNetSDK.getInstance().NET_DVR_Init();
        if (bRet) {
            HCNetSDK.getInstance().NET_DVR_SetLogToFile(3, App.APPLE_DATA_LOG_PATH, true);
        }
        return bRet;
    }

    @Override
    protected void onSaveInstanceState(
            Bundle outState) {// SAVE STATE, IF THE SYSTEM RELEASE THE ACTIVITY

        // m_iPort is kept across activity recreation and read back in onRestoreInstanceState.
        outState.putInt("m_iPort", m_iPort);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(
            Bundle savedInstanceState) {// RESTORE STATE

        m_iPort = savedInstanceState.getInt("m_iPort");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Adds the play surface to contentLayout once; later calls do nothing because playView is no
     * longer null.
     */
    private void ChangeSingleSurFace() {

        if (playView == null) {
            playView = new PlaySurfaceView(this);
            playView.setScreenParam(App.SCREEN_H, App.SCREEN_W);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (contentLayout == null) {
                // Falls back to a direct lookup if the bound field is null.
                contentLayout = (FrameLayout) findViewById(R.id.contentLayout);
            }
            contentLayout.addView(playView, params);
            playView.setVisibility(View.VISIBLE);//view 不可视化 其他属性是gone（完全不现实） invisible（保留空间，但是不显示）
        }
    }

    private void startSinglePreview(int channerl) {

        // Stores the channel relative to the start channel; for example, start 33 and channel 35
        // give currentChan 2.
        currentChan = channerl - m_iStartChan;
        // Releases any existing play handle before opening another; this does nothing when
        // m_iPlayID is already negative.
        stopSinglePreview();

        NET_DVR_PREVIEWINFO previewInfo = new NET_DVR_PREVIEWINFO();
        previewInfo.lChannel = channerl;
        previewInfo.dwStreamType = 0;
        previewInfo.bBlocked = 1;
        // playView must already exist, so preview can only start after loginNormalDevice has run
        // ChangeSingleSurFace.
        previewInfo.hHwnd = playView.getHolder(); // play window handle
        // Tapping the video shows the title bar again and restarts its hide countdown.
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitle();
            }
        });

        // A negative result is kept in m_iPlayID, and stopSinglePreview reads that as nothing to
        // stop.
        m_iPlayID = HCNetSDK.getInstance().NET_DVR_RealPlay_V40(m_iLogID, previewInfo, null);
        LogUtil.LogD("m_iPlayID:" + m_iPlayID);
        if (m_iPlayID < 0) {
            LogUtil.LogE("NET_DVR_RealPlay is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
        LogUtil.LogI("preview sucess!");
        // Dismisses the dialog that the drawer click showed for a channel switch.
        if (videoDialog.isShowing()) {
            videoDialog.dismiss();
        }
    }

    private void stopSinglePreview() {
        if (m_iPlayID < 0) {

            LogUtil.LogE("准备停止预览时：m_iPlayID < 0");
            return;
        }

        // The handle is reset to -1 even if the stop call fails.
        if (!HCNetSDK.getInstance().NET_DVR_StopRealPlay(m_iPlayID)) {
            LogUtil.LogE("StopRealPlay is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
        m_iPlayID = -1;
    }


    /**
     * Returns the SDK login handle, or -1 on failure; on success it also sets the start channel
     * and channel count and creates the play surface.
     */
    private int loginNormalDevice() {


        // get instance
        m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
        if (null == m_oNetDvrDeviceInfoV30) {
            LogUtil.LogE("HKNetDvrDeviceInfoV30 new is failed!");
            return -1;
        }
        LogUtil.LogD("videoInfo:" + videoInfo.toString());
        if (videoInfo.getIp() == null || videoInfo.getIp().equals("")) {
            videoInfo.setIp("0.0.0.0");
        }

        if (videoInfo.getHttpport() == null || videoInfo.getHttpport().equals("")) {
            videoInfo.setHttpport("8000");
        }

        // Integer.valueOf throws NumberFormatException if the port text is not a number.
        int iLogID = HCNetSDK.getInstance().NET_DVR_Login_V30(videoInfo.getIp(),
                Integer.valueOf(videoInfo.getHttpport()),
                videoInfo.getUsername(), videoInfo.getPassword(), m_oNetDvrDeviceInfoV30);

        LogUtil.LogD("摄像头登录信息：" + videoInfo.toString());
        if (iLogID < 0) {
            LogUtil.LogE("NET_DVR_Login is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return -1;
        } else {
            LogUtil.LogD("设备模拟通道个数  m_oNetDvrDeviceInfoV30.byChanNum：" + m_oNetDvrDeviceInfoV30.byChanNum);
            LogUtil.LogD("模拟通道起始通道号  m_oNetDvrDeviceInfoV30.byStartChan：" + m_oNetDvrDeviceInfoV30.byStartChan);
            LogUtil.LogD("起始数字通道号  m_oNetDvrDeviceInfoV30.byStartDChan：" + m_oNetDvrDeviceInfoV30.byStartDChan);
            LogUtil.LogD("设备最大数字通道个数  m_oNetDvrDeviceInfoV30.byIPChanNum：" + m_oNetDvrDeviceInfoV30.byIPChanNum);
            LogUtil.LogD("设备数字通道个数  m_oNetDvrDeviceInfoV30.byHighDChanNum：" + m_oNetDvrDeviceInfoV30.byHighDChanNum);
            // Analog channels take priority; with none, but IP channels present, preview starts at
            // the first digital channel with a count of 1. For example, byChanNum 0, byIPChanNum 8
            // and byStartDChan 33 give start 33 and count 1. If both counts are 0, the start
            // channel keeps its current value.
            if (m_oNetDvrDeviceInfoV30.byChanNum > 0) {
                m_iStartChan = m_oNetDvrDeviceInfoV30.byStartChan;
                m_iChanNum = m_oNetDvrDeviceInfoV30.byChanNum;
            } else if (m_oNetDvrDeviceInfoV30.byIPChanNum > 0) {
                m_iStartChan = m_oNetDvrDeviceInfoV30.byStartDChan;
                m_iChanNum = 1;
            }
            LogUtil.LogD("开始端口号：" + m_iStartChan + "    摄像头数量：" + m_iChanNum);
            if (m_iChanNum > 1) {
                ChangeSingleSurFace();
            } else {
                ChangeSingleSurFace();
            }
            LogUtil.LogI("NET_DVR_Login is Successful!");
        }

        return iLogID;
    }

    /**
     * The callback only prints the exception type to standard output.
     */
    private ExceptionCallBack getExceptiongCbf() {
        ExceptionCallBack oExceptionCbf = new ExceptionCallBack() {
            public void fExceptionCallBack(int iType, int iUserID, int iHandle) {
                System.out.println("recv exception, type:" + iType);
            }
        };
        return oExceptionCbf;
    }

    /**
     * Runs last in onPause, after preview stops and logout.
     */
    public void cleanUp() {
        //释放资源
        boolean isOK = HCNetSDK.getInstance().NET_DVR_Cleanup();
        LogUtil.LogD("释放资源结果：" + isOK);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // If SDK init fails, the activity closes without trying to log in.
        if (!initSDK()) {
            finish();
            return;
        } else
            showTitle();

        // The login is posted to the handler one second later, so onPause can cancel it with
        // removeCallbacksAndMessages; the dialog is shown first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!videoDialog.isShowing()) {
                    videoDialog.show();
                    videoDialog.setMessage("正在登录，请稍后...");
                }
                login();
            }
        }, 1000);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A login or preview still waiting to run is dropped; onResume posts the login again.
        handler.removeCallbacksAndMessages(null);
        // Stop and logout must come before NET_DVR_Cleanup. Logout runs through stopPreview, also
        // when no play handle exists.
        stopPreview();
        cleanUp();
    }

    /**
     * Logs in only when no handle is held. On failure, a non-cancelable dialog appears whose
     * single button closes the activity.
     */
    private void login() {
        if (m_iLogID < 0) {
            m_iLogID = loginNormalDevice();
            if (m_iLogID < 0) {
                LogUtil.LogE("login fail!");
                if (videoDialog.isShowing()) {
                    videoDialog.dismiss();
                }
                new AlertDialog.Builder(this).setTitle("请点击退出键关闭该界面").setMessage("登录失败").setPositiveButton("退出",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
                return;
            } else {// ACCESS SUCCESFULLY AND OPEN PREVIEW
                LogUtil.LogD("login success！  m_iLogID=" + m_iLogID);
                // SET UP EXCEPTION CALLBACK TO OBTAIN ABNORMAL INFORMATION
                ExceptionCallBack exceptionCallBack = getExceptiongCbf();
                // When either step of callback setup fails, the method returns before preview is
                // scheduled.
                if (exceptionCallBack == null) {
                    LogUtil.LogE("创建ExceptionCallBack失败!");
                    return;
                }
                if (!HCNetSDK.getInstance().NET_DVR_SetExceptionCallBack(exceptionCallBack)) {

                    LogUtil.LogE("NET_DVR_SetExceptionCallBack is failed!");
                    return;
                }
                LogUtil.LogI("login success");
                // Preview starts one second after login, through the same handler, so onPause can
                // also drop it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPreview();
                    }
                }, 1000);
            }
        }
    }

    /**
     * If logout fails, m_iLogID keeps its value.
     */
    private void signOut() {
        if (m_iLogID >= 0) {
            if (!HCNetSDK.getInstance().NET_DVR_Logout_V30(m_iLogID)) {
                LogUtil.LogE(" NET_DVR_Logout is failed!");
                return;
            }
            m_iLogID = -1;
        }
    }

    /**
     * Always restarts on the first channel and resets currentChan to match.
     */
    private void startPreview() {
        if (m_iLogID < 0) {
            LogUtil.LogE("please login on device first");
            return;
        } else {
            currentChan = 0;
            startSinglePreview(m_iStartChan);
            if (videoDialog.isShowing()) {
                videoDialog.dismiss();
            }
        }
    }

    /**
     * Both paths end in signOut; the play handle, when present, is released before logout.
     */
    private void stopPreview() {

        if (m_iPlayID < 0) {
            signOut();
            return;
        }

        stopSinglePreview();
        signOut();

    }

    /**
     * If hidden, the title bar slides down from 48 dp above over 300 ms. It then restarts the hide
     * countdown at 5.
     */
    private void showTitle() {
        if (titleLayout.getVisibility() == View.GONE) {
            titleLayout.setVisibility(View.VISIBLE);
            TranslateAnimation ani = new TranslateAnimation(0, 0, -App.SCREEN_DENSITY * 48, 0);
            ani.setDuration(300);
            titleLayout.startAnimation(ani);
        }
        timeSecond = 5;
        // A cancelled java.util.Timer cannot take new tasks, so each call replaces it.
        timer.cancel();
        timer = new Timer();
        // Ticks fire at 0.5 s, then every second; the count goes 4, 3, 2, 1, 0, and the bar hides
        // about 4.5 s after the last call.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's thread, so the tick goes through the main-thread
                // handler before any view is touched.
                Message message = new Message();
                message.what = HANDLER_MSG_TIMER;
                handler.sendMessage(message);
            }
        }, 500, 1000);
    }

    /**
     * The bar is set to GONE only when the slide-up animation ends, so it stays visible while
     * moving.
     */
    private void hideTitle() {
        if (titleLayout.getVisibility() != View.GONE) {
            TranslateAnimation ani = new TranslateAnimation(0, 0, 0, -App.SCREEN_DENSITY * 48);
            ani.setDuration(300);
            titleLayout.startAnimation(ani);
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    titleLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Toggles the right-side channel drawer from the menu button.
     */
    private void menuClick() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    private void openDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @OnClick(R.id.menu_layout)
    public void onViewClicked() {
        menuClick();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU and HOME are consumed with no action. BACK closes an open drawer before falling
        // back to the default handling.
        boolean deal = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_HOME:
                break;
            case KeyEvent.KEYCODE_BACK:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    deal = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                deal = super.onKeyDown(keyCode, event);
        }
        return deal;
    }

    /**
     * Seconds left before the title hides; it is set in showTitle and counted down in the handler,
     * both on the main thread.
     */
    private int timeSecond = 5;
    Timer timer = new Timer();

    /**
     * Also carries the delayed login and preview posts, so onPause's
     * removeCallbacksAndMessages(null) drops pending timer ticks too.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_MSG_TIMER:
                    timeSecond--;
                    // At zero, the timer stops and the title slides away.
                    if (timeSecond <= 0) {
                        timer.cancel();
                        hideTitle();
                    }
                    break;
            }
        }
    };
}
