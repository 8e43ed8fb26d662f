/*
 * Reads an account and a password, requires both to be non-empty after trimming, shows a progress
 * dialog and passes the request to UserSysNet along with a Handler and a message code. The reply
 * arrives as a Message on LoginHandler, which dismisses the dialog and then either shows the
 * server's message or calls enterNext, which picks the next screen from App.userInfo and
 * App.userCompanyInfo. Registration is opened for a result, so a successful sign-up fills in both
 * fields. The Handler holds the activity only weakly, and its queue is emptied in onDestroy.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entrytype.UserTypeEnum;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;

import java.lang.ref.WeakReference;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    Toolbar toolBar;
    TextView titleTxt;
    EditText accountEdt;
    EditText pwdEdt;
    TextView loginBtn;
    TextView regTxt;

    /**
     * Created once in onCreate and shown before each login request; LoginHandler dismisses it when
     * the reply arrives.
     */
    private ProgressDialog loginDialog;
    /**
     * The message what code passed to UserSysNet.login and matched in LoginHandler.
     */
    private static final int HANDLER_LOGIN_MSG = 1;
    /**
     * Request code for RegActivity, checked in onActivityResult; it shares the value 1 with
     * HANDLER_LOGIN_MSG but is used in a different place.
     */
    private final int REQUEST_CODE_REG = 1;
    private Handler mHandler;
    UserSysNet userSysNet = new UserSysNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any click can happen, because loginClick shows it without a null check.
        loginDialog = DialogUtil.createProgressDialog(this, "正在登录，请稍等…");
        // Built before initView wires the buttons, so mHandler exists before any login can start.
        mHandler = new LoginHandler(this);
        initView();
    }

    private void initView() {
        // setContentView must come before every findViewById below, or each lookup would return
        // null.
        setContentView(R.layout.atv_login);
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        // Shows the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt = (TextView) findViewById(R.id.title_txt);
        accountEdt = (EditText) findViewById(R.id.account_edt);
        pwdEdt = (EditText) findViewById(R.id.pwd_edt);
        loginBtn = (TextView) findViewById(R.id.login_btn);
        regTxt = (TextView) findViewById(R.id.reg_txt);
        // Both views share this activity as listener, and onClick routes the tap by view id.
        loginBtn.setOnClickListener(this);
        regTxt.setOnClickListener(this);
        titleTxt.setText("登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                loginClick();
                break;
            case R.id.reg_txt:
                startActivityForResult(new Intent(this, RegActivity.class), REQUEST_CODE_REG);
                break;
        }
    }

    private void loginClick() {
        String account = accountEdt.getText().toString().trim();
        String pwd = pwdEdt.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty; the account is checked before
        // the password, so at most one toast shows.
        if (account.equals("")) {
            CustomToast.showToast("请输入用户名！");
        } else if (pwd.equals("")) {
            CustomToast.showToast("请输入密码！");
        } else {
            loginDialog.show();
            // The reply is expected on mHandler as a HANDLER_LOGIN_MSG message whose obj is a
            // RequestInfo.
            userSysNet.login(mHandler, HANDLER_LOGIN_MSG, account, pwd);
        }
    }

    /**
     * 登录成功后的去向：未绑定企业的企业用户去填写企业信息，企业待审核或未通过的去审核进度，其他进入首页
     */
    private void enterNext() {
        Intent intent = new Intent();
        // A user counts as a company user only when orgId equals the status code of
        // USER_TYPE_COMPANY.
        boolean isCompanyUser = App.userInfo.getOrgId() == UserTypeEnum.USER_TYPE_COMPANY.getStatus();
        // Read even for users who are not company users, so App.userCompanyInfo must be non-null
        // here.
        int examine = App.userCompanyInfo.getExamine();
        if (isCompanyUser && !App.userInfo.isBindCompany()) {
            intent.setClass(this, EditCompanyActivity.class);
        } else if (isCompanyUser && (examine == 0 || examine == 2)) {
            intent.setClass(this, AuditActivity.class);
        } else {
            intent.setClass(this, MainAtv.class);
        }
        startActivity(intent);
        // finish removes login from the back stack, so pressing back on the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功后带回账号和密码
        if (requestCode == REQUEST_CODE_REG && resultCode == Activity.RESULT_OK) {
            // data is used without a null check, so RegActivity must return an Intent whenever it
            // sets RESULT_OK.
            accountEdt.setText(data.getStringExtra(RegActivity.ACCOUNT));
            pwdEdt.setText(data.getStringExtra(RegActivity.PWD));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so the activity does nothing for it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no login reply is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive.
     */
    private static class LoginHandler extends Handler {
        WeakReference<LoginActivity> weakReference;

        public LoginHandler(LoginActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been collected, and the message is then ignored.
            LoginActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_LOGIN_MSG:
                        // The dismiss is guarded so a dialog that is already closed is not
                        // dismissed again.
                        if (activity.loginDialog.isShowing()) {
                            activity.loginDialog.dismiss();
                        }
                        // msg.obj must be a RequestInfo, or this cast fails.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            CustomToast.showToast("登录成功");
                            // enterNext starts the next screen and finishes this one.
                            activity.enterNext();
                        } else {
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                }
            }
        }
    }
}
