/*
 * Drives the admin management lists (shops, companies, monitors and a monitor's cameras) through
 * real Robolectric activities against the BackendServer that TestHost gives each test, and checks
 * both the rows shown and the records the server stores. A test opens a screen with open, then
 * reads or taps rows through row, text and awaitText, which scroll the XRecyclerView until the
 * wanted holder is laid out. It checks stored state through examine or server.record. setUp clears
 * the stored login before logging in as admin, and tearDown stops the server. Opening a list a
 * second time shows that a change came from the server and not from the first screen's adapter.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.adapter.VideoManageListRcvAdp;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;
import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The management screens that MineFrag opens, logged in as admin (orgId 1):
 * shops, companies, monitors and a monitor's cameras. Reviews and switches must be stored by the
 * server, so a list opened again shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagementListTest {

    /**
     * The current test's server; examine reads its records and addShops changes them directly.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        // Cleared first so the login below starts from a logged-out state rather than a session
        // left by an earlier test.
        new UserInfoShared().clearLoginInfo();
        TestHost.login("admin", "admin123");
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, because JUnit runs @After methods
        // regardless.
        server.stop();
    }

    /** Shops listed, approve and reject stored, a row opens BusinessDetailActivity. */
    @Test
    public void shopsReviewIsStoredAndRowOpensDetail() {
        BusinessListActivity list = open(BusinessListActivity.class);
        awaitText(list, 0, R.id.name_txt, "东坪生态茶业旗舰店");
        // The stored shop list starts with five rows; the paging test adds eight more to reach
        // thirteen.
        assertEquals(5, list.businessListRcvAdp.getItemCount());
        assertEquals("已通过", text(list, 0, R.id.operate_txt));
        // An already approved row's review text is disabled, so tapping it cannot open a second
        // review.
        assertFalse(row(list, 0).findViewById(R.id.operate_txt).isEnabled());
        assertEquals("审核", text(list, 3, R.id.operate_txt));

        // Positions 3 and 4 are shops 4 and 5 (id is position plus one); the await reads the
        // stored examine field, 1 after approving and 2 after rejecting.
        review(list, 3, DialogInterface.BUTTON_POSITIVE);
        review(list, 4, DialogInterface.BUTTON_NEGATIVE);
        TestHost.await(() -> examine("shops", 4) == 1 && examine("shops", 5) == 2);
        // The row text changes only once the reply arrives, so it is awaited rather than asserted.
        awaitText(list, 3, R.id.operate_txt, "已通过");
        awaitText(list, 4, R.id.operate_txt, "未通过");

        row(list, 1).findViewById(R.id.parent_layout).performClick();
        BusinessDetailActivity detail = TestHost.next(list, BusinessDetailActivity.class);
        // The detail screen gets the whole shop as the serializable business_info extra; row 1
        // carries corpShopId 2.
        assertEquals(2, ((BusinessInfo) detail.getIntent().getSerializableExtra("business_info")).getCorpShopId());

        // A new activity loads from the server, so these texts prove the stored results rather
        // than the first screen's adapter.
        BusinessListActivity again = open(BusinessListActivity.class);
        awaitText(again, 3, R.id.operate_txt, "已通过");
        assertEquals("未通过", text(again, 4, R.id.operate_txt));
    }

    /** Paging: the last row asks for page 2, which is appended; no page 3; a pull reloads page 1. */
    @Test
    public void shopsPageOnUntilTheLastPageAndPullReloadsTheFirst() throws Exception {
        addShops(8);   // 13 shops: page 1 holds 10, page 2 holds 3
        BusinessListActivity list = open(BusinessListActivity.class);
        XRecyclerView rv = recycler(list);
        // Page 1 holds 10 of the 13 shops.
        TestHost.await(() -> list.businessListRcvAdp.getItemCount() == 10);

        // Reaching the last row makes the list ask for page 2, which appends the remaining 3 rows.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestHost.await(() -> list.businessListRcvAdp.getItemCount() == 13);
        awaitText(list, 12, R.id.name_txt, "店铺13");
        // currentPage is the list's own page counter; after the append it is 2.
        assertEquals(2, list.currentPage);

        // Scrolling up and back down gives the list a second chance to ask for more; with 13 rows
        // and 10 per page there is no page 3, so currentPage must stay 2.
        rv.scrollToPosition(0);
        TestHost.runFor(100);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestHost.runFor(100);
        assertEquals("no page after the last", 2, list.currentPage);

        rv.scrollToPosition(0);   // a pull starts at the top of the list
        TestHost.runFor(100);
        SwipeRefreshLayout swipe = ((XRecyclerContentLayout) list.findViewById(R.id.xrecycler_content_layout)).getSwipeRefreshLayout();
        // SwipeRefreshLayout keeps its refresh listener in a private field, so it is read by
        // reflection instead of simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();   // what a pull calls
        // The reload replaces the 13 rows with page 1's ten; the further 200 ms checks that no
        // later page is appended afterwards.
        TestHost.await(() -> list.businessListRcvAdp.getItemCount() == 10);
        TestHost.runFor(200);
        assertEquals(10, list.businessListRcvAdp.getItemCount());
        assertEquals(1, list.currentPage);
    }

    /** An empty shop list shows the empty view; an unreachable server toasts its error and does too. */
    @Test
    public void shopsEmptyOrUnreachableShowTheEmptyView() {
        // Emptying the shops collection makes the first reply carry no rows.
        server.clear("shops");
        BusinessListActivity empty = open(BusinessListActivity.class);
        TestHost.await(() -> empty.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.businessListRcvAdp.getItemCount());

        TestHost.backend().stop();   // App.HOST now names a closed port
        // Toasts from earlier are dropped so the await below sees only the failed load's toast.
        ShadowToast.reset();
        BusinessListActivity failed = open(BusinessListActivity.class);
        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is also the assertion message, so a failure shows what was toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Exception"));
        assertEquals(View.VISIBLE, failed.emptyView.getVisibility());
    }

    /** Companies show name, address, phone and type; review stored; a row opens the company. */
    @Test
    public void companiesShowDetailsReviewIsStoredAndRowOpensCompany() {
        CompanyListActivity list = open(CompanyListActivity.class);
        awaitText(list, 0, R.id.name_txt, "东坪生态茶业有限公司");
        // Six companies; the last one, position 5, is checked as rejected when the list is
        // reopened.
        assertEquals(6, list.companyManageListRcvAdp.getItemCount());
        assertEquals("东坪镇茶园路8号", text(list, 0, R.id.addr_txt));
        assertEquals("0731-8800001", text(list, 0, R.id.phone_txt));
        assertEquals("茶叶种植", text(list, 0, R.id.company_type_txt));
        assertEquals("审核", text(list, 1, R.id.operate_txt));

        review(list, 1, DialogInterface.BUTTON_POSITIVE);
        // Position 1 is company id 2.
        TestHost.await(() -> examine("companies", 2) == 1);
        awaitText(list, 1, R.id.operate_txt, "已通过");

        row(list, 2).findViewById(R.id.parent_layout).performClick();
        // shadowOf reads the started intent without launching the screen; the company screen gets
        // only the id, as an int under COMPANY_ID, and row 2 gives 3.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(CompanyDetailActivity.COMPANY_ID, 0));

        CompanyListActivity again = open(CompanyListActivity.class);
        awaitText(again, 1, R.id.operate_txt, "已通过");
        assertEquals("未通过", text(again, 5, R.id.operate_txt));
    }

    /** Monitor review and on/off switch stored; a row opens VideoListActivity with the monitor. */
    @Test
    public void monitorsReviewAndSwitchAreStoredAndRowOpensCameras() {
        MonitorListActivity list = open(MonitorListActivity.class);
        awaitText(list, 0, R.id.name_txt, "东坪茶园监控");
        // Three monitors.
        assertEquals(3, list.monitorManageListRcvAdp.getItemCount());
        assertEquals("审核", text(list, 1, R.id.operate_txt));

        review(list, 1, DialogInterface.BUTTON_NEGATIVE);
        // Rejecting monitor 2 (position 1) stores examine 2.
        TestHost.await(() -> examine("monitors", 2) == 2);
        awaitText(list, 1, R.id.operate_txt, "未通过");
        // Row 2 is monitor 3 and starts off; each tap toggles the switch and is checked through
        // the stored switchState, 1 for on and 0 for off.
        Switch off = (Switch) row(list, 2).findViewById(R.id.open_txt);
        assertFalse(off.isChecked());
        off.performClick();
        TestHost.await(() -> server.record("monitors", 3).get("switchState").getAsInt() == 1);
        ((Switch) row(list, 0).findViewById(R.id.open_txt)).performClick();
        // Monitor 1 (row 0) starts on, so its tap stores 0.
        TestHost.await(() -> server.record("monitors", 1).get("switchState").getAsInt() == 0);

        MonitorListActivity again = open(MonitorListActivity.class);
        awaitText(again, 1, R.id.operate_txt, "未通过");
        // The reopened list shows the two stored states, swapped from how the first screen began.
        assertTrue(((Switch) row(again, 2).findViewById(R.id.open_txt)).isChecked());
        assertFalse(((Switch) row(again, 0).findViewById(R.id.open_txt)).isChecked());

        row(again, 0).findViewById(R.id.parent_layout).performClick();
        Intent intent = shadowOf(again).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        // The camera screen gets the monitor serialized together with its cameras; monitor 1 has
        // two.
        MonitorVideoInfo monitor = (MonitorVideoInfo) intent.getSerializableExtra("monitor_video_info");
        assertEquals(1, monitor.getId());
        assertEquals(2, monitor.getVideoDetailList().size());
    }

    /** The monitor's cameras, fixed or dome by type; the switch is stored and shows when reopened. */
    @Test
    public void camerasShowTypeAndSwitchIsStored() {
        VideoListActivity cameras = openCamerasOfFirstMonitor();
        // Rows 0 and 1 show different labels depending on each camera's type.
        awaitText(cameras, 0, R.id.video_type_txt, "摄像头类型：枪机");
        assertEquals("摄像头类型：球机", text(cameras, 1, R.id.video_type_txt));
        assertEquals("摄像头名称：茶园西区", text(cameras, 1, R.id.name_txt));
        Switch second = (Switch) row(cameras, 1).findViewById(R.id.open_txt);
        assertTrue(second.isChecked());

        second.performClick();
        // After camera 2 is stored as 0, the extra 500 ms leaves time for any stray request to
        // reach camera 1, whose state must still be 1.
        TestHost.await(() -> server.record("videoDetails", 2).get("switchState").getAsInt() == 0);
        TestHost.runFor(500);
        assertEquals("the other camera is untouched", 1, server.record("videoDetails", 1).get("switchState").getAsInt());

        VideoListActivity again = openCamerasOfFirstMonitor();
        awaitText(again, 1, R.id.video_type_txt, "摄像头类型：球机");
        assertFalse(((Switch) row(again, 1).findViewById(R.id.open_txt)).isChecked());
        assertTrue(((Switch) row(again, 0).findViewById(R.id.open_txt)).isChecked());
    }

    /** Edges: opened without the monitor it says so and closes; a monitor without cameras shows the empty view. */
    @Test
    public void camerasWithoutMonitorCloseAndWithoutCamerasShowEmpty() {
        // Built without an intent, so there is no monitor_video_info extra; the screen toasts and
        // finishes during setup.
        VideoListActivity none = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertEquals("监控信息获取失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        MonitorListActivity list = open(MonitorListActivity.class);
        // Monitor 3's name is taken from the server record rather than written out; opening it
        // gives a camera list with no rows.
        awaitText(list, 2, R.id.name_txt, server.record("monitors", 3).get("name").getAsString());
        row(list, 2).findViewById(R.id.parent_layout).performClick();
        VideoListActivity empty = TestHost.next(list, VideoListActivity.class);
        assertEquals(0, empty.videoManageListRcvAdp.getItemCount());
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
    }

    /** A camera row bound again to another camera (as a scrolled list does) switches nothing by itself. */
    @Test
    public void reboundCameraRowSwitchesNoCamera() {
        VideoListActivity cameras = openCamerasOfFirstMonitor();
        awaitText(cameras, 1, R.id.name_txt, "摄像头名称：茶园西区");
        ((Switch) row(cameras, 1).findViewById(R.id.open_txt)).performClick();
        TestHost.await(() -> server.record("videoDetails", 2).get("switchState").getAsInt() == 0);
        TestHost.runFor(100);

        // The holder at position 0 shows camera 1, which is on.
        VideoManageListRcvAdp.ViewHolder first = (VideoManageListRcvAdp.ViewHolder) recycler(cameras).findViewHolderForAdapterPosition(0);
        // Binds camera 2's data into that holder by hand, as recycling does; setting the switch's
        // checked state while binding must not send a switch request.
        cameras.videoManageListRcvAdp.onBindViewHolder(first, 1);
        assertFalse(((Switch) first.itemView.findViewById(R.id.open_txt)).isChecked());
        // Leaves time for any request to arrive, then both cameras must keep what was stored: 1
        // for camera 1 and 0 for camera 2.
        TestHost.runFor(500);
        assertEquals(1, server.record("videoDetails", 1).get("switchState").getAsInt());
        assertEquals(0, server.record("videoDetails", 2).get("switchState").getAsInt());
    }

    /**
     * A review or switch that the server refuses (the record is gone) shows the server's message and
     * loads the list again, which then shows what is stored: shops, companies, monitors.
     */
    @Test
    public void refusedReviewOrSwitchIsReportedAndTheListReloaded() {
        BusinessListActivity shops = open(BusinessListActivity.class);
        awaitText(shops, 3, R.id.operate_txt, "审核");
        // Clearing after the rows are shown makes the review name a record that no longer exists,
        // so the server refuses it.
        server.clear("shops");
        review(shops, 3, DialogInterface.BUTTON_POSITIVE);
        TestHost.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The reload after the refusal finds no shops, so the empty view shows.
        TestHost.await(() -> shops.emptyView.getVisibility() == View.VISIBLE);

        CompanyListActivity companies = open(CompanyListActivity.class);
        awaitText(companies, 1, R.id.operate_txt, "审核");
        server.clear("companies");
        // Reset so the shop step's toast cannot satisfy the await below.
        ShadowToast.reset();
        review(companies, 1, DialogInterface.BUTTON_NEGATIVE);
        TestHost.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        TestHost.await(() -> companies.emptyView.getVisibility() == View.VISIBLE);

        MonitorListActivity monitors = open(MonitorListActivity.class);
        awaitText(monitors, 0, R.id.name_txt, "东坪茶园监控");
        server.clear("monitors");
        ShadowToast.reset();
        ((Switch) row(monitors, 0).findViewById(R.id.open_txt)).performClick();
        TestHost.await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        TestHost.await(() -> monitors.emptyView.getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the monitor list, taps the first monitor and returns the camera screen that
     * TestHost.next yields for the list.
     */
    private VideoListActivity openCamerasOfFirstMonitor() {
        MonitorListActivity list = open(MonitorListActivity.class);
        awaitText(list, 0, R.id.name_txt, "东坪茶园监控");
        row(list, 0).findViewById(R.id.parent_layout).performClick();
        return TestHost.next(list, VideoListActivity.class);
    }

    /** Taps the review text of a row and answers the dialog with the given button. */
    private static void review(Activity list, int position, int button) {
        row(list, position).findViewById(R.id.operate_txt).performClick();
        // ShadowDialog gives the most recent dialog; the row's tap opens the support AlertDialog
        // that the cast expects.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
    }

    /**
     * Reads a record's stored examine value by id, which the tests expect to be 1 after approval
     * and 2 after rejection.
     */
    private int examine(String collection, int id) {
        return server.record(collection, id).get("examine").getAsInt();
    }

    /** Adds shops to the server's records, named 店铺6, 店铺7, ... */
    private void addShops(int count) throws Exception {
        // BackendServer's data field is private, so it is reached by reflection; the change is
        // made while holding the server's monitor, the same lock SettingsTest holds to delay a
        // reply.
        Field field = BackendServer.class.getDeclaredField("data");
        field.setAccessible(true);
        synchronized (server) {
            JsonArray shops = ((JsonObject) field.get(server)).getAsJsonArray("shops");
            for (int i = 0; i < count; i++) {
                // Each new shop copies the first one and takes id size + 1; with five stored shops
                // the eight copies get ids and names 6 to 13.
                JsonObject shop = shops.get(0).getAsJsonObject().deepCopy();
                int id = shops.size() + 1;
                shop.addProperty("corpShopId", id);
                shop.addProperty("name", "店铺" + id);
                shops.add(shop);
            }
        }
    }

    private static <A extends Activity> A open(Class<A> cls) {
        // setup() runs create, start and resume, so the screen's start-up work has run when this
        // returns.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static XRecyclerView recycler(Activity list) {
        return ((XRecyclerContentLayout) list.findViewById(R.id.xrecycler_content_layout)).getRecyclerView();
    }

    /** The laid-out row at a data position (the lists have no header rows). */
    private static View row(Activity list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled there first and the holder awaited.
        XRecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        TestHost.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Waits until the row at the position is laid out and shows the text. */
    private static void awaitText(Activity list, int position, int id, String expected) {
        XRecyclerView rv = recycler(list);
        // The scroll is repeated inside the condition because the adapter may grow or reload
        // between checks and move the row out of the layout.
        TestHost.await(() -> {
            rv.scrollToPosition(position);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            return holder != null && expected.equals(((TextView) holder.itemView.findViewById(id)).getText().toString());
        });
    }
}
