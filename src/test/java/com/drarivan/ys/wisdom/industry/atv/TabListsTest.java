package com.drarivan.ys.wisdom.industry.atv;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.FullMonitorVideoActivity;
import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.StartActivity;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.entry.BusinessInfo;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.URI;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list pages of MainAtv's tabs 2 to 4, reached from the start as a user
 * does: StartActivity, the welcome pages, MainAtv, a tab, the page's title; their lists come from
 * the replacement server through the app's Net classes.
 */
@RunWith(RobolectricTestRunner.class)
public class TabListsTest {

    private BackendServer server;
    private MainAtv atv;

    @Before
    public void setUp() {
        server = TestHost.backend();
        new UserInfoShared().clearLoginInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Only the monitors that have cameras are listed; a row opens the live video. */
    @Test
    public void monitorsWithCamerasOpenLiveVideo() {
        openMain();
        XRecyclerContentLayout layout = content(open(2, R.id.title1_txt));
        XRecyclerView list = layout.getRecyclerView();
        TestHost.await(() -> shown(layout) == layout.getSwipeRefreshLayout());

        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("东坪茶园监控", text(row, R.id.name_txt));
        assertEquals("东坪镇", text(row, R.id.area_txt));
        assertEquals("东坪生态茶业有限公司", text(row, R.id.company_txt));
        assertEquals("青溪茶厂监控", text(row(list, 1), R.id.name_txt));

        row.findViewById(R.id.parent_layout).performClick();
        Intent intent = shadowOf(atv).getNextStartedActivity();
        assertEquals(FullMonitorVideoActivity.class.getName(), intent.getComponent().getClassName());
        MonitorVideoInfo info = (MonitorVideoInfo) intent.getSerializableExtra(FullMonitorVideoActivity.VIDEO_INFO);
        assertEquals("东坪茶园监控", info.getName());
        assertEquals(2, info.getVideoDetailList().size());
    }

    /** Scenery comes ten a page; load more appends page 2, pull to refresh goes back to page 1. */
    @Test
    public void sceneryLoadsTenAPageAndRefreshes() throws Exception {
        openMain();
        SceneFrag scene = (SceneFrag) open(2, R.id.title2_txt);
        XRecyclerView list = scene.xRecyclerView;
        TestHost.await(() -> scene.rcvAdp.getItemCount() == 10);
        assertEquals("东坪有机茶园 1", text(row(list, 0), R.id.name_txt));

        scrollToEnd(list);
        TestHost.await(() -> scene.rcvAdp.getItemCount() == 20);
        assertEquals("龙潭晨雾 11", text(row(list, 10), R.id.name_txt));

        pull(scene.xrecyclerContentLayout);
        TestHost.await(() -> scene.rcvAdp.getItemCount() == 10);
        assertEquals("东坪有机茶园 1", text(row(list, 0), R.id.name_txt));
    }

    /**
     * A three-column grid of the approved companies under a banner of the first three with
     * the local pictures; a cell and a banner page open the company's detail.
     */
    @Test
    public void companiesGridAndBannerOpenDetail() throws Exception {
        openMain();
        CompanyListFrag companies = (CompanyListFrag) open(3, R.id.title1_txt);
        XRecyclerView list = companies.xRecyclerView;
        TestHost.await(() -> companies.rcvAdp.getItemCount() == 4);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        View cell = row(list, 2); // position 0 is the banner
        assertEquals("青溪云雾茶厂", text(cell, R.id.name_txt));
        cell.findViewById(R.id.parent_layout).performClick();
        assertDetailOf(3);

        ViewPager banner = (ViewPager) companies.headLayout.topInfoVpr.getChildAt(0);
        assertEquals(3, ((ViewGroup) companies.headLayout.topInfoVpr.getChildAt(1)).getChildCount());
        View first = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            ImageView picture = (ImageView) ((ViewGroup) banner.getChildAt(i)).getChildAt(0);
            if (shadowOf(picture.getDrawable()).getCreatedFromResId() == R.mipmap.company_top1) {
                first = banner.getChildAt(i);
            }
        }
        assertNotNull("no banner page shows company_top1", first);
        first.performClick();
        assertDetailOf(1);
    }

