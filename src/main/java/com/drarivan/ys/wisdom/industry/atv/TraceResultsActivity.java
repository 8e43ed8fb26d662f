/*
 * Displays trace results for a code passed in the launching intent under TRACE_CODE; if that extra
 * is absent, the activity finishes immediately. On each onResume it asks ScanCodeNet for the
 * results. The static handler takes the TraceResultsInfo out of the RequestInfo: the farm work
 * list goes to the recycler adapter, and setCompanyInfo and setProductInfo fill the company and
 * product views. A failed request only shows the returned message as a toast.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.TraceFarmWorkListRcvAdp;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.entry.TraceCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.TraceProductInfo;
import com.drarivan.ys.wisdom.industry.entry.TraceResultsInfo;
import com.drarivan.ys.wisdom.industry.http.ScanCodeNet;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;

import java.lang.ref.WeakReference;

public class TraceResultsActivity extends BaseActivity {

    /**
     * The intent extra key that launchers must set to the code being traced.
     */
    public static final String TRACE_CODE = "trace_code";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.company_tip_txt)
    TextView companyTipTxt;
    @BindView(R.id.company_txt)
    TextView companyTxt;
    @BindView(R.id.company_igv)
    ImageView companyIgv;
    @BindView(R.id.product_tip_txt)
    TextView productTipTxt;
    @BindView(R.id.product_batch_no_txt)
    TextView productBatchNoTxt;
    @BindView(R.id.product_name_txt)
    TextView productNameTxt;
    @BindView(R.id.product_no_txt)
    TextView productNoTxt;
    @BindView(R.id.input_tip_txt)
    TextView inputTipTxt;
    @BindView(R.id.input_rcv)
    XRecyclerView inputRcv;
    @BindView(R.id.farm_work_tip_txt)
    TextView farmWorkTipTxt;
    @BindView(R.id.farm_work_rcv)
    XRecyclerView farmWorkRcv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * The code attached to the trace request; the handler acts only on messages with this value.
     */
    private static final int HANDLER_TRACE_RESULTS_MSG = 1;

    /**
     * Assigned in onCreate only when a trace code is present.
     */
    Handler handler;
    private String traceCode;
    /**
     * Sends the trace request and posts its RequestInfo reply to the handler given to it.
     */
    ScanCodeNet codeNet = new ScanCodeNet();
    TraceFarmWorkListRcvAdp farmWorkAdp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceCode = getIntent().getStringExtra(TRACE_CODE);
        // Without a code there is nothing to look up, so the layout and bindings are skipped and
        // the activity is closed.
        if(traceCode == null){
            finish();
        }else {
            handler = new TraceResultsHandler(this);
            setContentView(R.layout.atv_trace_results);
            // Binding comes after setContentView, because the bound views must exist in the
            // content layout.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            titleTxt.setText("追溯信息");
            farmWorkAdp = new TraceFarmWorkListRcvAdp(this);
            farmWorkRcv.verticalLayoutManager(this).setAdapter(farmWorkAdp);
            // Pull-to-refresh is turned off; the farm work list is filled only by the handler.
            farmWorkRcv.setRefreshEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the results again.
        codeNet.getTraceResultsInfo(handler, HANDLER_TRACE_RESULTS_MSG, traceCode);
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

    @OnClick(R.id.company_igv)
    public void onViewClicked() {

    }

    private static class TraceResultsHandler extends Handler {
        private WeakReference<TraceResultsActivity> weakReference;

        public TraceResultsHandler(TraceResultsActivity activity) {
            weakReference = new WeakReference<TraceResultsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TraceResultsActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_TRACE_RESULTS_MSG:
                        RequestInfo requestInfo = (RequestInfo) msg.obj;
                        if(requestInfo.isSuccess()){
                            // On success, getObject holds a TraceResultsInfo, which supplies the
                            // company, product and farm work parts.
                            TraceResultsInfo resultsInfo = (TraceResultsInfo) requestInfo.getObject();
                            TraceCompanyInfo companyInfo = resultsInfo.getCompany();
                            TraceProductInfo productInfo = resultsInfo.getMallProduct();
                            resultsInfo.getTraceInputsList();
                            // The adapter's data is set from the farm work list before the company
                            // and product views are filled.
                            activity.farmWorkAdp.setData(resultsInfo.getTraceFarmingList());
                            activity.setCompanyInfo(companyInfo);
                            activity.setProductInfo(productInfo);
                        }else {
                            CustomToast.showToast(requestInfo.getMsg());
                        }
                        break;
                }
            }
        }
    }

    private void setCompanyInfo(TraceCompanyInfo companyInfo) {
        companyTxt.setText(companyInfo.getContent());
        // The image is loaded from a URL built by AppUtil from the company image value and the
        // "_500x500" type suffix.
        AppUtil.setPicByPicName(companyIgv, AppUtil.getPicUrlByUrlAndType(companyInfo.getCompanyImg(),"_500x500"));
    }

    private void setProductInfo(TraceProductInfo productInfo) {
        // The width is the screen width minus 10 * density * 3 pixels, halved. For example, a 1080
        // px screen at density 3 gives (1080 − 90) / 2 = 495 px for each product label.
        int width = (int)((App.SCREEN_W - 10 * App.SCREEN_DENSITY * 3)/2);
        // The batch number shown is the scanned trace code, not a field of productInfo.
        productBatchNoTxt.setText("批次号："+traceCode);
        // The cast requires these labels to sit in a RelativeLayout; both get the same computed
        // width so they split the row evenly.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) productNameTxt.getLayoutParams();
        params1.width = width;
        productNameTxt.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) productNoTxt.getLayoutParams();
        params2.width = width;
        productNoTxt.setLayoutParams(params2);
        productNameTxt.setText("产品名称："+productInfo.getName());
        productNoTxt.setText("产品编号："+productInfo.getProductNumber());
    }
}
