/*
 * Tests MainAtv's four bottom tabs, its rule for leaving on Back, its state across recreation, and
 * the home map tab's markers and spot list, each against a BackendServer started per test with
 * login and company info cleared. Most tests reach MainAtv with the intent that StartActivity and
 * the welcome pages send (welcomeToMain), not a bare intent. The markers, row and assertSelected
 * helpers read the map's HomeCompanyLocLayout children and the list rows in order, and
 * assertSelected checks that the one selected spot matches SPOTS. TestHost.runFor advances looper
 * time for posted work; the back-key test needs a real sleep.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.StartActivity;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.shared.UserCompanyInfoShared;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainAtv's tab switching and back key, and the home map tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Spots of the seed data (mapSpots): corpId, name, x %, y %. */
    private static final String[][] SPOTS = {
            {"1", "东坪有机茶园", "32.5", "28"},
            {"3", "青溪云雾茶厂", "61", "44.5"},
            {"4", "白云山茶旅度假村", "45", "70"},
            {"5", "龙潭茶叶交易中心", "75.5", "22"}};

    /**
     * Replaced in every setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        new UserInfoShared().clearLoginInfo();
        // Stored company info is cleared too, so each test starts with none.
        new UserCompanyInfoShared().clearUserCompanyInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Exactly one tab text selected and its fragment shown; Back twice within 2 s leaves. */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        // tabs[i] pairs with frags[i], and that fragment is found by tag String.valueOf(i + 1),
        // "1" to "4".
        int[] tabs = {R.id.func1Txt, R.id.func2Txt, R.id.func3Txt, R.id.func4Txt};
        Class<?>[] frags = {Home2Frag.class, RealSceneFrag.class, CommerceFrag.class, IndustryFrag.class};
        // Visits every tab, then returns to earlier ones, so switching back is checked as well.
        int[] order = {0, 1, 2, 3, 1, 0};
        for (int tab : order) {
            main.findViewById(tabs[tab]).performClick();
            // 100 ms of looper time lets the click's posted fragment work run before the checks.
            TestHost.runFor(100);
            for (int i = 0; i < tabs.length; i++) {
                assertEquals("tab " + tab + " text " + i, i == tab, main.findViewById(tabs[i]).isSelected());
                Fragment frag = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i + 1));
                assertEquals(frags[i], frag.getClass());
                // All four fragments stay in the manager under their tags; only the chosen one's
                // view isShown, which needs the view and every ancestor visible.
                assertEquals("tab " + tab + " fragment " + i, i == tab, frag.getView().isShown());
            }
        }

        // A first press only shows the hint toast.
        back(main);
        assertEquals("请再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        sleep(2100); // MainAtv times the presses with System.currentTimeMillis, the real clock here
        // Clears the earlier toast so the next assertion reads the one from this press.
        ShadowToast.reset();
        // More than 2 s after the last press, Back counts as a first press again.
        back(main);
        assertEquals("请再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within 2 s finishes MainAtv.
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * A marker per spot at its x/y percent of the map, the spot list under it; a list tap or
     * a small marker tap selects that spot and expands its marker; the expanded marker's company
     * opens CompanyDetailActivity.
     */
    @Test
    public void homeMapMarkersFollowSelectionAndOpenCompany() {
        // The spots' reply is handled before the window's first layout, as on a busy device.
        ActivityController<MainAtv> controller = Robolectric.buildActivity(MainAtv.class, welcomeToMain())
                .create().start().postCreate(null).resume();
        // visible() has not run yet, so the window has had no layout.
        MainAtv main = controller.get();
        View home = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        ViewGroup parent = home.findViewById(R.id.parent_layout);
        ImageView map = home.findViewById(R.id.map_igv);
        RecyclerView list = home.findViewById(R.id.loc_rcv);
        assertEquals("英山县规划图", ((TextView) home.findViewById(R.id.title_txt)).getText().toString());
        TestHost.await(() -> markers(parent).size() == SPOTS.length);
        // The markers are already added while the map still has width 0; they must be placed
        // correctly once layout happens.
        assertEquals(0, map.getWidth());
        // Attaches the window and lays it out, giving the map its size.
        controller.visible();
        TestHost.await(() -> row(list, SPOTS.length - 1) != null);

        float density = main.getResources().getDisplayMetrics().density;
        int width = map.getWidth();
        int height = map.getHeight();
        assertTrue(width > 0);
        // Height follows the width in a 699 : 895 ratio; for example width 1080 gives (int)(1080 /
        // 699 × 895) = 1382.
        assertEquals((int) (width / 699f * 895f), height);
        List<HomeCompanyLocLayout> markers = markers(parent);
        for (int i = 0; i < SPOTS.length; i++) {
            HomeCompanyLocLayout marker = markers.get(i);
            // the marker's anchor (34dp from its left, 1dp from its top) sits on the spot
            assertEquals(Float.parseFloat(SPOTS[i][2]) / 100f * width, marker.getLeft() + 34 * density, 1.5f);
            // The 1.5 px tolerance covers rounding of float positions to whole pixels.
            assertEquals(Float.parseFloat(SPOTS[i][3]) / 100f * height, marker.getTop() + 1 * density, 1.5f);
            assertEquals(SPOTS[i][1], row(list, i).getText().toString());
        }
        // Spot 0 starts selected.
        assertSelected(parent, list, 0);

        row(list, 2).performClick();
        TestHost.runFor(100);
        assertSelected(parent, list, 2);

        markers(parent).get(1).findViewById(R.id.loc_small_igv).performClick();
        TestHost.runFor(100);
        assertSelected(parent, list, 1);

        View company = markers(parent).get(1).findViewById(R.id.company_txt);
        assertEquals(SPOTS[1][1], ((TextView) company).getText().toString());
        company.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Spot index 1 has corpId "3", so that becomes the COMPANY_ID extra.
        assertEquals(3, intent.getIntExtra(CompanyDetailActivity.COMPANY_ID, 0));
    }

    /** Tapping the expanded marker itself folds it back; then no spot is selected. */
    @Test
    public void expandedMarkerTapFoldsIt() {
        MainAtv main = startMain();
        View home = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        ViewGroup parent = home.findViewById(R.id.parent_layout);
        RecyclerView list = home.findViewById(R.id.loc_rcv);
        TestHost.await(() -> markers(parent).size() == SPOTS.length && row(list, SPOTS.length - 1) != null);

        // Spot 0 starts expanded; tapping its large icon folds it.
        markers(parent).get(0).findViewById(R.id.loc_max_igv).performClick();
        TestHost.runFor(100);
        assertSelected(parent, list, -1);
        markers(parent).get(0).findViewById(R.id.company_txt).performClick();
        // With the marker folded, tapping its company text starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Recreated (rotation, process restore), MainAtv keeps its four tab fragments and shows one. */
    @Test
    public void recreatedMainKeepsFourTabs() {
        ActivityController<MainAtv> controller = Robolectric.buildActivity(MainAtv.class, welcomeToMain()).setup();
        controller.get().findViewById(R.id.func3Txt).performClick();
        TestHost.runFor(100);
        // recreate() destroys the activity and builds a new one from its saved state.
        MainAtv main = controller.recreate().get();
        TestHost.runFor(100);
        List<Fragment> frags = main.getSupportFragmentManager().getFragments();
        // The restored fragments are reused rather than added again, so there are four, not eight.
        assertEquals(4, frags.size());
        main.findViewById(R.id.func2Txt).performClick();
        TestHost.runFor(100);
        for (int i = 1; i <= 4; i++) {
            assertEquals("tab " + i, i == 2, main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i)).getView().isShown());
        }
    }

    /** Main left while the spots are still loading: the reply that comes after is dropped. */
    @Test
    public void spotsReplyAfterLeavingIsDropped() {
        ActivityController<MainAtv> controller = Robolectric.buildActivity(MainAtv.class, welcomeToMain());
        Handler handler;
        // setup, finish and destroy all run while the server's monitor is held.
        synchronized (server) {   // the server answers once the screen is gone
            controller.setup();
            // The home fragment's private handler is read by reflection to watch the late reply.
            handler = ReflectionHelpers.getField(controller.get().getSupportFragmentManager().findFragmentByTag("1"), "handler");
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        // Waits until TestHost.awaitQueued reports the message queued, lets 100 ms run, and then
        // requires that no message with what 1 is still pending.
        TestHost.awaitQueued(handler, 1);
        TestHost.runFor(100);
        assertFalse(handler.hasMessages(1));
    }

    /** Reaches MainAtv as the start does: StartActivity, the welcome pages, their start text. */
    private static MainAtv startMain() {
        return Robolectric.buildActivity(MainAtv.class, welcomeToMain()).setup().get();
    }

    /** The intent for MainAtv that the welcome pages' start text sends. */
    private static Intent welcomeToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        WelcomePageActivity welcome = TestHost.next(start, WelcomePageActivity.class);
        ((ViewPager) welcome.findViewById(R.id.welcomeVpr)).setCurrentItem(2);
        TestHost.runFor(500);
        welcome.findViewById(R.id.startTxt).performClick();
        // The intent MainAtv receives is the one the start text sent.
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainAtv.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void sleep(long millis) {
        try {
            // A real sleep, because MainAtv reads the wall clock, which looper time does not move.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than continuing early.
            throw new AssertionError(e);
        }
    }

    private static void back(MainAtv main) {
        // A full press, down then up, reaches a handler on either event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Picks out only the marker children, in child order, which the tests take to match SPOTS
     * order.
     */
    private static List<HomeCompanyLocLayout> markers(ViewGroup parent) {
        List<HomeCompanyLocLayout> markers = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof HomeCompanyLocLayout) {
                markers.add((HomeCompanyLocLayout) parent.getChildAt(i));
            }
        }
        return markers;
    }

    private static TextView row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while the row is not laid out; callers wait on it.
        return holder == null ? null : (TextView) holder.itemView.findViewById(R.id.company_txt);
    }

    /** Only the spot at {@code selected} (-1: none) is highlighted in the list and expanded on the map. */
    private static void assertSelected(ViewGroup parent, RecyclerView list, int selected) {
        List<HomeCompanyLocLayout> markers = markers(parent);
        assertEquals(SPOTS.length, markers.size());
        for (int i = 0; i < SPOTS.length; i++) {
            boolean on = i == selected;
            View marker = markers.get(i);
            // The selected marker shows its large icon and company text and hides the small icon;
            // every other marker shows the reverse.
            assertEquals("marker " + i, on ? View.VISIBLE : View.GONE, marker.findViewById(R.id.loc_max_igv).getVisibility());
            assertEquals("marker " + i, on ? View.VISIBLE : View.GONE, marker.findViewById(R.id.company_txt).getVisibility());
            assertEquals("marker " + i, on ? View.GONE : View.VISIBLE, marker.findViewById(R.id.loc_small_igv).getVisibility());
            // Only the selected spot's list row is marked selected; -1 expects none.
            assertEquals("row " + i, on, row(list, i).isSelected());
        }
    }
}
