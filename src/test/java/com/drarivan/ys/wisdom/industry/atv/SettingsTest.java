/*
 * Exercises the settings screen and the screens it opens (feedback, password change, network
 * address, login) through Robolectric activities and the BackendServer that TestHost gives each
 * test. Tests build screens with newSetup or openSetupFromMine, fill fields with edit and press
 * with tap, then wait through TestHost.await for a toast, a reply dialog or a server record,
 * because replies come back asynchronously. setUp clears both the stored user and company info, so
 * each test starts logged out; tests that need an account log in through the real login screen.
 * App.HOST, App.userInfo and App's screen list are shared static state that these tests change and
 * check.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
import com.drarivan.ys.wisdom.industry.shared.UserCompanyInfoShared;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import stubs.server.BackendServer;

import static com.drarivan.ys.wisdom.industry.TestHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the screens it opens, through the real screens and the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The current test's server; its feedbacks and users records are read to see what requests
     * stored.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        new UserInfoShared().clearLoginInfo();
        // Both stores are cleared so no account from an earlier test makes the account rows
        // visible.
        new UserCompanyInfoShared().clearUserCompanyInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsFromMineShowsVersionAndHidesAccountRowsWhenLoggedOut() throws Exception {
        // Reached as a user would, through MainAtv and MineFrag, rather than built directly.
        SetupActivity setup = openSetupFromMine(Robolectric.buildActivity(MainAtv.class).setup().get());

        assertEquals("设置", text(setup, R.id.title_txt));
        // The version row must match the installed versionName read from the package manager, here
        // 1.0.
        String installed = setup.getPackageManager().getPackageInfo(setup.getPackageName(), 0).versionName;
        assertEquals("1.0", installed);
        assertEquals(installed, text(setup, R.id.versionTxt));
        assertEquals(View.GONE, setup.findViewById(R.id.changePwdTipTxt).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.quitTipTxt).getVisibility());
    }

    @Test
    public void rateOpensTheStorePage() {
        SetupActivity setup = newSetup();
        tap(setup.findViewById(R.id.forMeScoreTipTxt));

        Intent market = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.drarivan.ys.wisdom.industry"), market.getData());
        // No package is set on the intent, so any app that handles market links may open it.
        assertNull(market.getPackage());
    }

    @Test
    public void clearCacheAsksThenDeletesTheImageCache() throws Exception {
        SetupActivity setup = newSetup();
        // An empty file is put into the image loader's cache directory so that its deletion can be
        // observed.
        File cacheDir = StorageUtils.getCacheDirectory(setup);
        File cached = new File(cacheDir, "img_1");
        new FileOutputStream(cached).close();

        tap(setup.findViewById(R.id.clearCacheTipTxt));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("将清除您缓存的图片", shadowOf(ask).getMessage().toString());
        assertTrue("nothing deleted before the answer", cached.exists());

        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The clear ends with a toast; the file is checked only after it appears.
        TestHost.await(() -> "缓存已清除！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackCountsSendsWithoutEmojiAndCloses() {
        SetupActivity setup = newSetup();
        tap(setup.findViewById(R.id.feedbackTipTxt));
        FeedbackActivity feedback = TestHost.next(setup, FeedbackActivity.class);
        assertEquals("帮助反馈", text(feedback, R.id.title_txt));

        tap(feedback.findViewById(R.id.reg_btn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        edit(feedback, R.id.contentEdt, "😀☺");
        // The counts match the text's UTF-16 length: the first emoji is two chars and the second
        // one, giving 3; the later text is 3 + 2 + 1 + 2 = 8.
        assertEquals("3/500", text(feedback, R.id.contentCountTxt));
        ShadowToast.reset();
        tap(feedback.findViewById(R.id.reg_btn));
        assertEquals("only emoji counts as empty", "请输入内容", ShadowToast.getTextOfLatestToast());

        edit(feedback, R.id.contentEdt, "很好用👍 谢谢");
        assertEquals("8/500", text(feedback, R.id.contentCountTxt));
        tap(feedback.findViewById(R.id.reg_btn));
        AlertDialog done = awaitAlert();
        // The server stores the text with the emoji removed and the space kept.
        assertEquals(Collections.singletonList("很好用 谢谢"), server.feedbacks());
        assertEquals("提交成功", shadowOf(done).getMessage().toString());
        tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(feedback.isFinishing());
    }

    /** Feedback sent, then the screen left before the reply: the reply brings up nothing on the gone screen. */
    @Test
    public void feedbackReplyAfterLeavingShowsNothing() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity feedback = controller.get();
        // The screen's private handler is read so the test can wait for the reply message to be
        // queued on it.
        Handler handler = ReflectionHelpers.getField(feedback, "handler");
        synchronized (server) {   // the server answers once the screen is gone
            edit(feedback, R.id.contentEdt, "很好用");
            tap(feedback.findViewById(R.id.reg_btn));
            feedback.finish();
            controller.pause().stop().destroy();
        }
        // Waits for one message on that handler and lets it run; whatever it did must not leave a
        // reply dialog as the latest dialog.
        TestHost.awaitQueued(handler, 1);
        TestHost.runFor(100);
        assertEquals(Collections.singletonList("很好用"), server.feedbacks());
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // A progress dialog shown by the submit itself is allowed.
        assertTrue(latest == null || latest instanceof ProgressDialog);
    }

    /** A closed screen leaves App's list of screens, the one that tokenFail closes. */
    @Test
    public void destroyedScreenLeavesTheAppList() {
        ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup();
        // App keeps the open screens in its private atvList; destroy must remove this screen from
        // it.
        List<Activity> screens = ReflectionHelpers.getField(App.getApplication(), "atvList");
        assertTrue(screens.contains(controller.get()));
        controller.get().finish();
        controller.pause().stop().destroy();
        assertFalse(screens.contains(controller.get()));
    }

    @Test
    public void changePasswordWhenLoggedIn() {
        logIn("qiye1", "123456");
        SetupActivity setup = newSetup();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.changePwdTipTxt).getVisibility());
        tap(setup.findViewById(R.id.changePwdTipTxt));
        ChangePwdActivity change = TestHost.next(setup, ChangePwdActivity.class);
        assertEquals("修改密码", text(change, R.id.title_txt));

        // Only the old password is filled, so the missing new one is refused with a toast.
        edit(change, R.id.pwdEdt, "123456");
        tap(change.findViewById(R.id.reg_btn));
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());

        edit(change, R.id.pwdEdt, "000000");
        edit(change, R.id.pwd2Edt, "654321");
        tap(change.findViewById(R.id.reg_btn));
        // A wrong old password shows the server's message, keeps the screen open and leaves the
        // password stored for user record 2 unchanged.
        TestHost.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("123456", server.record("users", 2).get("password").getAsString());

        // With the right old password the new one is stored, and confirming closes only this
        // screen while the login stays.
        edit(change, R.id.pwdEdt, "123456");
        tap(change.findViewById(R.id.reg_btn));
        AlertDialog done = awaitAlert();
        assertEquals("密码修改成功，点击确认退出！", shadowOf(done).getMessage().toString());
        assertEquals("654321", server.record("users", 2).get("password").getAsString());
        tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(change.isFinishing());
        assertTrue(App.userInfo.isLogin());
    }

    @Test
    public void unknownUserOnPasswordChangeClosesTheScreensAndOpensLogin() {
        // logged in as a user the server no longer knows
        UserInfo gone = new UserInfo();
        // A login recorded locally for userId 99, which the server has no user for, so the change
        // request comes back as an expired login.
        gone.setUserId(99);
        gone.setUsername("gone01");
        gone.setOrgId(1);
        new UserInfoShared().recordLoginInfo(gone);
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        SetupActivity setup = openSetupFromMine(main);
        tap(setup.findViewById(R.id.changePwdTipTxt));
        ChangePwdActivity change = TestHost.next(setup, ChangePwdActivity.class);

        edit(change, R.id.pwdEdt, "123456");
        edit(change, R.id.pwd2Edt, "654321");
        tap(change.findViewById(R.id.reg_btn));
        AlertDialog expired = awaitAlert();

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The expired reply finishes the screens in App's list except the change screen, which
        // shows the dialog.
        assertTrue(main.isFinishing());
        assertTrue(setup.isFinishing());
        assertFalse(change.isFinishing());
        assertEquals("请点击确认进入登录界面", shadowOf(expired).getMessage().toString());
        // Confirming logs out, starts LoginActivity from the change screen and finishes it.
        tap(expired.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(App.userInfo.isLogin());
        TestHost.next(change, LoginActivity.class);
        assertTrue(change.isFinishing());
    }

    @Test
    public void changedNetworkAddressTakesTheNextCalls() {
        // A second server acts as the new address and is stopped in finally whatever the test's
        // outcome.
        BackendServer other = BackendServer.start(0);
        try {
            SetupActivity setup = newSetup();
            tap(setup.findViewById(R.id.changeNetAddrTipTxt));
            ChangeNetAddrActivity addr = TestHost.next(setup, ChangeNetAddrActivity.class);
            assertEquals(server.baseUrl(), text(addr, R.id.contentEdt));

            // Blank input is refused, and App.HOST keeps the first server's URL.
            edit(addr, R.id.contentEdt, "  ");
            shadowOf(addr).clickMenuItem(R.id.definite);
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
            assertEquals(server.baseUrl(), App.HOST);

            edit(addr, R.id.contentEdt, other.baseUrl());
            shadowOf(addr).clickMenuItem(R.id.definite);
            assertEquals("网络地址已修改！", ShadowToast.getTextOfLatestToast());
            assertEquals(other.baseUrl(), App.HOST);

            // A feedback sent after the change reaches only the second server, so calls made
            // afterwards use the new address.
            tap(setup.findViewById(R.id.feedbackTipTxt));
            FeedbackActivity feedback = TestHost.next(setup, FeedbackActivity.class);
            edit(feedback, R.id.contentEdt, "新地址");
            tap(feedback.findViewById(R.id.reg_btn));
            TestHost.await(() -> !other.feedbacks().isEmpty());
            assertEquals(Collections.singletonList("新地址"), other.feedbacks());
            assertTrue(server.feedbacks().isEmpty());
        } finally {
            other.stop();
        }
    }

    @Test
    public void logOutAsksThenClearsTheStoredLogin() {
        logIn("qiye1", "123456");
        SetupActivity setup = newSetup();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.quitTipTxt).getVisibility());

        tap(setup.findViewById(R.id.quitTipTxt));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(ask).getMessage().toString());
        assertTrue(App.userInfo.isLogin());

        // Confirming clears App.userInfo and the is_login flag in the file_user_info preferences;
        // the read defaults to true, so a missing key would also fail.
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(App.userInfo.isLogin());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("file_user_info", 0)
                .getBoolean("is_login", true));
        assertTrue(setup.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The main screen's last tab, its user page, the settings action of its toolbar. */
    private static SetupActivity openSetupFromMine(MainAtv main) {
        // func4Txt selects the tab that holds IndustryFrag, and its title2_txt shows MineFrag in
        // IndustryFrag's child fragment manager; the 500 ms wait lets that fragment come up.
        tap(main.findViewById(R.id.func4Txt));
        IndustryFrag industry = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndustryFrag) {
                industry = (IndustryFrag) f;
            }
        }
        tap(industry.getView().findViewById(R.id.title2_txt));
        TestHost.runFor(500);
        MineFrag mine = null;
        for (Fragment f : industry.getChildFragmentManager().getFragments()) {
            if (f instanceof MineFrag) {
                mine = (MineFrag) f;
            }
        }
        assertNotNull(mine);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started itself
        }
        Toolbar toolbar = mine.getView().findViewById(R.id.toolbar);
        // The settings entry is a toolbar menu item, fired by its id as a tap would fire it.
        toolbar.getMenu().performIdentifierAction(R.id.setup, 0);
        return TestHost.next(main, SetupActivity.class);
    }

    /** The dialog a reply brought up (not a progress dialog). */
    private static AlertDialog awaitAlert() {
        // Progress dialogs are skipped because one can be the latest dialog while the request is
        // still running.
        TestHost.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static SetupActivity newSetup() {
        return Robolectric.buildActivity(SetupActivity.class).setup().get();
    }

    /** Logs in on the login screen (it then routes on; that screen is not needed here). */
    private static void logIn(String account, String pwd) {
        // A successful login finishes the login screen and starts another one; that intent is only
        // checked to exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        edit(login, R.id.account_edt, account);
        edit(login, R.id.pwd_edt, pwd);
        tap(login.findViewById(R.id.login_btn));
        TestHost.await(login::isFinishing);
        assertNotNull(shadowOf(login).getNextStartedActivity());
    }

    private static void edit(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