    /**
     * A row per shop opens its detail; the review text of a pending row approves or rejects
     * it, the server stores the state and the next load shows it again.
     */
    @Test
    public void shopsOpenDetailAndReviewPendingRows() throws Exception {
        openMain();
        BusinessListFrag shops = (BusinessListFrag) open(3, R.id.title2_txt);
        XRecyclerView list = shops.xRecyclerView;
        TestHost.await(() -> shops.rcvAdp.getItemCount() == 5);

        View approved = row(list, 0);
        assertEquals("东坪生态茶业旗舰店", text(approved, R.id.name_txt));
        assertEquals("已通过", text(approved, R.id.operate_txt));
        assertFalse(approved.findViewById(R.id.operate_txt).isEnabled());
        approved.findViewById(R.id.parent_layout).performClick();
        Intent intent = shadowOf(atv).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("东坪生态茶业旗舰店", ((BusinessInfo) intent.getSerializableExtra("business_info")).getName());

        review(list, 3, DialogInterface.BUTTON_POSITIVE);
        review(list, 4, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("已通过", text(row(list, 3), R.id.operate_txt));
        assertEquals("未通过", text(row(list, 4), R.id.operate_txt));
        TestHost.await(() -> server.record("shops", 4).get("examine").getAsInt() == 1
                && server.record("shops", 5).get("examine").getAsInt() == 2);

        BusinessInfo before = shops.rcvAdp.getDataSource().get(3);
        pull(shops.xrecyclerContentLayout);
        TestHost.await(() -> shops.rcvAdp.getDataSource().get(3) != before);
        assertEquals("已通过", text(row(list, 3), R.id.operate_txt));
        assertEquals("未通过", text(row(list, 4), R.id.operate_txt));
    }

    /** Tea science comes ten a page; load more appends page 2, pull to refresh goes back to page 1. */
    @Test
    public void teaScienceLoadsTenAPageAndRefreshes() throws Exception {
        openMain();
        TeaIndustryListFrag tea = (TeaIndustryListFrag) open(4, R.id.title1_txt);
        XRecyclerView list = tea.xRecyclerView;
        TestHost.await(() -> tea.rcvAdp.getItemCount() == 10);
        View row = row(list, 0);
        assertEquals("春茶采摘技术要点（1）", text(row, R.id.tea_title_txt));
        assertEquals("2019-05-27 09:30:00", text(row, R.id.time_txt));
        assertEquals("本文介绍春茶采摘技术要点，供茶农参考。", text(row, R.id.content_txt));

        scrollToEnd(list);
        TestHost.await(() -> tea.rcvAdp.getItemCount() == 20);
        pull(tea.xrecyclerContentLayout);
        TestHost.await(() -> tea.rcvAdp.getItemCount() == 10);
        assertEquals("春茶采摘技术要点（1）", text(row(list, 0), R.id.tea_title_txt));
    }

    /** An empty reply shows each list's empty view. */
    @Test
    public void emptyRepliesShowEmptyView() {
        for (String collection : new String[]{"monitors", "realScene", "companies", "shops", "teaScience"}) {
            server.clear(collection);
        }
        openMain();
        int[][] pages = {{2, R.id.title1_txt}, {2, R.id.title2_txt}, {3, R.id.title1_txt}, {3, R.id.title2_txt},
                {4, R.id.title1_txt}};
        for (int[] page : pages) {
            XRecyclerContentLayout layout = content(open(page[0], page[1]));
            TestHost.await(() -> shown(layout) instanceof EmptyView);
        }
    }

    /**
     * The error path: with the server down each list shows the failure's message and its
     * retry view (the error view; the paged scenery, shop and tea lists show their empty view, as
     * their failure branch does); with the server back, retry loads page 1.
     */
    @Test
    public void failedCallShowsMessageAndRetryLoadsPageOne() {
        int port = URI.create(App.HOST).getPort();
        server.stop();
        openMain();
        Object[][] pages = {
                {2, R.id.title1_txt, ErrorView.class, 0, R.id.name_txt, "东坪茶园监控"},
                {2, R.id.title2_txt, EmptyView.class, 0, R.id.name_txt, "东坪有机茶园 1"},
                {3, R.id.title1_txt, ErrorView.class, 1, R.id.name_txt, "东坪生态茶业有限公司"},
                {3, R.id.title2_txt, EmptyView.class, 0, R.id.name_txt, "东坪生态茶业旗舰店"},
                {4, R.id.title1_txt, EmptyView.class, 0, R.id.tea_title_txt, "春茶采摘技术要点（1）"}};
        XRecyclerContentLayout[] layouts = new XRecyclerContentLayout[pages.length];
        for (int i = 0; i < pages.length; i++) {
            XRecyclerContentLayout layout = content(open((Integer) pages[i][0], (Integer) pages[i][1]));
            Class<?> failed = (Class<?>) pages[i][2];
            TestHost.await(() -> failed.isInstance(shown(layout)));
            layouts[i] = layout;
        }
        // one toast per failed call: the home map's and the five lists'
        TestHost.await(() -> ShadowToast.shownToastCount() == 6);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Failed to connect"));

        server = BackendServer.start(port);
        for (int i = 0; i < pages.length; i++) {
            XRecyclerContentLayout layout = layouts[i];
            open((Integer) pages[i][0], (Integer) pages[i][1]);
            shown(layout).findViewById(pages[i][2] == ErrorView.class ? R.id.error_retry_txt : R.id.empty_retry_txt).performClick();
            TestHost.await(() -> shown(layout) == layout.getSwipeRefreshLayout());
            assertEquals(pages[i][5], text(row(layout.getRecyclerView(), (Integer) pages[i][3]), (Integer) pages[i][4]));
        }
    }

    /** The paging rule: load more goes on to the last page (23 records, 3 pages) and stops there. */
    @Test
    public void loadMoreStopsAtLastPage() {
        openMain();
        SceneFrag scene = (SceneFrag) open(2, R.id.title2_txt);
        TestHost.await(() -> scene.rcvAdp.getItemCount() == 10);
        loadToEnd(scene.xRecyclerView, () -> scene.rcvAdp.getItemCount(), () -> scene.currentPage);

        TeaIndustryListFrag tea = (TeaIndustryListFrag) open(4, R.id.title1_txt);
        TestHost.await(() -> tea.rcvAdp.getItemCount() == 10);
        loadToEnd(tea.xRecyclerView, () -> tea.rcvAdp.getItemCount(), () -> tea.currentPage);
    }

    /** A pull while page 2 is still on its way waits for it: page 2 is appended, not taken for page 1. */
    @Test
    public void pullWhileLoadingMoreKeepsBothPages() throws Exception {
        openMain();
        SceneFrag scene = (SceneFrag) open(2, R.id.title2_txt);
        TestHost.await(() -> scene.rcvAdp.getItemCount() == 10);
        synchronized (server) {   // the server answers once the pull is made
            scrollToEnd(scene.xRecyclerView);
            pull(scene.xrecyclerContentLayout);
        }
        TestHost.await(() -> scene.rcvAdp.getItemCount() == 20);
        assertEquals("龙潭晨雾 11", text(row(scene.xRecyclerView, 10), R.id.name_txt));
    }

    /** Main left while the monitors page refreshes: the reply that comes after is dropped. */
    @Test
    public void monitorsReplyAfterLeavingIsDropped() throws Exception {
        ActivityController<MainAtv> controller = Robolectric.buildActivity(MainAtv.class).setup();
        atv = controller.get();
        MonitorFrag monitors = (MonitorFrag) open(2, R.id.title1_txt);
        TestHost.await(() -> monitors.monitorVideoListRcvAdp.getItemCount() == 2);
        Handler handler = ReflectionHelpers.getField(monitors, "handler");
        synchronized (server) {   // the server answers once the screen is gone
            pull(monitors.xRecyclerContentLayout);
            atv.finish();
            controller.pause().stop().destroy();
        }
        TestHost.awaitQueued(handler, 1);
        TestHost.runFor(100);
        assertFalse(handler.hasMessages(1));
    }

    /** A shop review the server refuses (the shop is gone) shows its message and the list loads again. */
    @Test
    public void refusedShopReviewIsReportedAndReloaded() {
        openMain();
        BusinessListFrag shops = (BusinessListFrag) open(3, R.id.title2_txt);
        TestHost.await(() -> shops.rcvAdp.getItemCount() == 5);
        server.clear("shops");
        review(shops.xRecyclerView, 3, DialogInterface.BUTTON_POSITIVE);
        TestHost.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        TestHost.await(() -> shown(shops.xrecyclerContentLayout) instanceof EmptyView);
    }

    /** Companies: a pull that gets no reply shows the error view after 5 s; the late reply then shows the list. */
    @Test
    public void companiesPullWithoutReplyShowsErrorView() throws Exception {
        openMain();
        CompanyListFrag companies = (CompanyListFrag) open(3, R.id.title1_txt);
        TestHost.await(() -> companies.rcvAdp.getItemCount() == 4);
        synchronized (server) {
            pull(companies.xrecyclerContentLayout);
            TestHost.runFor(5000);
            assertTrue(shown(companies.xrecyclerContentLayout) instanceof ErrorView);
        }
        TestHost.await(() -> shown(companies.xrecyclerContentLayout) == companies.xrecyclerContentLayout.getSwipeRefreshLayout());
    }

    /** Companies come 30 a page: with 31 approved, the end of page 1 loads page 2. */
    @Test
    public void companiesLoadTheNextPage() throws Exception {
        Field field = BackendServer.class.getDeclaredField("data");
        field.setAccessible(true);
        synchronized (server) {
            JsonArray rows = ((JsonObject) field.get(server)).getAsJsonArray("companies");
            for (int id = 7; id <= 33; id++) {
                JsonObject corp = rows.get(0).getAsJsonObject().deepCopy();
                corp.addProperty("corpId", id);
                corp.addProperty("corpName", "茶企" + id);
                rows.add(corp);
            }
        }
        openMain();
        CompanyListFrag companies = (CompanyListFrag) open(3, R.id.title1_txt);
        TestHost.await(() -> companies.rcvAdp.getItemCount() == 30);
        scrollToEnd(companies.xRecyclerView);
        TestHost.await(() -> companies.rcvAdp.getItemCount() == 31);
        assertEquals("茶企33", text(row(companies.xRecyclerView, 31), R.id.name_txt));
    }

    // ------------------------------------------------------------------ helpers

    /** StartActivity, the welcome pages (turned to the last, start tapped), then MainAtv. */
    private void openMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        WelcomePageActivity welcome = TestHost.next(start, WelcomePageActivity.class);
        ((ViewPager) welcome.findViewById(R.id.welcomeVpr)).setCurrentItem(2);
        TestHost.runFor(500);
        welcome.findViewById(R.id.startTxt).performClick();
        atv = TestHost.next(welcome, MainAtv.class);
    }

