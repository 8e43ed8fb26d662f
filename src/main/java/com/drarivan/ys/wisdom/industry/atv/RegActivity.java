/*
 * Runs a registration form: it checks the typed fields in a fixed order, sends them through
 * UserSysNet.regUser, and on success hands the account and password back to the calling activity
 * as a result. onCreate builds the progress dialog and the RegHandler before initView makes the
 * form clickable. A tap on reg_btn goes through onViewClicked to regClick, which validates the
 * fields, shows the dialog and starts the request. The reply comes back as a HANDLER_REG_MSG
 * message, and RegHandler then dismisses the dialog and either finishes with RESULT_OK or shows
 * the server's message.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.EmailUtil;
import com.drarivan.ys.wisdom.industry.utils.InputUtil;
import com.drarivan.ys.wisdom.industry.utils.PhoneHelper;

import java.lang.ref.WeakReference;

public class RegActivity extends BaseActivity {

    /**
     * Created once in onCreate, shown by regClick and dismissed by RegHandler, so it spans one
     * request.
     */
    private ProgressDialog regDialog;
    /**
     * Read from the IS_START extra, and false when the caller leaves that extra out.
     */
    private boolean isStart;
    /**
     * The what code passed to regUser. RegHandler acts only on messages carrying this code.
     */
    private static final int HANDLER_REG_MSG = 1;
    private static final int HANDLER_GET_CODE_MSG = 2;
    /**
     * Built in onCreate before the view exists, so it is always set by the time regClick hands it
     * to regUser.
     */
    private Handler mHandler;
    /**
     * Extra keys for the result Intent built in RegHandler. The caller reads the registered
     * credentials under these names.
     */
    public static final String ACCOUNT = "account";
    public static final String PWD = "pwd";
    /**
     * An input extra read in onCreate, unlike ACCOUNT and PWD, which are written to the result.
     */
    public static final String IS_START="is_start";
    private int mWaitTime = 60;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.account_edt)
    EditText accountEdt;
    @BindView(R.id.pwd_edt)
    EditText pwdEdt;
    @BindView(R.id.pwd2_edt)
    EditText pwd2Edt;
    @BindView(R.id.email_edt)
    EditText emailEdt;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.user_agree_txt)
    TextView userAgreeTxt;
    @BindView(R.id.reg_btn)
    TextView regBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regDialog = DialogUtil.createProgressDialog(this, "正在注册，请稍等…");
        isStart=getIntent().getBooleanExtra(IS_START,false);
        mHandler = new RegHandler(this);
        initView();
    }

    private void initView() {
        // The content view has to be set before ButterKnife.bind, because the binding searches the
        // window's decor view for every bound id.
        setContentView(R.layout.atv_reg);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only titleTxt shows a heading.
        getSupportActionBar().setTitle("");
        titleTxt.setText("注册");
        // Html.fromHtml turns the font tag into a colour span, so only the agreement name is drawn
        // in colour.
        userAgreeTxt.setText(Html.fromHtml("注册表示您已阅读并将遵守<font color = '#C90013'>《用户协议》<font>"));
    }

    @OnClick({R.id.parent_layout, R.id.user_agree_txt, R.id.reg_btn})
    public void onViewClicked(View view) {
        // Clicks reach this method through the listeners set up in RegActivity_ViewBinding. A tap
        // on the background layout only hides the keyboard.
        switch (view.getId()) {
            case R.id.parent_layout:
                InputUtil.HideKeyboard(accountEdt);
                break;
            case R.id.user_agree_txt:
                agreeClick();
                break;
            case R.id.reg_btn:
                regClick();
                break;
        }
    }

    /**
     * These are fields rather than locals because RegHandler reads them after the reply. They
     * hold the trimmed values that were sent.
     */
    String account = "";
    String pwd = "";

    private void regClick() {
        InputUtil.HideKeyboard(accountEdt);
        account = accountEdt.getText().toString().trim();
        pwd = pwdEdt.getText().toString().trim();
        String pwd2 = pwd2Edt.getText().toString().trim();
        String email = emailEdt.getText().toString().trim();
        String name = nameEdt.getText().toString().trim();
        String phone = phoneEdt.getText().toString().trim();
        // The first check that fails shows its toast and sends nothing. For example, a trimmed
        // account "abc12" has 5 characters and stops here, even when every other field is valid.
        if (account.equals("") || account.length() < 6) {
            CustomToast.showToast("请输入至少6个字符的用户名！");
        } else if (pwd.equals("") || pwd2.equals("") || pwd.length() < 6) {
            CustomToast.showToast("请输入至少6个字符的密码！");
        } else if (!pwd.equals(pwd2)) {
            CustomToast.showToast("两次输入的密码不同！");
        } else if (email.equals("") || !EmailUtil.isEmail(email)) {
            CustomToast.showToast("请输入正常格式的邮箱！");
        } else if (name.equals("")) {
            CustomToast.showToast("请输入联系人姓名！");
        } else if (phone.equals("") || !PhoneHelper.isMobileNO(phone)) {
            CustomToast.showToast("请输入正常格式的联系人电话！");
        } else {
            // Shown before the request and dismissed only by RegHandler when the reply arrives.
            regDialog.show();
            regDialog.setMessage("正在注册，请稍后...");
            // The reply arrives later as a HANDLER_REG_MSG message on mHandler, and the account
            // and pwd fields still hold the values sent here.
            userSysNet.regUser(mHandler, HANDLER_REG_MSG, account, pwd, email, name, phone);
        }
    }

    /**
     * Set when the instance is constructed, so it exists before onCreate.
     */
    UserSysNet userSysNet = new UserSysNet();

    private void agreeClick() {
        Intent intent = new Intent();
        intent.setClass(this, UserAgreeActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                InputUtil.HideKeyboard(accountEdt);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so no options menu opens.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A static class holding only a weak reference, so queued replies do not keep a finished
     * activity reachable. Once the activity has been collected, messages are ignored.
     */
    private static class RegHandler extends Handler {
        WeakReference<RegActivity> weakReference;

        public RegHandler(RegActivity regActivity) {
            weakReference = new WeakReference<RegActivity>(regActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final RegActivity regActivity = weakReference.get();
            if (regActivity != null) {
                switch (msg.what) {
                    case HANDLER_REG_MSG:
                        if (regActivity.regDialog.isShowing()) {
                            regActivity.regDialog.dismiss();
                        }
                        // The cast assumes regUser always posts a RequestInfo as msg.obj.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            CustomToast.showToast("注册成功");
                            Intent intent=new Intent();
                            // The stored fields are used instead of re-reading the EditTexts, so
                            // the result matches what was actually registered even if the user
                            // typed after submitting.
                            intent.putExtra(ACCOUNT,regActivity.account);
                            intent.putExtra(PWD,regActivity.pwd);
                            regActivity.setResult(Activity.RESULT_OK,intent);
                            regActivity.finish();
                        }else{
                            // On failure no result is set and the activity stays open for another
                            // try.
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so no queued reply is handled
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
