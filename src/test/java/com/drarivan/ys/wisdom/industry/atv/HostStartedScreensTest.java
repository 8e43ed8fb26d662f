/*
 * Checks screens that an intent opens directly, not a tap inside the app: contact details, the
 * trace result for a batch code, and the company channel screen, each against a BackendServer
 * started per test. freshProcess zeroes App's screen width and density once for the class, so
 * these screens must lay out without StartActivity having measured the screen; the trace test
 * checks the widths it derives. Replies arrive asynchronously, so tests wait with TestHost.await
 * on shown text, on a toast, or on the image loader's memory cache before asserting.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screens started by a host rather than by a tap (contact details, the trace
 * result of a scanned code, the company channel screen), against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStartedScreensTest {

    private BackendServer server;

    /** As in a fresh process that a scanner starts: no StartActivity has measured the screen. */
    @BeforeClass
    public static void freshProcess() {
        // Runs once before any test of the class; zero stands for "not measured".
        App.SCREEN_W = 0;
        App.SCREEN_DENSITY = 0;
    }

    @Before
    public void setUp() {
        server = TestHost.backend();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        // contactUsFailureShowsMessage stops the server itself and clears the field, so there is
        // nothing left to stop.
        if (server != null) {
            server.stop();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void contactUsShowsMerchantDetails() {
        View root = Robolectric.buildActivity(ContactUsActivity.class).setup().get().getWindow().getDecorView();

        // An empty phone text means the reply has not been handled yet; once it fills, every field
        // is asserted.
        TestHost.await(() -> text(root, R.id.phone_txt).length() > 0);
        assertEquals(" 0731-8800000", text(root, R.id.phone_txt));
        assertEquals(" service@example.com", text(root, R.id.email_txt));
        assertEquals(" http://www.example.com", text(root, R.id.link_txt));
        assertEquals(" 示范县茶产业服务中心（东坪镇茶园路1号）", text(root, R.id.addr_txt));
    }

    @Test
    public void contactUsFailureShowsMessage() {
        // With the server stopped, the request cannot connect, and the screen toasts the exception
        // text, which starts with the exception's class name.
        server.stop();
        server = null;
        View root = Robolectric.buildActivity(ContactUsActivity.class).setup().get().getWindow().getDecorView();

        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
        // After the failure, the fields stay empty.
        assertEquals("", text(root, R.id.phone_txt));
    }

    /** Starts the trace screen the way a code scanner hands over a scanned code. */
    private TraceResultsActivity trace(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraceResultsActivity.class);
        // The scanned code is passed as the TRACE_CODE string extra.
        intent.putExtra(TraceResultsActivity.TRACE_CODE, code);
        return Robolectric.buildActivity(TraceResultsActivity.class, intent).setup().get();
    }

    @Test
    public void traceShowsCompanyAndProductOfBatch() {
        TraceResultsActivity activity = trace("YS20190501001");
        View root = activity.getWindow().getDecorView();

        TestHost.await(() -> text(root, R.id.company_txt).length() > 0);
        assertEquals("东坪生态茶业有限公司，高山有机茶园三千亩。", text(root, R.id.company_txt));
        assertEquals("批次号：YS20190501001", text(root, R.id.product_batch_no_txt));
        assertEquals("产品名称：高山有机绿茶", text(root, R.id.product_name_txt));
        assertEquals("产品编号：YS20190501001", text(root, R.id.product_no_txt));
        // The picture name becomes a URL under App.HOST_PIC, loaded into the company picture.
        String picture = App.HOST_PIC + "trace_company_500x500.jpg";
        // The image loads asynchronously. The wait ends when ImageLoader's memory cache holds a
        // key for that URI, which shows the picture was loaded and cached.
        TestHost.await(() -> !MemoryCacheUtils.findCacheKeysForImageUri(picture, ImageLoader.getInstance().getMemoryCache()).isEmpty());

        // The batch's farm-work records, one row each: date, operation, inputs, how much.
        RecyclerView farmWork = root.findViewById(R.id.farm_work_rcv);
        // The second row keeps the "投入品：" label with nothing after it and shows quantity 0 with no
        // unit.
        String[][] rows = {{"2019-04-02", "施有机肥", "投入品：菜籽饼肥", "数量：200公斤"},
                {"2019-04-10", "人工除草", "投入品：", "数量：0"}, {"2019-04-25", "采摘", "投入品：", "数量：150公斤"}};
        // Waits until the last row is laid out, then checks the item count and every row's four
        // texts.
        TestHost.await(() -> farmWork.findViewHolderForAdapterPosition(rows.length - 1) != null);
        assertEquals(rows.length, farmWork.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = farmWork.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], text(row, R.id.farming_time_txt));
            assertEquals(rows[i][1], text(row, R.id.operations_txt));
            assertEquals(rows[i][2], text(row, R.id.inputs_txt));
            assertEquals(rows[i][3], text(row, R.id.quantity_txt));
        }

        // Name and number each take half the screen less three 10dp gaps, though no StartActivity ran.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Example: 1080 px wide at density 3 gives (1080 - 90) / 2 = 495 px; the int cast drops
        // any fraction.
        assertEquals((int) ((dm.widthPixels - 30 * dm.density) / 2), root.findViewById(R.id.product_name_txt).getWidth());
        assertEquals((int) ((dm.widthPixels - 30 * dm.density) / 2), root.findViewById(R.id.product_no_txt).getWidth());
    }

    @Test
    public void traceOfUnknownBatchShowsServerMessage() {
        trace("NO-SUCH-BATCH");

        // The toast carries the server's message for an unknown batch.
        TestHost.await(() -> "未查询到该批次的溯源信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void traceWithoutCodeCloses() {
        // finish() in onCreate: Android goes on to onDestroy without resuming the screen.
        TraceResultsActivity activity = Robolectric.buildActivity(TraceResultsActivity.class).create().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void monitorChannelOfUnknownCompanyShowsErrorView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorChannelActivity.class);
        intent.putExtra(MonitorChannelActivity.COMPANY_ID, 999);
        MonitorChannelActivity activity = Robolectric.buildActivity(MonitorChannelActivity.class, intent).setup().get();

        TestHost.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Advances 5 s so the error view has replaced the loading view.
        TestHost.runFor(5000);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
    }

    @Test
    public void monitorChannelShowsCompanyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorChannelActivity.class);
        intent.putExtra(MonitorChannelActivity.COMPANY_ID, 1);
        MonitorChannelActivity activity = Robolectric.buildActivity(MonitorChannelActivity.class, intent).setup().get();

        TestHost.await(() -> activity.headLayout.companyInfo != null);
        // The channel screen titles itself as a company detail and fills the same header and
        // product grid as CompanyDetailActivity for company 1.
        assertEquals("企业详情", text(activity.getWindow().getDecorView(), R.id.title_txt));
        assertEquals(" 东坪镇茶园路8号", text(activity.headLayout, R.id.company_addr_txt));
        assertEquals(" 0731-8800001", text(activity.headLayout, R.id.company_phone_txt));
        assertEquals(2, activity.rcvAdp.getItemCount());
        assertEquals(View.VISIBLE, activity.playIgb.getVisibility());
    }
}
