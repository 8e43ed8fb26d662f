/*
 * Collects a company's details in a form, lets the user pick a region and a company type from two
 * chooser screens, and submits them through UserSysNet. onCreate sets up the progress dialog, the
 * result handler and the views; in edit mode it also fills the form from App.userCompanyInfo.
 * Chooser results arrive in onActivityResult and write IDs into bindCompanyInfo. submitClick
 * completes that object with the trimmed text fields before sending. The network result returns as
 * a HANDLER_BIND_MSG message whose RequestInfo decides between moving to AuditActivity and showing
 * the server message.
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
import com.drarivan.ys.wisdom.industry.entry.BindCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.CompanyTypeInfo;
import com.drarivan.ys.wisdom.industry.entry.RegionInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.UserCompanyInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;

import java.lang.ref.WeakReference;

/**
 * 企业信息编辑界面（绑定企业）
 */
public class EditCompanyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra read in onCreate. True means prefill from App.userCompanyInfo; absent or false
     * leaves the form empty.
     */
    public static final String IS_EDIT = "is_edit";

    Toolbar toolBar;
    TextView titleTxt;
    EditText corpNameEdt;
    EditText corpAddressEdt;
    EditText corpCertificatesEdt;
    EditText corpProfiletionEdt;
    EditText businessScopeEdt;
    EditText corpUrlEdt;
    TextView regionTxt;
    TextView corpTypeTxt;
    TextView submitBtn;

    private ProgressDialog submitDialog;
    /**
     * Message code passed to UserSysNet and matched in BindHandler. It is a static constant so the
     * static handler class can use it as a case label.
     */
    private static final int HANDLER_BIND_MSG = 1;
    /**
     * The request codes share the value 1 with HANDLER_BIND_MSG without conflict, since one
     * travels through startActivityForResult and the other through the handler.
     */
    private final int REQUEST_CODE_REGION = 1;
    private final int REQUEST_CODE_COMPANY_TYPE = 2;
    private Handler mHandler;
    UserSysNet userSysNet = new UserSysNet();
    /**
     * Holds the region and type IDs chosen earlier and, in edit mode, the prior logo, until
     * submitClick adds the text fields. It persists across submits, so a failed submit keeps
     * earlier choices.
     */
    BindCompanyInfo bindCompanyInfo = new BindCompanyInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView so it exists before any submit click can show it.
        submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
        // Constructed on the main thread, so its messages are handled there and may touch views.
        mHandler = new BindHandler(this);
        initView();
        // The extra defaults to false, so starting without it opens an empty form.
        if (getIntent().getBooleanExtra(IS_EDIT, false)) {
            // fillData reads App.userCompanyInfo directly, so in edit mode that object must
            // already be loaded.
            fillData(App.userCompanyInfo);
        }
    }

    private void initView() {
        // setContentView must run before the findViewById calls below, or they return null.
        setContentView(R.layout.atv_edit_company);
        toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        // Shows the up arrow; its press arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Empty action-bar title so only titleTxt shows a title.
        getSupportActionBar().setTitle("");
        titleTxt = (TextView) findViewById(R.id.title_txt);
        corpNameEdt = (EditText) findViewById(R.id.corp_name_edt);
        corpAddressEdt = (EditText) findViewById(R.id.corp_address_edt);
        corpCertificatesEdt = (EditText) findViewById(R.id.corp_certificates_edt);
        corpProfiletionEdt = (EditText) findViewById(R.id.corp_profiletion_edt);
        businessScopeEdt = (EditText) findViewById(R.id.business_scope_edt);
        corpUrlEdt = (EditText) findViewById(R.id.corp_url_edt);
        regionTxt = (TextView) findViewById(R.id.region_txt);
        corpTypeTxt = (TextView) findViewById(R.id.corp_type_txt);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        regionTxt.setOnClickListener(this);
        corpTypeTxt.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        titleTxt.setText("企业信息");
    }

    /**
     * 修改时用已提交的企业信息填充表单
     */
    private void fillData(UserCompanyInfo info) {
        corpNameEdt.setText(info.getCorpName());
        corpAddressEdt.setText(info.getCorpAddress());
        corpCertificatesEdt.setText(info.getCorpCertificates());
        corpProfiletionEdt.setText(info.getCorpProfiletion());
        businessScopeEdt.setText(info.getBusinessScope());
        corpUrlEdt.setText(info.getCorpUrl());
        regionTxt.setText(info.getRegionName());
        corpTypeTxt.setText(info.getCorpTypeName());
        // The existing IDs are copied so a submit without re-picking still sends the current
        // region and type.
        bindCompanyInfo.setRegionId(info.getRegionId());
        bindCompanyInfo.setCorpTypeId(info.getCorpTypeId());
        // 不上传新logo，保留原来的logo
        if (info.getCorpLogo() != null) {
            bindCompanyInfo.setCorpLogo(info.getCorpLogo());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initView reach here; any other id falls through the
        // switch with no action.
        switch (v.getId()) {
            case R.id.region_txt:
                startActivityForResult(new Intent(this, ChooseRegionListActivity.class), REQUEST_CODE_REGION);
                break;
            case R.id.corp_type_txt:
                startActivityForResult(new Intent(this, ChooseCompanyTypeListActivity.class), REQUEST_CODE_COMPANY_TYPE);
                break;
            case R.id.submit_btn:
                submitClick();
                break;
        }
    }

    private void submitClick() {
        // Trimmed so a name of only spaces counts as empty: "  " becomes "", and the toast is
        // shown instead of submitting.
        String corpName = corpNameEdt.getText().toString().trim();
        if (corpName.equals("")) {
            CustomToast.showToast("请输入企业名称！");
        } else {
            bindCompanyInfo.setCorpName(corpName);
            // Optional fields are sent as trimmed strings, empty when left blank.
            bindCompanyInfo.setCorpAddress(corpAddressEdt.getText().toString().trim());
            bindCompanyInfo.setCorpCertificates(corpCertificatesEdt.getText().toString().trim());
            bindCompanyInfo.setCorpProfiletion(corpProfiletionEdt.getText().toString().trim());
            bindCompanyInfo.setBusinessScope(businessScopeEdt.getText().toString().trim());
            bindCompanyInfo.setCorpUrl(corpUrlEdt.getText().toString().trim());
            // The dialog stays up until BindHandler receives the result and dismisses it.
            submitDialog.show();
            userSysNet.bindCompanyInfo(mHandler, HANDLER_BIND_MSG, bindCompanyInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current region or type unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                // data is expected to carry a Serializable RegionInfo under
                // ChooseRegionListActivity.REGION_INFO whenever the result is RESULT_OK.
                RegionInfo regionInfo = (RegionInfo) data.getSerializableExtra(ChooseRegionListActivity.REGION_INFO);
                // The ID goes into bindCompanyInfo for submitting, while the name only updates the
                // label.
                bindCompanyInfo.setRegionId(regionInfo.getRegionId());
                regionTxt.setText(regionInfo.getRegionName());
                break;
            case REQUEST_CODE_COMPANY_TYPE:
                CompanyTypeInfo companyTypeInfo = (CompanyTypeInfo) data.getSerializableExtra(ChooseCompanyTypeListActivity.COMPANY_TYPE);
                bindCompanyInfo.setCorpTypeId(companyTypeInfo.getCorpTypeId());
                corpTypeTxt.setText(companyTypeInfo.getCorpTypeName());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like back: the form closes and nothing is submitted.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware menu key, so no options menu opens.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any result still queued for this activity so it is not handled after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    private static class BindHandler extends Handler {
        /**
         * Weak so a pending network reply does not keep a finished activity in memory; when get()
         * returns null the message is skipped.
         */
        WeakReference<EditCompanyActivity> weakReference;

        public BindHandler(EditCompanyActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditCompanyActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_BIND_MSG:
                        // Dismissed only when showing, so a reply that arrives after the dialog is
                        // closed leaves it alone.
                        if (activity.submitDialog.isShowing()) {
                            activity.submitDialog.dismiss();
                        }
                        // The reply object is cast to RequestInfo, so UserSysNet must send one
                        // with this message code.
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            CustomToast.showToast("提交成功，请等待审核");
                            // On success the form is replaced by AuditActivity; finish() keeps
                            // back navigation from returning to it.
                            activity.startActivity(new Intent(activity, AuditActivity.class));
                            activity.finish();
                        } else {
                            // On failure the server's message is shown, and the form stays open
                            // with its values for another try.
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                }
            }
        }
    }
}
