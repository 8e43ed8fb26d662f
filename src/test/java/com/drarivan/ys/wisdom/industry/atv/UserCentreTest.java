/*
 * Robolectric tests of the user centre, run against the replacement backend that setUp starts and
 * tearDown stops. Each test begins with the stored login cleared and calls TestHost.login first
 * when it needs a user. It then builds MainAtv and uses openMine to reach MineFrag's view. Checks
 * read labels through text, and read launched screens through the activity shadow's queue of
 * started intents, which openMine empties so that only the test's own taps are seen.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BackendServer;

import static com.drarivan.ys.wisdom.industry.TestHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre: MineFrag, the second page of MainAtv's 4th tab, its user
 * card, its settings action and its entries to the management lists, and UserInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        // Clearing the stored login makes every test start logged out, which the logged-out card
        // test depends on.
        new UserInfoShared().clearLoginInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The card shows the stored admin and opens UserInfoActivity. */
    @Test
    public void userCardShowsStoredUserAndOpensUserInfo() {
        // The login is stored before MainAtv is built, so the user card is created with this user
        // already in place.
        TestHost.login("admin", "admin123");
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        View mine = openMine(main);

        assertEquals("管理员", text(mine, R.id.name_txt));
        assertEquals("管理员", text(mine, R.id.user_type_txt));
        assertEquals("13800000001", text(mine, R.id.phone_txt));
        tap(mine.findViewById(R.id.user_info_layout));
        TestHost.next(main, UserInfoActivity.class);
    }

    /** Logged out: the card shows an unknown account and opens LoginActivity. */
    @Test
    public void userCardWhenLoggedOutOpensLogin() {
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        View mine = openMine(main);

        assertEquals("未知账号", text(mine, R.id.user_type_txt));
        // With no user, the name label is an empty string and the type label shows the
        // unknown-account text.
        assertEquals("", text(mine, R.id.name_txt));
        tap(mine.findViewById(R.id.user_info_layout));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Account, name, email and mobile; logout asks, clears the stored login, returns to MainAtv. */
    @Test
    public void userInfoShowsUserAndLogoutClearsLogin() {
        TestHost.login("qiye1", "123456");
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        tap(openMine(main).findViewById(R.id.user_info_layout));
        UserInfoActivity info = TestHost.next(main, UserInfoActivity.class);

        assertEquals("qiye1", text(info.getWindow().getDecorView(), R.id.user_account_txt));
        assertEquals("张明", text(info.getWindow().getDecorView(), R.id.user_name_txt));
        assertEquals("qiye1@example.com", text(info.getWindow().getDecorView(), R.id.email_txt));
        assertEquals("13800000002", text(info.getWindow().getDecorView(), R.id.phone_txt));

        // cancelling keeps the login
        tap(info.findViewById(R.id.quitTipTxt));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so the dialog button's effects have run before the login state
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(App.userInfo.isLogin());
        // No intent in the queue shows that cancelling the dialog starts no screen.
        assertNull(shadowOf(info).getNextStartedActivity());

        tap(info.findViewById(R.id.quitTipTxt));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(App.userInfo.isLogin());
        // The assertions after this line repeat the logout check once the stored user info has
        // been read again, so they test the saved state as well as the in-memory one.
        new UserInfoShared().getAllUserInfo();   // what the next start of the app reads
        assertFalse(App.userInfo.isLogin());
        assertEquals("", App.userInfo.getUsername());
        assertEquals(MainAtv.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // UserInfoActivity finishes itself as well as starting MainAtv.
        assertTrue(info.isFinishing());
    }

    /** MineFrag's entries: settings action, shops, companies and monitors. */
    @Test
    public void settingsActionAndManagementEntriesOpenTheirScreens() {
        TestHost.login("admin", "admin123");
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        View mine = openMine(main);

        // The settings action is looked up inside the toolbar, and its label is checked before it
        // is tapped.
        View setup = mine.findViewById(R.id.toolbar).findViewById(R.id.setup);
        assertEquals("设置", ((TextView) setup).getText().toString());
        setup.performClick();
        TestHost.next(main, SetupActivity.class);

        // tips and screens are parallel arrays: index i pairs an entry with the activity it must
        // start, so both arrays need the same length.
        int[] tips = {R.id.business_tip_txt, R.id.company_tip_txt, R.id.monitor_tip_txt};
        Class<?>[] screens = {BusinessListActivity.class, CompanyListActivity.class, MonitorListActivity.class};
        for (int i = 0; i < tips.length; i++) {
            tap(mine.findViewById(tips[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Opens the 4th tab, turns to its second page and returns MineFrag's view. */
    private static View openMine(MainAtv main) {
        tap(main.findViewById(R.id.func4Txt));
        IndustryFrag industry = null;
        // The loop keeps the last IndustryFrag it finds; if there is none, industry stays null and
        // the next tap fails with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndustryFrag) {
                industry = (IndustryFrag) f;
            }
        }
        tap(industry.getView().findViewById(R.id.title2_txt));
        for (Fragment f : industry.getChildFragmentManager().getFragments()) {
            // Only a resumed MineFrag counts, because the child fragment manager can also hold
            // pages that are not on screen.
            if (f instanceof MineFrag && f.isResumed()) {
                // Each call removes one intent, so the empty loop drains the queue of intents
                // started while the tabs were opened.
                while (shadowOf(main).getNextStartedActivity() != null) {
                    // drop what the other tabs started
                }
                return f.getView();
            }
        }
        // Reached when tab 4's second page holds no resumed MineFrag.
        throw new AssertionError("MineFrag is not shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
