/*
 * Shows one product that is passed in the launching intent under PRODUCT_INFO: its image, its name
 * as the title, its price, its introduction and its HTML details. Without that extra it shows a
 * toast and finishes before any layout is set, so the bound views are used only in the else
 * branch. The image height is fixed once, after the first layout, from the image's measured width.
 * ProductDetailHandler is built in onCreate, but its single message code leads to no action.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.entry.CompanyProductInfo;
import com.drarivan.ys.wisdom.industry.utils.CustomToast;
import com.drarivan.ys.wisdom.industry.utils.DialogUtil;
import com.drarivan.ys.wisdom.industry.utils.LogUtil;

import java.lang.ref.WeakReference;

public class ProductDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller puts a Serializable CompanyProductInfo.
     */
    public static String PRODUCT_INFO = "product_info";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.product_pic_igv)
    ImageView productPicIgv;
    @BindView(R.id.product_price_txt)
    TextView productPriceTxt;
    @BindView(R.id.company_introduction_tip_txt)
    TextView companyIntroductionTipTxt;
    @BindView(R.id.company_introduction_txt)
    TextView companyIntroductionTxt;
    @BindView(R.id.product_info_tip_txt)
    TextView productInfoTipTxt;
    @BindView(R.id.product_info_txt)
    TextView productInfoTxt;
    private CompanyProductInfo companyProductInfo;

    private ProgressDialog submitDialog;
    private Handler handler;
    private static final int HANDLER_PRODUCT_DETAIL_MSG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitDialog = DialogUtil.createProgressDialog(this, "正在提交，请稍等…");
        handler = new ProductDetailHandler(this);

        // getSerializableExtra returns null when the extra is absent, which leads to the
        // toast-and-finish branch.
        companyProductInfo = (CompanyProductInfo) getIntent().getSerializableExtra(PRODUCT_INFO);
        if (companyProductInfo == null) {
            CustomToast.showToast("获取产品信息失败！");
            finish();
        } else {
            setContentView(R.layout.atv_product_detail);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回键可用
            getSupportActionBar().setTitle("");
            ViewTreeObserver vto = productPicIgv.getViewTreeObserver();
            // The listener removes itself on its first call, so the size is set only once;
            // otherwise each setLayoutParams would cause another layout pass and another call.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    productPicIgv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = productPicIgv.getHeight();
                    int width = productPicIgv.getWidth();

                    // 图片高度按 698:368 的宽高比随宽度缩放
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) productPicIgv.getLayoutParams();
                    params.width = productPicIgv.getWidth();
                    // Example: a width of 1080 gives (int)(1080 / 698.0 * 368) = 569, and a width
                    // of 698 gives 368.
                    params.height = (int) (params.width / 698.0f * 368);

                    LogUtil.LogD("width:"+params.width+" height:"+params.height);

                    productPicIgv.setLayoutParams(params);
                }
            });
            AppUtil.setPicByPicName(productPicIgv, companyProductInfo.getProductImg());
            titleTxt.setText(companyProductInfo.getProductName());
            // Price and unit are appended after the colored label, and the whole string is parsed
            // as HTML.
            productPriceTxt.setText(Html.fromHtml("<font color = '#CB0013'>价格：￥<font>" + companyProductInfo.getProductPrice() + companyProductInfo.getProductUnit()));
            companyIntroductionTxt.setText(companyProductInfo.getProductIntro());
            // The details text is rendered from HTML, while the introduction above is set as plain
            // text.
            productInfoTxt.setText(Html.fromHtml(companyProductInfo.getProductDet()));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the activity weakly so a queued message does not keep it alive; messages arriving
     * after it is collected are ignored.
     */
    private static class ProductDetailHandler extends Handler {
        WeakReference<ProductDetailActivity> weakReference;

        public ProductDetailHandler(ProductDetailActivity activity) {
            weakReference = new WeakReference<ProductDetailActivity>(activity);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ProductDetailActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_PRODUCT_DETAIL_MSG:

                        break;
                }
            }

        }
    }
}
