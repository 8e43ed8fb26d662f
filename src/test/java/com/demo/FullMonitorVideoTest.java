/*
 * Robolectric tests for the full-screen monitor video screen. Each test opens it from a real tap
 * on the first row of the monitors tab, so the intent carries the MonitorVideoInfo the app itself
 * builds. setUp takes a backend from TestHost and clears the stored login; tearDown stops the
 * backend. Tests advance time with TestHost.runFor and read the private fields m_iLogID, m_iPlayID
 * and currentChan by reflection, where -1 means no login or no preview. By the assertions, the
 * login is done within 1.5 s of opening and the preview within 2 s.
 */
package com.demo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.atv.MainAtv;
import com.drarivan.ys.wisdom.industry.atv.MonitorFrag;
import com.drarivan.ys.wisdom.industry.entry.MonitorVideoInfo;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live video of a monitor, opened from the monitors page (tab 2, MonitorFrag) on the
 * camera SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FullMonitorVideoTest {

    private BackendServer server;
    private ActivityController<FullMonitorVideoActivity> controller;
    private FullMonitorVideoActivity activity;

    @Before
    public void setUp() {
        server = TestHost.backend();
        // Each test starts logged out, so no login saved by an earlier test carries over.
        new UserInfoShared().clearLoginInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openingLogsInAndPlaysTheFirstCamera() {
        open(monitorRowIntent());
        // Title and plot texts keep two and three leading spaces, so the assertions compare padded
        // strings.
        assertEquals("  东坪茶园监控", text(R.id.backTxt));
        assertEquals("   茶园东区", text(R.id.plotsTxt));

        // Two seconds cover both the login and the start of the first camera's preview.
        TestHost.runFor(2000);
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.contentLayout);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof PlaySurfaceView);
        assertTrue(playId() >= 0);
        // currentChan is a zero-based index into the camera list, so 0 is the first camera.
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "currentChan"));
    }

    @Test
    public void refusedLoginShowsFailureDialogWhoseButtonCloses() {
        Intent intent = monitorRowIntent();
        MonitorVideoInfo info = (MonitorVideoInfo) intent.getSerializableExtra(FullMonitorVideoActivity.VIDEO_INFO);
        // An empty device user name makes the login refuse, which drives the failure path.
        info.setUsername("");
        intent.putExtra(FullMonitorVideoActivity.VIDEO_INFO, info);
        open(intent);

        TestHost.runFor(2000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录失败", shadowOf(dialog).getMessage().toString());
        // After a failed login no surface is added, and the screen stays open until the dialog is
        // answered.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.contentLayout)).getChildCount());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so anything the click posted has finished before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheVideoShowsTheTitleBarForAboutFiveSeconds() throws Exception {
        open(monitorRowIntent());
        TestHost.runFor(2000);
        View title = activity.findViewById(R.id.titleLayout);
        // The title bar hides by itself once playback runs. Waiting for that first makes sure the
        // tap below is what shows it.
        TestHost.await(() -> title.getVisibility() == View.GONE);

        ((ViewGroup) activity.findViewById(R.id.contentLayout)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, title.getVisibility());
        // The 3 s sleep plus 400 ms of looper time is about 3.4 s after the tap, still under five
        // seconds, so the bar must still be visible; the await then sees it hide.
        Thread.sleep(3000);
        TestHost.runFor(400);
        assertEquals(View.VISIBLE, title.getVisibility());
        TestHost.await(() -> title.getVisibility() == View.GONE);
    }

    @Test
    public void pickingAnotherChannelClosesDrawerAndSwitchesPreview() {
        open(monitorRowIntent());
        TestHost.runFor(2000);
        int firstPlay = playId();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);

        activity.findViewById(R.id.menu_layout).performClick();
        // The drawer slides only while it is drawn, so frames() draws for one second before the
        // check.
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView channels = (RecyclerView) activity.findViewById(R.id.channel_rcv);
        // Waits until the second channel row is laid out before reading its name.
        TestHost.await(() -> channels.findViewHolderForAdapterPosition(1) != null);
        assertEquals("茶园西区", ((TextView) channels.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.camera_name_txt)).getText().toString());

        // the channel already shown: the preview goes on
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        // An unchanged play ID shows that no stop and restart happened.
        assertEquals(firstPlay, playId());

        activity.findViewById(R.id.menu_layout).performClick();
        frames();
        // Picking the second camera restarts the preview: a new non-negative play ID, currentChan
        // 1, and the camera name in plotsTxt, this time without leading spaces.
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertEquals("茶园西区", text(R.id.plotsTxt));
        assertNotEquals(firstPlay, playId());
        assertTrue(playId() >= 0);
        assertEquals(1, (int) ReflectionHelpers.getField(activity, "currentChan"));
    }

    @Test
    public void backClosesTheDrawerFirstThenLeavesStoppingAndLoggingOut() {
        open(monitorRowIntent());
        TestHost.runFor(2000);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        activity.findViewById(R.id.menu_layout).performClick();
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        // The first back press only closes the open drawer.
        back();
        frames();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());

        // The second press finishes the screen. Pause, stop and destroy must then leave both the
        // play and login IDs at -1.
        back();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(-1, playId());
        assertEquals(-1, (int) ReflectionHelpers.getField(activity, "m_iLogID"));
    }

    /** Paused after the login but before the preview: the session is closed, and resuming plays again. */
    @Test
    public void pauseBeforeThePreviewLogsOutAndResumePlays() {
        open(monitorRowIntent());
        // At 1.5 s the login is done but the preview has not started yet, which is the window this
        // test needs.
        TestHost.runFor(1500);
        assertTrue((int) ReflectionHelpers.getField(activity, "m_iLogID") >= 0);
        assertEquals(-1, playId());

        controller.pause();
        // Pausing in that window must log out at once.
        assertEquals(-1, (int) ReflectionHelpers.getField(activity, "m_iLogID"));
        TestHost.runFor(2000);
        // Two more seconds without a preview show that the pending preview step does not run while
        // paused.
        assertEquals("no preview while paused", -1, playId());

        // The login was dropped, so resuming must log in again and then start the preview.
        controller.resume();
        TestHost.runFor(2000);
        assertTrue(playId() >= 0);
    }

    /** Left within a second of opening: the pending login never runs on the closed screen. */
    @Test
    public void leavingBeforeTheLoginRunsNothingLater() {
        open(monitorRowIntent());
        activity.finish();
        controller.pause().stop().destroy();
        // Three seconds pass every delay used above; no dialog and a login ID of -1 show that
        // nothing pending ran after the screen closed.
        TestHost.runFor(3000);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(-1, (int) ReflectionHelpers.getField(activity, "m_iLogID"));
    }

    /** A channel picked before the login has completed is ignored; the first channel then plays. */
    @Test
    public void channelPickedBeforeLoginIsIgnored() {
        open(monitorRowIntent());
        RecyclerView channels = (RecyclerView) activity.findViewById(R.id.channel_rcv);
        TestHost.await(() -> channels.findViewHolderForAdapterPosition(1) != null);
        // Tapped right after opening, before the login has finished.
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        // plotsTxt still shows the first camera's padded name, so the tap was dropped.
        assertEquals("   茶园东区", text(R.id.plotsTxt));

        TestHost.runFor(2000);
        assertTrue(playId() >= 0);
        // After the login, channel 0 plays rather than the channel tapped earlier.
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "currentChan"));
    }

    /** Opens the monitors page (tab 2, first page) and taps the first monitor row. */
    private Intent monitorRowIntent() {
        // A real main screen is built so the tap goes through the same list and click code as in
        // the app.
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        main.findViewById(R.id.func2Txt).performClick();
        // Waits until the monitor list exists and its first row is bound.
        TestHost.await(() -> monitorRows(main) != null && monitorRows(main).findViewHolderForAdapterPosition(0) != null);
        RecyclerView rows = monitorRows(main);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        // Robolectric records started activities instead of launching them; the intent is taken
        // from that record and used to open the screen under test.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullMonitorVideoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list of the monitors page (MonitorFrag inside tab 2), once the page is there. */
    private static RecyclerView monitorRows(MainAtv main) {
        // The tab fragment has the tag "2", and the monitor list is in one of its child fragments,
        // which may not have a view yet.
        Fragment realScene = main.getSupportFragmentManager().findFragmentByTag("2");
        for (Fragment f : realScene.getChildFragmentManager().getFragments()) {
            // Only a MonitorFrag whose view exists has a list to return; returning null otherwise
            // lets the await keep polling.
            if (f instanceof MonitorFrag && f.getView() != null) {
                return ((XRecyclerContentLayout) f.getView().findViewById(R.id.xrecycler_content_layout)).getRecyclerView();
            }
        }
        return null;
    }

    private void open(Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so the test
        // timings count from this call.
        controller = Robolectric.buildActivity(FullMonitorVideoActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Lets a second pass, drawing the screen each 50 ms as the display would (the drawer slides while drawn). */
    private void frames() {
        // 480×800 is only a drawing target; the pixels are never checked.
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms make one second.
        for (int i = 0; i < 20; i++) {
            TestHost.runFor(50);
            activity.getWindow().getDecorView().draw(new Canvas(screen));
        }
    }

    private int playId() {
        return ReflectionHelpers.getField(activity, "m_iPlayID");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
