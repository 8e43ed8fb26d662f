/*
 * Shows the signed-in user's account, name, email and phone, and offers logout. onCreate inflates
 * the layout, binds the views, and fills them once from App.userInfo. Tapping the quit text opens
 * a confirmation dialog; confirming clears the stored login, opens MainAtv and closes this screen.
 * A static handler with a weak reference dismisses the shared progress dialog and shows a toast
 * for the message codes it recognises.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;

import java.lang.ref.WeakReference;

/**
       *个人中心
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.user_account_tip_txt)
    TextView userAccountTipTxt;
    @BindView(R.id.user_account_txt)
    TextView userAccountTxt;
    @BindView(R.id.user_name_tip_txt)
    TextView userNameTipTxt;
    @BindView(R.id.user_name_txt)
    TextView userNameTxt;
    @BindView(R.id.email_tip_txt)
    TextView emailTipTxt;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.phone_tip_txt)
    TextView phoneTipTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.quitTipTxt)
    TextView quitTipTxt;


    /**
     * Codes read from msg.what in SetupHandler. Only codes 1 and 2 have cases there, so any other
     * code passes through the switch with no effect.
     */
    private static final int HANDLER_MSG_CLEAR_CACHE = 1;
    private static final int HANDLER_MSG_UPDATE_DATA = 2;
    private static final int HANDLER_MSG_CHAANGE_ICON = 3;
    private static final int HANDLER_MSG_CHANGE_NAME = 4;
    private static final int HANDLER_MSG_CHAANGE_SEX = 5;
    /**
     * Created in onCreate and read by SetupHandler, which dismisses it only while it is showing.
     */
    private ProgressDialog setupDialog;
    private Handler handler;
    UserSysNet sysNet = new UserSysNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before anything else so SetupHandler never dereferences a null
        // setupDialog.
        setupDialog = DialogUtil.createProgressDialog(this, "正在操作，请稍后...");
        handler = new SetupHandler(this);
        setContentView(R.layout.atv_user_info);
        // Binding has to follow setContentView because lookups search the decor view. Every
        // @BindView field stays null until this line runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clearing the built-in title leaves titleTxt as the only visible heading.
        getSupportActionBar().setTitle("");

        titleTxt.setText("用户信息");

        // App.userInfo must already be set when this screen starts, because its getters are called
        // directly. The values are read only once, so later changes to that object are not shown.
        userAccountTxt.setText(App.userInfo.getUsername());
        userNameTxt.setText(App.userInfo.getName());
        emailTxt.setText(App.userInfo.getEmail());
        phoneTxt.setText(App.userInfo.getMobile());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen, and super still runs afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.quitTipTxt)
    public void onViewClicked() {
        // Logout happens only from the positive button. It clears the saved login, starts MainAtv
        // and finishes this activity. The negative button does nothing, so the dialog simply
        // closes.
        new AlertDialog.Builder(UserInfoActivity.this)
                .setTitle("此操作不可撤销")
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        UserInfoShared userInfoShared = new UserInfoShared();
                        userInfoShared.clearLoginInfo();
                        startActivity(new Intent(UserInfoActivity.this, MainAtv.class));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }


    /**
     * Static, and holding only a weak reference, so pending messages do not keep a destroyed
     * activity alive.
     */
    private static class SetupHandler extends Handler {
        private WeakReference<UserInfoActivity> weakReference;

        public SetupHandler(UserInfoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final UserInfoActivity activity = weakReference.get();
            // If the activity has already been collected, the message is dropped without a toast.
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_MSG_CLEAR_CACHE:
                        if (activity.setupDialog.isShowing())
                            activity.setupDialog.dismiss();
                        CustomToast.showToast("缓存已清除！");
                        break;
                    case HANDLER_MSG_UPDATE_DATA:
                        if (activity.setupDialog.isShowing())
                            activity.setupDialog.dismiss();
                        CustomToast.showToast("数据已同步！");
                        break;
                }
            }
        }
    }


}
