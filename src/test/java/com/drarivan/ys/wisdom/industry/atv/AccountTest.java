/*
 * Drives the account screens through real activities against a fresh BackendServer for each test:
 * login and its routing, registration and its checks, the agreement screen, the review screen and
 * the company form. Helpers at the end type into fields, tap, wait on TestHost.await for the
 * replies coming back from the network, and build the next activity from the intent the current
 * one started, since Robolectric starts none by itself. What the app sent is read back from the
 * server with server.record, and review() posts a reviewer's verdict straight to the server so
 * that company states can be set between steps.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.AppUtil;
import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.entry.UserInfo;
import com.drarivan.ys.wisdom.industry.shared.UserCompanyInfoShared;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.BackendServer;

import static com.drarivan.ys.wisdom.industry.TestHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, registration, the user agreement, the review state and binding a company, through
 * the real screens and the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Created in setUp and stopped in tearDown; each test gets the seeded data unchanged.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestHost.backend();
        // Starts each test logged out, with no stored company.
        new UserInfoShared().clearLoginInfo();
        new UserCompanyInfoShared().clearUserCompanyInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginFromMineCardStoresUserAndOpensMain() {
        LoginActivity login = openLoginFromMineCard();
        assertEquals("登录", text(login, R.id.title_txt));

        // logIn returns the screen the login routed to; for qiye1 that is MainAtv, the same route
        // as for a user with no company to review.
        Activity next = logIn(login, "qiye1", "123456");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(next instanceof MainAtv);
        assertTrue(App.userInfo.isLogin());
        assertEquals("张明", App.userInfo.getName());
        assertEquals(2, App.userInfo.getUserId());
        assertEquals("东坪生态茶业有限公司", App.userCompanyInfo.getCorpName());
        // stored, as the next start reads it
        assertTrue(prefs("file_user_info").getBoolean("is_login", false));
        assertEquals("qiye1", prefs("file_user_info").getString("user_name", ""));
        assertEquals("东坪生态茶业有限公司", prefs("file_user_company_info").getString("corp_name", ""));
    }

    /** A login keeps the password in memory only: the preferences file holds none, nor one written before. */
    @Test
    public void loginStoresNoPassword() {
        // Writes a password entry first, so the test also proves that recording a login removes an
        // old entry and not only that it adds none.
        prefs("file_user_info").edit().putString("password", "123456").commit();
        // The user parsed here carries a password in memory when it is recorded.
        UserInfo user = new Gson().fromJson("{\"userId\":2,\"username\":\"qiye1\",\"password\":\"123456\",\"orgId\":2}", UserInfo.class);
        new UserInfoShared().recordLoginInfo(user);
        assertTrue(prefs("file_user_info").getBoolean("is_login", false));
        assertFalse(prefs("file_user_info").contains("password"));
    }

    /** The login check opens LoginActivity when logged out, and nothing when logged in. */
    @Test
    public void loginCheckOpensLoginOnlyWhenLoggedOut() {
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        AppUtil.enterLoginActivityByIsLogin(main);
        // TestHost.next pops the intent started by the first check, so the null check below sees
        // only what the second check started.
        TestHost.next(main, LoginActivity.class);
        TestHost.login("qiye1", "123456");
        AppUtil.enterLoginActivityByIsLogin(main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Both empty-field checks run before any request, so the toast can be read right after the
        // tap without waiting; the username is checked before the password.
        tap(login.findViewById(R.id.login_btn));
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        edit(login, R.id.account_edt, "qiye1");
        tap(login.findViewById(R.id.login_btn));
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());

        edit(login, R.id.pwd_edt, "wrong1");
        tap(login.findViewById(R.id.login_btn));
        // A wrong password is refused by the server, so the toast arrives only once the reply is
        // handled on the main looper.
        TestHost.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(App.userInfo.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginRoutesByCompanyState() {
        // a company user with no company
        assertTrue(logIn(newLogin(), "qiye3", "123456") instanceof EditCompanyActivity);
        // Clears the stored records so that the next login starts logged out.
        logOut();
        // a company user whose company is pending
        assertTrue(logIn(newLogin(), "qiye2", "123456") instanceof AuditActivity);
        logOut();
        // ... or rejected
        review(2, 2);
        assertTrue(logIn(newLogin(), "qiye2", "123456") instanceof AuditActivity);
        logOut();
        // a user who is not a company user
        assertTrue(logIn(newLogin(), "admin", "admin123") instanceof MainAtv);
    }

    @Test
    public void registerFromLoginFillsTheLoginForm() {
        LoginActivity login = newLogin();
        tap(login.findViewById(R.id.reg_txt));
        // The registration screen is opened for a result; the recorded intent is needed again to
        // deliver that result to the login screen.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegActivity.class.getName(), forResult.intent.getComponent().getClassName());
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, forResult.intent).setup().get();
        assertEquals("注册", text(reg, R.id.title_txt));

        fillReg(reg, "newuser01", "pass123", "pass123", "new@example.com", "新用户", "13912345678");
        tap(reg.findViewById(R.id.reg_btn));
        TestHost.await(reg::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Record 5 is the user this registration adds; its fields show that the form values
        // reached the server.
        JsonObject stored = server.record("users", 5);
        assertEquals("newuser01", stored.get("username").getAsString());
        assertEquals("新用户", stored.get("name").getAsString());
        assertEquals("13912345678", stored.get("mobile").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // Hands the result back to LoginActivity, which fills its two fields with the new account
        // and password.
        shadowOf(login).receiveResult(forResult.intent, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertEquals("newuser01", text(login, R.id.account_edt));
        assertEquals("pass123", text(login, R.id.pwd_edt));
    }

    @Test
    public void registerChecksInOrderAndShowsTakenName() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        // Each row holds six field values and the toast expected for them; together the rows show
        // the order of the checks: username length, password length, confirmation, email, name,
        // phone.
        String[][] cases = {
                {"abc", "pass123", "pass123", "a@b.cn", "张三", "13912345678", "请输入至少6个字符的用户名！"},
                {"newuser01", "123", "123", "a@b.cn", "张三", "13912345678", "请输入至少6个字符的密码！"},
                {"  abc  ", "pass123", "pass123", "a@b.cn", "张三", "13912345678", "请输入至少6个字符的用户名！"},
                {"newuser01", "pass123", "", "a@b.cn", "张三", "13912345678", "请输入至少6个字符的密码！"},
                {"newuser01", "pass123", "pass124", "a@b.cn", "张三", "13912345678", "两次输入的密码不同！"},
                {"newuser01", "pass123", "pass123", "abc", "张三", "13912345678", "请输入正常格式的邮箱！"},
                {"newuser01", "pass123", "pass123", "a@b.cn", "", "13912345678", "请输入联系人姓名！"},
                {"newuser01", "pass123", "pass123", "a@b.cn", "张三", "12345", "请输入正常格式的联系人电话！"},
        };
        // Row 3 has the username "  abc  ", 7 characters, yet gets the username-length toast, so
        // the name is trimmed to "abc" (3 characters) before the check. Row 4 leaves the
        // confirmation empty and gets the password-length toast rather than the mismatch toast.
        for (String[] c : cases) {
            fillReg(reg, c[0], c[1], c[2], c[3], c[4], c[5]);
            tap(reg.findViewById(R.id.reg_btn));
            // The message names the failing row by its username and phone.
            assertEquals(c[0] + "/" + c[5], c[6], ShadowToast.getTextOfLatestToast());
        }
        // Lets any delayed work run, so a null record 5 shows that no invalid row sent a request.
        TestHost.runFor(500);
        assertNull("nothing was sent", server.record("users", 5));
        assertFalse(reg.isFinishing());

        fillReg(reg, "newuser01", "pass123", "pass123", "a@b.cn", "张三", "13912345678");
        tap(reg.findViewById(R.id.reg_btn));
        TestHost.await(reg::isFinishing);
        RegActivity again = Robolectric.buildActivity(RegActivity.class).setup().get();
        fillReg(again, "newuser01", "other123", "other123", "c@d.cn", "李四", "13912345679");
        tap(again.findViewById(R.id.reg_btn));
        // The second registration with the same name is refused by the server, so the screen stays
        // open and no record 6 is added.
        TestHost.await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertNull(server.record("users", 6));
    }

    @Test
    public void agreementTextOpensTheAgreement() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        assertTrue(text(reg, R.id.user_agree_txt).contains("《用户协议》"));
        tap(reg.findViewById(R.id.user_agree_txt));

        UserAgreeActivity agree = TestHost.next(reg, UserAgreeActivity.class);
        assertEquals("用户协议", text(agree, R.id.title_txt));
        String content = agree.getString(R.string.user_agree_content);
        // Rules out an empty string on both sides making the equality below pass trivially.
        assertFalse(content.isEmpty());
        assertEquals(content, text(agree, R.id.contentTxt));
    }

    @Test
    public void auditButtonFollowsTheReview() {
        // qiye2's company is pending, so the login routes to AuditActivity and the cast holds.
        AuditActivity audit = (AuditActivity) logIn(newLogin(), "qiye2", "123456");
        assertEquals("审核进度", text(audit, R.id.title_txt));

        // pending: the wait toast, the screen stays
        tap(audit.findViewById(R.id.audit_btn));
        // The button asks the server for the current state, so the toast for a pending company
        // appears only after the reply.
        TestHost.await(() -> "您的账号暂未通过审核，请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(audit.isFinishing());
        // A pending company shows only the toast, never a confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // rejected: confirm opens the company form to edit
        review(2, 2);
        tap(audit.findViewById(R.id.audit_btn));
        AlertDialog rejected = awaitDialog();
        assertEquals("请点击确认进入企业信息编辑界面修改信息！", message(rejected));
        tap(rejected.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent edit = shadowOf(audit).getNextStartedActivity();
        assertEquals(EditCompanyActivity.class.getName(), edit.getComponent().getClassName());
        // is_edit makes EditCompanyActivity start from the stored company; the last test relies on
        // this.
        assertTrue(edit.getBooleanExtra("is_edit", false));
        assertTrue(audit.isFinishing());

        // approved: confirm opens the main screen
        review(2, 1);
        // A new AuditActivity is built because the first one has finished.
        AuditActivity audit2 = Robolectric.buildActivity(AuditActivity.class).setup().get();
        tap(audit2.findViewById(R.id.audit_btn));
        AlertDialog approved = awaitDialog();
        assertEquals("请点击确认进入应用！", message(approved));
        tap(approved.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming an approval updates the in-memory company to examine 1 before MainAtv opens.
        assertEquals(1, App.userCompanyInfo.getExamine());
        TestHost.next(audit2, MainAtv.class);
        assertTrue(audit2.isFinishing());
    }

    @Test
    public void auditQuitLogsOut() {
        AuditActivity audit = (AuditActivity) logIn(newLogin(), "qiye2", "123456");
        // Runs the menu item through the activity's options-menu handling, just as a tap on it
        // would.
        shadowOf(audit).clickMenuItem(R.id.quit_btn);

        assertFalse(App.userInfo.isLogin());
        assertFalse(prefs("file_user_info").getBoolean("is_login", true));
        TestHost.next(audit, MainAtv.class);
        assertTrue(audit.isFinishing());
    }

    @Test
    public void bindCompanyPicksRegionAndTypeAndSubmits() {
        EditCompanyActivity edit = (EditCompanyActivity) logIn(newLogin(), "qiye3", "123456");
        assertEquals("企业信息", text(edit, R.id.title_txt));

        // The company name is checked locally first, before any other field.
        tap(edit.findViewById(R.id.submit_btn));
        assertEquals("请输入企业名称！", ShadowToast.getTextOfLatestToast());

        edit(edit, R.id.corp_name_edt, "白云新茶业");
        edit(edit, R.id.corp_address_edt, "白云乡茶园路66号");
        edit(edit, R.id.corp_certificates_edt, "91000000MA00099");
        edit(edit, R.id.corp_profiletion_edt, "新建茶园");
        edit(edit, R.id.business_scope_edt, "茶叶种植");
        edit(edit, R.id.corp_url_edt, "http://www.example.com/new");
        // Row 3 of the region list is the fourth region; the form shows its name, and the
        // submission below sends regionId 4.
        pick(edit, R.id.region_txt, ChooseRegionListActivity.class, 3, ChooseRegionListActivity.REGION_INFO);
        assertEquals("白云乡", text(edit, R.id.region_txt));
        // Row 0 of the type list is sent as corpTypeId 1.
        pick(edit, R.id.corp_type_txt, ChooseCompanyTypeListActivity.class, 0, ChooseCompanyTypeListActivity.COMPANY_TYPE);
        assertEquals("茶叶种植", text(edit, R.id.corp_type_txt));

        tap(edit.findViewById(R.id.submit_btn));
        TestHost.await(edit::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        TestHost.next(edit, AuditActivity.class);
        // Record 7 is the new company, tied to userId 4, the user id of qiye3.
        JsonObject corp = server.record("companies", 7);
        assertEquals(4, corp.get("userId").getAsInt());
        assertEquals("白云新茶业", corp.get("corpName").getAsString());
        assertEquals("白云乡茶园路66号", corp.get("corpAddress").getAsString());
        assertEquals("91000000MA00099", corp.get("corpCertificates").getAsString());
        assertEquals("新建茶园", corp.get("corpProfiletion").getAsString());
        assertEquals("茶叶种植", corp.get("businessScope").getAsString());
        assertEquals("http://www.example.com/new", corp.get("corpUrl").getAsString());
        assertEquals(4, corp.get("regionId").getAsInt());
        assertEquals(1, corp.get("corpTypeId").getAsInt());
        // A new submission is sent with examine 0, and the form then routes to AuditActivity.
        assertEquals(0, corp.get("examine").getAsInt());
    }

    @Test
    public void editAfterRejectionStartsFromTheStoredCompany() {
        review(2, 2);
        logIn(newLogin(), "qiye2", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCompanyActivity.class)
                .putExtra("is_edit", true);
        EditCompanyActivity edit = Robolectric.buildActivity(EditCompanyActivity.class, intent).setup().get();

        // With is_edit set, every field starts from company 2 as stored at login, including the
        // region and type chosen before.
        assertEquals("石桥茶叶专业合作社", text(edit, R.id.corp_name_edt));
        assertEquals("石桥乡茶园路16号", text(edit, R.id.corp_address_edt));
        assertEquals("石桥乡", text(edit, R.id.region_txt));
        assertEquals("茶叶加工", text(edit, R.id.corp_type_txt));

        edit(edit, R.id.corp_address_edt, "石桥乡新街1号");
        tap(edit.findViewById(R.id.submit_btn));
        TestHost.await(edit::isFinishing);
        // The edit updates record 2 in place: only the address changes, the logo and other fields
        // keep their values, and no record 7 is created.
        JsonObject corp = server.record("companies", 2);
        assertEquals("石桥乡新街1号", corp.get("corpAddress").getAsString());
        assertEquals("石桥茶叶专业合作社", corp.get("corpName").getAsString());
        assertEquals(2, corp.get("regionId").getAsInt());
        assertEquals(2, corp.get("corpTypeId").getAsInt());
        assertTrue(corp.get("corpLogo").getAsString().endsWith("logo_2.png"));
        assertEquals(0, corp.get("examine").getAsInt());
        assertNull(server.record("companies", 7));
    }

    // ------------------------------------------------------------------ helpers

    /** MainAtv logged out, its last tab, the user page, the user card: LoginActivity. */
    private LoginActivity openLoginFromMineCard() {
        MainAtv main = Robolectric.buildActivity(MainAtv.class).setup().get();
        tap(main.findViewById(R.id.func4Txt));
        IndustryFrag industry = null;
        // Keeps the last IndustryFrag found among MainAtv's fragments; the tap on the fourth tab
        // is what shows it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndustryFrag) {
                industry = (IndustryFrag) f;
            }
        }
        // title2_txt switches IndustryFrag to its user page; runFor lets the child fragment
        // transaction finish before MineFrag is looked up.
        tap(industry.getView().findViewById(R.id.title2_txt));
        TestHost.runFor(500);
        MineFrag mine = null;
        for (Fragment f : industry.getChildFragmentManager().getFragments()) {
            if (f instanceof MineFrag) {
                mine = (MineFrag) f;
            }
        }
        assertNotNull(mine);
        // Drops whatever MainAtv started on its own, so TestHost.next below sees only the activity
        // the user card started.
        drainStarted(main);
        tap(mine.getView().findViewById(R.id.user_info_layout));
        return TestHost.next(main, LoginActivity.class);
    }

    private LoginActivity newLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in on the screen and builds the screen it routes to. */
    private Activity logIn(LoginActivity login, String account, String pwd) {
        edit(login, R.id.account_edt, account);
        edit(login, R.id.pwd_edt, pwd);
        tap(login.findViewById(R.id.login_btn));
        // The routing happens only after the server replies, and LoginActivity finishes as it
        // starts the next screen, so the intent is read only after the finish.
        TestHost.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        try {
            // Builds whichever class the intent names, with the intent itself, so extras such as
            // is_edit reach the new screen.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void logOut() {
        // Clears only the stored records, the same as setUp does.
        new UserInfoShared().clearLoginInfo();
        new UserCompanyInfoShared().clearUserCompanyInfo();
    }

    /** Opens a chooser for a result, taps its row, and hands the result back. */
    private void pick(Activity from, int viewId, Class<? extends Activity> chooser, int row, String key) {
        tap(from.findViewById(viewId));
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(chooser.getName(), forResult.intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(chooser, forResult.intent).setup().get();
        android.support.v7.widget.RecyclerView rcv = list.findViewById(R.id.department_rcv);
        // Each poll measures the list and lays it out 2000 pixels tall, so that the row is bound
        // once the list data has arrived from the server; until then no view holder exists for
        // that position.
        TestHost.await(() -> {
            rcv.measure(0, 0);
            rcv.layout(0, 0, 480, 2000);
            return rcv.findViewHolderForAdapterPosition(row) != null;
        });
        tap(rcv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.name_txt));
        assertTrue(list.isFinishing());
        Intent data = shadowOf(list).getResultIntent();
        // The chooser returns the picked item as a Serializable extra under the key given by the
        // caller.
        assertNotNull(data.getSerializableExtra(key));
        shadowOf(from).receiveResult(forResult.intent, shadowOf(list).getResultCode(), data);
    }

    /** The reviewer's verdict on a company, as the review screen sends it. */
    private void review(int corpId, int examine) {
        // Posts the same form fields that the review screen sends, straight to the backend,
        // without any screen.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(App.HOST + "corpcorporate/check")
                .post(new FormBody.Builder().add("corpId", "" + corpId).add("examine", "" + examine).build())
                .build()).execute()) {
            // A reply containing code 0 means that the server accepted the verdict.
            assertTrue(r.body().string().contains("\"code\":0"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private AlertDialog awaitDialog() {
        // The dialog must also be showing, so an earlier AlertDialog that is no longer on screen
        // does not end the wait.
        TestHost.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // AlertDialog shows its message in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void fillReg(RegActivity reg, String account, String pwd, String pwd2, String email,
                                String name, String phone) {
        edit(reg, R.id.account_edt, account);
        edit(reg, R.id.pwd_edt, pwd);
        edit(reg, R.id.pwd2_edt, pwd2);
        edit(reg, R.id.email_edt, email);
        edit(reg, R.id.name_edt, name);
        edit(reg, R.id.phone_edt, phone);
    }

    private static void edit(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs(String file) {
        // Mode 0 is MODE_PRIVATE; the file names match those the app writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    private static void drainStarted(Activity activity) {
        // Each call pops one recorded intent, so the loop ends once all of them are gone.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the main screen started itself
        }
    }
}
