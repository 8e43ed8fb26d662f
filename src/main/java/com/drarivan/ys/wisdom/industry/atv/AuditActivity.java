/*
 * Shows the account review status screen and lets the user ask the server again whether their
 * company binding has been approved. Tapping the audit button sends the request through UserSysNet
 * with mHandler. AuditHandler then gets the RequestInfo and, on success, reads the examine code
 * from App.userCompanyInfo: 0 shows a wait toast, 2 opens a dialog leading to company editing, and
 * any other value opens a dialog leading into MainAtv. The handler holds the activity only weakly,
 * and onDestroy drops its queued messages. The menu's quit item clears the stored login info and
 * returns to MainAtv.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

/*审核进度界面*/
public class AuditActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;

    private boolean isStart;

    public static final String IS_START = "is_start";

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.audit_status_txt)
    TextView auditStatusTxt;
    @BindView(R.id.audit_btn)
    TextView auditBtn;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    /**
     * Dismissed by AuditHandler when the bind check reply arrives.
     */
    private ProgressDialog checkDialog;

    /**
     * The what code of the bind check reply; AuditHandler ignores every other code.
     */
    private static final int HANDLER_JUDGE_BIND_MSG = 1;
    private Handler mHandler;
    private final int REQUEST_CODE_REG = 1;
    UserSysNet userSysNet = new UserSysNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the handler because AuditHandler dismisses this dialog. It checks
        // isShowing first, so a dialog that was never shown is fine.
        checkDialog = DialogUtil.createProgressDialog(this, "正在检查，请稍等…");
        // The handler is created on the main thread, so its messages are handled there, where
        // views and dialogs may be touched.
        mHandler = new AuditHandler(this);
        setContentView(R.layout.atv_audit);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The up arrow shown here reaches onOptionsItemSelected as android.R.id.home, which
        // finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt.setText("审核进度");


        String tipStr = "您的账号正在<font color = '#C90013'>审核中</font>，请稍后...";
        // Html.fromHtml turns the font tag into styled text, so the status word shows in the given
        // color.
        auditStatusTxt.setText(Html.fromHtml(tipStr));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.audit_menu, menu);
        // Returning true makes the inflated menu, with its quit item, appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.quit_btn:
                UserInfoShared userInfoShared = new UserInfoShared();
                // The stored login info is cleared before MainAtv starts, and this screen then
                // finishes.
                userInfoShared.clearLoginInfo();
                startActivity(new Intent(this, MainAtv.class));
                finish();
                break;
            default:
                break;
        }
        // Every case still goes on to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.audit_btn)
    public void onViewClicked() {
        // The result comes back on mHandler with what = HANDLER_JUDGE_BIND_MSG and a RequestInfo in
        // msg.obj.
        userSysNet.judgeBindCompany(mHandler, HANDLER_JUDGE_BIND_MSG);
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getStringDate(Long date) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers. format takes the Long as milliseconds since the epoch in the default time zone;
        // in a UTC zone, 1000 gives 1970-01-01 00:00:01.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(date);
        return dateString;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed by returning true, so it is not passed on.
        if (keyCode == KeyEvent.KEYCODE_MENU) {//这里监听的是menu按钮
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies still queued for this activity once it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private static class AuditHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a destroyed activity in memory.
         */
        WeakReference<AuditActivity> weakReference;

        public AuditHandler(AuditActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final AuditActivity activity = weakReference.get();
            // The activity has already been collected, so the reply is dropped.
            if (activity == null) return;

            switch (msg.what) {
                case HANDLER_JUDGE_BIND_MSG://检查绑定企业请求的回调
                    // The dialog is dismissed only if it is showing.
                    if (activity.checkDialog.isShowing()) {
                        activity.checkDialog.dismiss();
                    }
                    // For this code, msg.obj is taken to be a RequestInfo.
                    RequestInfo requestInfo = (RequestInfo) msg.obj;
                    if (requestInfo.isSuccess()) {
                        // Returns early, so a pending review leaves the user on this screen.
                        if (App.userCompanyInfo.getExamine() == 0) {//待审核
                            CustomToast.showToast("您的账号暂未通过审核，请耐心等待！");
                            return;
                        } else if (App.userCompanyInfo.getExamine() == 2) {//审核不通过
                            new AlertDialog.Builder(activity)
                                    .setTitle("审核未通过")//设置对话框的标题
                                    .setMessage("请点击确认进入企业信息编辑界面修改信息！")//设置对话框的内容
                                    //设置对话框的按钮
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(activity, EditCompanyActivity.class);
                                            intent.putExtra(EditCompanyActivity.IS_EDIT, true);
                                            activity.startActivity(intent);
                                            // This screen finishes after the editor starts, so
                                            // Back does not come here.
                                            activity.finish();
                                        }
                                    }).show();

                        } else {//审核通过
                            new AlertDialog.Builder(activity)
                                    .setTitle("审核已通过")//设置对话框的标题
                                    .setMessage("请点击确认进入应用！")//设置对话框的内容
                                    //设置对话框的按钮
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.startActivity(new Intent(activity, MainAtv.class));
                                            activity.finish();
                                        }
                                    }).show();
                        }
                    } else {
                        // On failure the server's message is shown and the screen stays as it is.
                        CustomToast.showToast(requestInfo.getMsg());
                    }
                    break;
                default:
                    break;
            }


        }
    }
}
