/*
 * Shows the company types fetched from the server and returns the one tapped to the calling screen
 * as an activity result. Each onResume calls getCompanyTypeList. Its reply reaches
 * CompanyTypeListHandler as a RequestInfo: on success the list goes to the adapter, otherwise the
 * server message is toasted. Tapping an item puts the CompanyTypeInfo into the result intent under
 * COMPANY_TYPE with RESULT_OK and finishes, so the caller receives it in onActivityResult. The
 * screen uses the atv_choose_region_list layout.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.ChooseCompanyTypeListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.CompanyTypeInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.inter.Txt2ClickListener;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 选择公司类型页面
 */
public class ChooseCompanyTypeListActivity extends BaseActivity {
    /**
     * Extra key under which the chosen CompanyTypeInfo is returned; callers read the result with
     * this same key.
     */
    public static final String COMPANY_TYPE = "company_type";
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.department_rcv)
    XRecyclerView departmentRcv;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    private boolean isStart;
    private ProgressDialog submitDialog;
    /**
     * Message code given to getCompanyTypeList and the only code handleMessage acts on.
     */
    private static final int HANDLER_COMPANY_TYPE_MSG = 1;
    private static final int HANDLER_STAFF_MSG = 2;
    /**
     * Built in onCreate, which runs before onResume first passes it to the request.
     */
    private Handler handler;
    ErrorView errorView = null;
    EmptyView emptyView = null;
    private int pageSize = 10;
    int currentPage = 1;
    int maxPage = 1;
    private boolean isLoading = false;
    ChooseCompanyTypeListRcvAdp chooseCompanyTypeListRcvAdp;
    UserSysNet userSysNet = new UserSysNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
        handler = new CompanyTypeListHandler(this);
        // The layout is shared with the region picker, so the bound ids such as department_rcv
        // come from that file.
        setContentView(R.layout.atv_choose_region_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        titleTxt.setText("选择部门");
        // The adapter and its click listener are set up here, before onResume requests data that
        // is delivered to that adapter.
        initCompanyTypeRcv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the list again and hands the
        // new data to the adapter.
        userSysNet.getCompanyTypeList(handler, HANDLER_COMPANY_TYPE_MSG);
    }

    /**
     * 公司类型列表
     */
    private void initCompanyTypeRcv() {
        chooseCompanyTypeListRcvAdp = new ChooseCompanyTypeListRcvAdp(this);
        departmentRcv.verticalLayoutManager(this).setAdapter(chooseCompanyTypeListRcvAdp);
        // Pull-to-refresh is off; new data arrives only through the request made in onResume.
        departmentRcv.setRefreshEnabled(false);
        chooseCompanyTypeListRcvAdp.setTxt2ClickListener(new Txt2ClickListener() {
            @Override
            public void txtClick(int positon, Object object) {
                Intent intent = new Intent();
                // The cast needs the adapter to pass a CompanyTypeInfo as the object; any other
                // type throws ClassCastException here.
                intent.putExtra(COMPANY_TYPE, (CompanyTypeInfo) object);
                setResult(RESULT_OK, intent);
                // Finishing right after setResult delivers RESULT_OK and the intent to the caller.
                finish();
            }
        });
    }

    private void loadData(List<CompanyTypeInfo> companyTypeInfos) {
        chooseCompanyTypeListRcvAdp.setData(companyTypeInfos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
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
        // Consuming the hardware menu key keeps it from opening an options menu; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes replies still queued for this screen, so they are not handled after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 消息处理内部类
     */
    private static class CompanyTypeListHandler extends Handler {
        /**
         * Weak, so a queued reply does not keep a destroyed activity in memory; a collected
         * activity makes the message a no-op.
         */
        WeakReference<ChooseCompanyTypeListActivity> weakReference;

        public CompanyTypeListHandler(ChooseCompanyTypeListActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ChooseCompanyTypeListActivity activity = weakReference.get();
            RequestInfo requestInfo;
            if (activity != null)
                switch (msg.what) {
                    case HANDLER_COMPANY_TYPE_MSG:
                        requestInfo = (RequestInfo) msg.obj;
                        if (requestInfo.isSuccess()) {
                            // An unchecked cast: the element type is not checked here, so a wrong
                            // payload would fail only when its elements are used.
                            List<CompanyTypeInfo> companyTypeInfos = (List<CompanyTypeInfo>) requestInfo.getObject();
                            activity.loadData(companyTypeInfos);
                        } else
                            CustomToast.showToast(requestInfo.getMsg());
                        break;
                }
        }
    }
}
