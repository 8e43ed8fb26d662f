/*
 * Takes a new password entered twice and sends both values to the server through
 * UserSysNet.changePwd. The submit button shows a progress dialog and starts the request. The
 * reply comes back as a Handler message carrying a RequestInfo under HANDLER_CHANGE_PWD_MSG.
 * ChangePwdHandler then closes the dialog. On success it shows a dialog whose confirm button
 * finishes the activity; on failure it toasts the server message and calls the application's
 * tokenFail when the reply is not valid. onDestroy removes messages still queued on the handler.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.InputUtil;

import java.lang.ref.WeakReference;

/**
 * 修改密码页面
 */
public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.pwdEdt)
    EditText pwdEdt;
    @BindView(R.id.pwd2Edt)
    EditText pwd2Edt;
    @BindView(R.id.user_agree_txt)
    TextView userAgreeTxt;
    @BindView(R.id.reg_btn)
    TextView regBtn;
    /**
     * Created in onCreate before any click, because the handler reads it when the reply arrives.
     */
    private ProgressDialog changePwdDialog;

    /**
     * Passed to changePwd as the message code and matched again in handleMessage.
     */
    private static final int HANDLER_CHANGE_PWD_MSG = 1;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    private Handler mHandler;
    UserSysNet userSysNet = new UserSysNet();

    /**
     * 消息处理内部类
     */
    private static class ChangePwdHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a finished activity alive; when it
         * has been collected the message is dropped.
         */
        private WeakReference<ChangePwdActivity> weakReference;

        public ChangePwdHandler(ChangePwdActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ChangePwdActivity activity = weakReference.get();
            if (activity != null)
                switch (msg.what) {
                    case HANDLER_CHANGE_PWD_MSG:
                        // Dismisses only when the dialog is showing, so a dialog that is already
                        // closed is left alone.
                        if (activity.changePwdDialog.isShowing())
                            activity.changePwdDialog.dismiss();
                        // For this code, msg.obj is expected to be the RequestInfo that changePwd
                        // delivers.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            new AlertDialog.Builder(activity).setTitle("修改成功").setMessage("密码修改成功，点击确认退出！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                }
                            }).show();
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to the toast.
                            CustomToast.showToast("" + requestInfo.getMsg());
                            if (!requestInfo.isValid()) {
                                // A failed reply that is also not valid is handed to the
                                // application's tokenFail with this activity.
                                App.getApplication().tokenFail(activity);
                            }
                        }
                        break;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before the handler and layout so it exists by the time a submit can
        // happen.
        changePwdDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍后...");
        mHandler = new ChangePwdHandler(this);
        initView();
    }

    private void initView() {
        setContentView(R.layout.atv_change_pwd);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt.setText("修改密码");
    }

    @OnClick(R.id.reg_btn)
    public void onViewClicked() {
        InputUtil.HideKeyboard(pwdEdt);
        String pwd = pwdEdt.getText().toString().trim();
        String pwd2 = pwd2Edt.getText().toString().trim();
        // Either field being empty after trimming stops the request; otherwise both values go to
        // the server as entered.
        if (pwd.equals("") || pwd2.equals(""))
            CustomToast.showToast("请输入密码！");
        else {
            changePwdDialog.show();
            changePwdDialog.setMessage("正在提交，请稍后...");
            // Returns before the result is known; the outcome arrives later on mHandler with code
            // HANDLER_CHANGE_PWD_MSG.
            userSysNet.changePwd(mHandler, HANDLER_CHANGE_PWD_MSG, pwd, pwd2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                InputUtil.HideKeyboard(pwdEdt);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches everything, so all queued messages and callbacks for this handler
        // are removed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
