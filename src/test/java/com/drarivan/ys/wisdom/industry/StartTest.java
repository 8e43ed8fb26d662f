/*
 * Runs the app's start under Robolectric against a fresh local backend for each test. setUp starts
 * the backend through TestHost.backend, which also points App.HOST at it, and clears the stored
 * user and company records; tearDown stops the server. One test builds StartActivity and checks
 * what it leaves behind: a database file, the screen metrics in App's static fields, and an intent
 * for WelcomePageActivity. Another turns the welcome pages and follows them into MainAtv. The last
 * checks what App's creation sets up, then simulates a restart by blanking the in-memory user and
 * calling onCreate again.
 */
package com.drarivan.ys.wisdom.industry;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.drarivan.ys.wisdom.industry.atv.MainAtv;
import com.drarivan.ys.wisdom.industry.atv.WelcomePageActivity;
import com.drarivan.ys.wisdom.industry.db.DbHelper;
import com.drarivan.ys.wisdom.industry.entry.UserCompanyInfo;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;
import com.drarivan.ys.wisdom.industry.service.MusicPlayService;
import com.drarivan.ys.wisdom.industry.shared.FirstShared;
import com.drarivan.ys.wisdom.industry.shared.UserCompanyInfoShared;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import java.io.File;
import java.util.List;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app: StartActivity, the welcome pages and the App application.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One backend per test: created in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        // Each test begins with the login record and the company record cleared, whatever ran
        // before it in the same JVM.
        new UserInfoShared().clearLoginInfo();
        new UserCompanyInfoShared().clearUserCompanyInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The local database is created, the screen size recorded, the welcome pages opened. */
    @Test
    public void startCreatesDatabaseRecordsScreenAndOpensWelcome() {
        App app = (App) RuntimeEnvironment.getApplication();
        File db = app.getDatabasePath(DbHelper.DB_NAME);
        // The file must be absent before StartActivity is built, so the later check proves that
        // the activity created it.
        assertFalse(db.exists());
        // setup() drives the activity through create, start and resume, so everything
        // StartActivity does on its way to the screen has run by the next line.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        assertTrue(db.exists());
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The table name is passed as a bound argument; exactly one row means that table exists in
        // the new file.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{"table_company_info"});
        assertEquals(1, cursor.getCount());
        cursor.close();
        database.close();

        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels, App.SCREEN_W);
        assertEquals(dm.heightPixels, App.SCREEN_H);
        // A delta of 0f demands exact float equality with the display density.
        assertEquals(dm.density, App.SCREEN_DENSITY, 0f);
        // Rules out the case where both sides of the checks above are zero.
        assertTrue(App.SCREEN_W > 0 && App.SCREEN_H > 0);

        // StartActivity finishes itself; TestHost.next then pops the intent it started and fails
        // unless it targets WelcomePageActivity.
        assertTrue(start.isFinishing());
        TestHost.next(start, WelcomePageActivity.class);
    }

    /**
     * Three pages, the dots follow the page, the start text only on the last page; tapping it
     * records the first start as done and opens MainAtv.
     */
    @Test
    public void welcomePagesLeadToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        WelcomePageActivity welcome = TestHost.next(start, WelcomePageActivity.class);
        ViewPager pager = welcome.findViewById(R.id.welcomeVpr);
        View[] dots = {welcome.findViewById(R.id.oneDotIgv), welcome.findViewById(R.id.twoDotIgv),
                welcome.findViewById(R.id.threeDotIgv)};
        View startTxt = welcome.findViewById(R.id.startTxt);
        assertEquals(3, pager.getAdapter().getCount());

        // Covers forward steps, backward steps and the jump from page 0 to page 2, so the dot and
        // start-text updates are checked for moves between pages that are not neighbours.
        int[] pages = {0, 1, 2, 1, 0, 2};
        for (int page : pages) {
            pager.setCurrentItem(page);
            // Lets the clock run so that the pager's delayed page-change work fires before the
            // views are read.
            TestHost.runFor(500);
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < dots.length; i++) {
                // Exactly one dot is selected, the one whose index equals the page; for page 1,
                // dot 1 is selected and dots 0 and 2 are not.
                assertEquals("page " + page + " dot " + i, i == page, dots[i].isSelected());
            }
            // Only page index 2, the third page, shows the start text; on every other page it is
            // GONE rather than INVISIBLE.
            assertEquals("page " + page, page == 2 ? View.VISIBLE : View.GONE, startTxt.getVisibility());
        }

        // The first-start flag is still set while the pages are shown and is cleared only by the
        // tap.
        assertTrue(new FirstShared().isFirstStartUp());
        startTxt.performClick();
        assertFalse(new FirstShared().isFirstStartUp());
        assertTrue(welcome.isFinishing());
        MainAtv main = TestHost.next(welcome, MainAtv.class);
        // MainAtv is told through the is_start extra that it was opened from the welcome pages.
        assertTrue(main.getIntent().getBooleanExtra("is_start", false));
    }

    /**
     * The application start loads the stored user and company, sets up the image loader and
     * xUtils, and starts and binds the music service.
     */
    @Test
    public void appStartLoadsStoredUserAndStartsMusicService() {
        App app = (App) RuntimeEnvironment.getApplication();
        // These four checks read what App.onCreate set up when Robolectric created the application
        // for this test.
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(x.app() instanceof App); // xUtils keeps the first App of the test JVM
        assertNotNull(App.iconLoaderImageOption);
        assertNotNull(App.picLoaderImageOption);
        // getNextStartedService returns the intent that App's start sent for the music service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), started.getComponent().getClassName());
        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        assertEquals(1, connections.size());
        // Robolectric records the bind without connecting it, so the test builds the service and
        // delivers onServiceConnected itself; App must then hand back that same instance.
        MusicPlayService service = Robolectric.buildService(MusicPlayService.class, started).create().get();
        connections.get(0).onServiceConnected(new ComponentName(app, MusicPlayService.class), service.onBind(started));
        assertSame(service, app.getMusicPlayService());

        // A company user logs in (stored by UserSysNet), then the app starts again in a new process.
        TestHost.login("qiye1", "123456");
        // Blank objects stand for the memory of a new process, so the checks below can pass only
        // if onCreate reads the records that the login stored.
        App.userInfo = new UserInfo();
        App.userCompanyInfo = new UserCompanyInfo();

        app.onCreate();

        assertTrue(App.userInfo.isLogin());
        // Every expected value comes from the seeded backend record for qiye1, stored during the
        // login above.
        assertEquals(2, App.userInfo.getUserId());
        assertEquals("qiye1", App.userInfo.getUsername());
        assertEquals("token-qiye1", App.userInfo.getToken());
        assertEquals(2, App.userInfo.getOrgId());
        assertTrue(App.userInfo.isBindCompany());
        assertEquals(1, App.userCompanyInfo.getCorpId());
        assertEquals("东坪生态茶业有限公司", App.userCompanyInfo.getCorpName());
        assertEquals(1, App.userCompanyInfo.getExamine());
    }
}