    /** Taps tab n of MainAtv, then the page title of that tab; returns the page shown. */
    private Fragment open(int tab, int titleId) {
        int[] tabs = {R.id.func1Txt, R.id.func2Txt, R.id.func3Txt, R.id.func4Txt};
        atv.findViewById(tabs[tab - 1]).performClick();
        TestHost.runFor(100);
        Fragment tabFrag = atv.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        tabFrag.getView().findViewById(titleId).performClick();
        TestHost.runFor(100);
        int index = ((ViewPager) tabFrag.getView().findViewById(R.id.contentVpr)).getCurrentItem();
        assertEquals(titleId == R.id.title1_txt ? 0 : 1, index);
        Fragment page = tabFrag.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.contentVpr + ":" + index);
        assertTrue(page.getView().isShown());
        return page;
    }

    private static XRecyclerContentLayout content(Fragment page) {
        return (XRecyclerContentLayout) page.getView().findViewById(R.id.xrecycler_content_layout);
    }

    /** The state the list layout shows: its content (the swipe layout), loading, error or empty view. */
    private static View shown(XRecyclerContentLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                return layout.getChildAt(i);
            }
        }
        return null;
    }

    /** The laid-out row at an adapter position (headers count). */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestHost.runFor(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.runFor(20);
    }

    /** A pull on the list: what SwipeRefreshLayout calls when the user drags it down. */
    private static void pull(XRecyclerContentLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout.getSwipeRefreshLayout())).onRefresh();
    }

    private void assertDetailOf(int corpId) {
        Intent intent = shadowOf(atv).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(corpId, intent.getIntExtra(CompanyDetailActivity.COMPANY_ID, -1));
    }

    /** Taps the review text of a pending row and one button of the dialog it opens. */
    private static void review(RecyclerView list, int position, int button) {
        View row = row(list, position);
        assertEquals("审核", text(row, R.id.operate_txt));
        row.findViewById(R.id.operate_txt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        TestHost.await(() -> !dialog.isShowing());
    }

    /** Loads pages 2 and 3 by scrolling to the end; a further scroll asks for no page 4. */
    private static void loadToEnd(XRecyclerView list, java.util.function.IntSupplier rows,
                                  java.util.function.IntSupplier page) {
        for (int expected : new int[]{20, 23}) {
            scrollToEnd(list);
            TestHost.await(() -> rows.getAsInt() == expected);
        }
        scrollToEnd(list);
        TestHost.runFor(200);
        assertEquals(3, page.getAsInt());
        assertEquals(23, rows.getAsInt());
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        assertEquals("没有更多数据", text(footer, R.id.txt));
    }
}
