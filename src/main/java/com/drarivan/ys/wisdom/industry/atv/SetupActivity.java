/*
 * Builds a settings screen whose rows are TextViews with this activity as their click listener,
 * and onClick routes each row by view id to its own handler method. The change-password and logout
 * rows are shown only when App.userInfo reports a logged-in user. One progress dialog is created
 * in onCreate and shared by the data-sync and cache-clearing actions. Cache deletion runs on a
 * background thread, then posts a message to the static SetupHandler, which dismisses the dialog
 * and shows a toast on the main thread. The handler reaches the activity through a weak reference,
 * so a queued message does not keep a finished activity alive.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.FileUtil;
import com.drarivan.ys.wisdom.industry.utils.MarketUtil;
import com.drarivan.ys.wisdom.industry.utils.VersionUtil;

import java.lang.ref.WeakReference;

public class SetupActivity extends BaseActivity implements View.OnClickListener {
    Toolbar toolBar;
    TextView titleTxt;
    AppBarLayout appBarLayout;

    TextView forMeScoreTipTxt;
    TextView versionTipTxt;
    TextView versionTxt;
    TextView updateDataTipTxt;
    TextView clearCacheTipTxt;
    TextView feedbackTipTxt;
    TextView aboutTipTxt;
    TextView changePwdTipTxt;
    TextView changeNetAddrTipTxt;
    TextView quitTipTxt;
    View changePwdV;
    View quitV;

    /**
     * One dialog is shared by every long-running action. Its message is swapped before each show,
     * and the isShowing checks stop a second action from showing it again while it is on screen.
     */
    private ProgressDialog setupDialog;

    /**
     * Message codes that SetupHandler switches on. A worker thread sets one as Message.what, and
     * the handler picks the toast text by that value.
     */
    private static final int HANDLER_MSG_CLEAR_CACHE = 1;
    private static final int HANDLER_MSG_UPDATE_DATA = 2;

    /**
     * Created in onCreate on the main thread, so messages posted from worker threads are handled
     * on the main thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before initView wires any click listener, so every row action can rely on
        // setupDialog being non-null.
        setupDialog = DialogUtil.createProgressDialog(this, "正在操作，请稍后...");
        handler = new SetupHandler(this);
        initView();
    }

    private void initView() {
        // The layout must be set before the findViewById calls below, which return null for views
        // not in the content view.
        setContentView(R.layout.atv_setup);
        toolBar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        // After setSupportActionBar the action bar is non-null. Its up button arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that titleTxt, set at the end of initView, is the
        // only visible title.
        getSupportActionBar().setTitle("");
        titleTxt = (TextView) findViewById(R.id.title_txt);
        //初始化id
        forMeScoreTipTxt = (TextView) findViewById(R.id.forMeScoreTipTxt);
        versionTipTxt = (TextView) findViewById(R.id.versionTipTxt);
        versionTxt = (TextView) findViewById(R.id.versionTxt);
        updateDataTipTxt = (TextView) findViewById(R.id.updateDataTipTxt);
        clearCacheTipTxt = (TextView) findViewById(R.id.clearCacheTipTxt);
        feedbackTipTxt = (TextView) findViewById(R.id.feedbackTipTxt);
        aboutTipTxt = (TextView) findViewById(R.id.aboutTipTxt);
        changePwdTipTxt = (TextView) findViewById(R.id.changePwdTipTxt);
        changePwdV = findViewById(R.id.changePwdV);
        quitTipTxt = (TextView) findViewById(R.id.quitTipTxt);
        quitV = findViewById(R.id.quitV);
        changeNetAddrTipTxt = (TextView) findViewById(R.id.changeNetAddrTipTxt);
        changeNetAddrTipTxt.setOnClickListener(this);
        //点击监听
        forMeScoreTipTxt.setOnClickListener(this);
        updateDataTipTxt.setOnClickListener(this);
        clearCacheTipTxt.setOnClickListener(this);
        feedbackTipTxt.setOnClickListener(this);
        aboutTipTxt.setOnClickListener(this);
        changePwdTipTxt.setOnClickListener(this);
        quitTipTxt.setOnClickListener(this);
        // Visibility is decided once here, and initView is called only from onCreate. A login or
        // logout made while this activity exists is not reflected until it is created again.
        if (App.userInfo.isLogin()) {
            changePwdTipTxt.setVisibility(View.VISIBLE);
            changePwdV.setVisibility(View.VISIBLE);
            quitTipTxt.setVisibility(View.VISIBLE);
            quitV.setVisibility(View.VISIBLE);
        } else {
            changePwdTipTxt.setVisibility(View.GONE);
            changePwdV.setVisibility(View.GONE);
            quitTipTxt.setVisibility(View.GONE);
            quitV.setVisibility(View.GONE);
        }
        // Shows the name returned by VersionUtil; the versionTipTxt label beside it has no click
        // listener.
        versionTxt.setText(VersionUtil.getVersionName());
        titleTxt.setText("设置");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishes the activity, then still lets super handle the item and supply the return
            // value.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each case id must match a view registered with setOnClickListener(this) in initView. Any
        // other id falls through and nothing happens.
        switch (v.getId()) {
            case R.id.aboutTipTxt:
                aboutClick();
                break;
            case R.id.changePwdTipTxt:
                changePwdClick();
                break;
            case R.id.clearCacheTipTxt:
                clearCacheTipClick();
                break;
            case R.id.feedbackTipTxt:
                feedbackTipClick();
                break;
            case R.id.forMeScoreTipTxt:
                forMeScoreTipClick();
                break;
            case R.id.quitTipTxt:
                quitTipClick();
                break;
            case R.id.updateDataTipTxt:
                updateDataTipClick();
                break;
            case R.id.changeNetAddrTipTxt:
                changeNetAddrTipClick();
                break;
        }
    }

    private void forMeScoreTipClick() {
        // Opens the store page for this app's own package name taken from getPackageName; the
        // third argument is passed as an empty string.
        MarketUtil.launchAppDetail(this, getPackageName(), "");
    }

    private void updateDataTipClick() {
        // Shows the shared dialog with the sync message only if it is not already visible. The
        // handler's HANDLER_MSG_UPDATE_DATA branch is what dismisses it.
        if (!setupDialog.isShowing()) {
            setupDialog.setMessage("正在同步数据，请稍后...");
            setupDialog.show();
        }
    }

    private void clearCacheTipClick() {
        // Nothing is deleted until the user confirms. The positive button shows the dialog and
        // starts the worker, and the negative button does nothing.
        new AlertDialog.Builder(this).setTitle("此操作不可撤销").setMessage("将清除您缓存的图片")
                .setPositiveButton("确认",

                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!setupDialog.isShowing()) {
                                    setupDialog.setMessage("正在清除缓存，请稍后...");
                                    setupDialog.show();
                                }
                                // The directory walk runs off the main thread. Its completion is
                                // reported through the handler, not by touching views from this
                                // thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Deletes the cache directory that the Universal Image
                                        // Loader StorageUtils resolves for this context.
                                        FileUtil.deleteDirByFile(StorageUtils.getCacheDirectory(SetupActivity.this));
                                        // The message is queued to handler, whose weak reference
                                        // lets it drop the result if the activity is gone by then.
                                        Message msg = new Message();
                                        msg.what = HANDLER_MSG_CLEAR_CACHE;
                                        handler.sendMessage(msg);
                                    }
                                }).start();
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    // An empty listener. AlertDialog still dismisses itself when a button is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    private void feedbackTipClick() {
        Intent intent = new Intent();
        // An explicit intent: the target class is set directly, so no intent filter is involved.
        intent.setClass(this, FeedbackActivity.class);
        startActivity(intent);
    }

    private void aboutClick() {

    }

    private void changePwdClick() {
        Intent intent = new Intent();
        intent.setClass(this, ChangePwdActivity.class);
        startActivity(intent);
    }

    private void quitTipClick() {
        // A confirmation step before the stored login is cleared, since logging out cannot be
        // undone from this screen.
        new AlertDialog.Builder(this).setTitle("此操作不可撤销").setMessage("确定要退出登录吗？")
                .setPositiveButton("确认",

                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserInfoShared userInfoShared = new UserInfoShared();
                                // Clears the saved login through a new UserInfoShared instance.
                                userInfoShared.clearLoginInfo();
                                // Hides the logout row before finishing, so it is not visible
                                // while the activity closes.
                                quitTipTxt.setVisibility(View.GONE);
                                finish();
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * 修改网络地址
     */
    private void changeNetAddrTipClick() {
        Intent intent = new Intent();
        intent.setClass(this, ChangeNetAddrActivity.class);
        startActivity(intent);
    }


    /**
     * A static nested class, so it holds no implicit reference to the activity; access goes only
     * through weakReference.
     */
    private static class SetupHandler extends Handler {
        private WeakReference<SetupActivity> weakReference;

        public SetupHandler(SetupActivity activity) {
            weakReference = new WeakReference<SetupActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns null once the activity has been garbage collected, and the message is then
            // ignored.
            SetupActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_MSG_CLEAR_CACHE:
                        // Dismisses only when the dialog is visible, so a dialog already closed
                        // some other way is left alone.
                        if (activity.setupDialog.isShowing()) {
                            activity.setupDialog.dismiss();
                        }
                        CustomToast.showToast("缓存已清除！");
                        break;
                    // Same handling as the cache branch but with the sync text. Its code is the
                    // second constant declared above.
                    case HANDLER_MSG_UPDATE_DATA:
                        if (activity.setupDialog.isShowing()) {
                            activity.setupDialog.dismiss();
                        }
                        CustomToast.showToast("数据已同步！");
                        break;
                }
            }
        }
    }
}
