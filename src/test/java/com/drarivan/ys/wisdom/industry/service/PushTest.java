/*
 * Tests push handling with Robolectric against a backend server from TestHost. openMain builds
 * MainAtv and drains the queue of services it started. runPushIntentService then runs the ones
 * aimed at GTPushIntentService, which is how the client id and each delivered message reach the
 * app. One test checks that the client id reaches the server only after login. The other checks
 * that every message gets a receipt and that type 3 messages post a notification that replaces the
 * previous one.
 */
package com.drarivan.ys.wisdom.industry.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.atv.MainAtv;
import com.drarivan.ys.wisdom.industry.shared.UserInfoShared;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: MainAtv sets up the push SDK stand-in, which starts the app's intent
 * service with the client id and with each message, as the SDK does.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Records the client ids it receives; stopped after each test.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestHost.backend();
        app = RuntimeEnvironment.getApplication();
        // Each test starts logged out, which the first test's negative check depends on.
        new UserInfoShared().clearLoginInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clientIdGoesToServerOnlyForLoggedInUser() throws Exception {
        List<Intent> started = openMain();
        assertTrue(names(started).contains(GTPushService.class.getName()));
        // Runs the client-id intent while no user is logged in.
        runPushIntentService(started);
        // There is no condition to wait for when nothing should arrive, so a fixed pause gives any
        // stray upload time to reach the server.
        Thread.sleep(500);
        assertEquals(Collections.emptyList(), server.clientIds());

        TestHost.login("qiye1", "123456");
        // After login, reopening the main screen queues a fresh client-id intent.
        runPushIntentService(openMain());
        // The id the SDK hands out is the one the server must receive.
        String clientId = PushManager.getInstance().getClientid(app);
        TestHost.await(() -> server.clientIds().contains(clientId));
    }

    @Test
    public void messageIsAcknowledgedAndTypeThreePostsNotification() {
        runPushIntentService(openMain());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // 新订单 / 茶叶订单已提交 (escaped in the JSON, as a server may send it)
        deliver("t1", "m1", "{\"type\":3,\"object\":{\"businessTypeName\":\"\\u65b0\\u8ba2\\u5355\","
                + "\"content\":\"\\u8336\\u53f6\\u8ba2\\u5355\\u5df2\\u63d0\\u4ea4\"}}");
        // Every message yields a receipt made of its task id, its message id and 90001.
        assertTrue(feedbacks().contains("t1/m1/90001"));
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新订单", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("茶叶订单已提交", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens MainAtv.
        assertEquals(MainAtv.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // a second one takes the first one's place (same notification id)
        deliver("t3", "m3", "{\"type\":3,\"object\":{\"businessTypeName\":\"A\",\"content\":\"B\"}}");
        // Still one notification, because the second uses the same id and replaces the first.
        assertEquals(1, shadowOf(nm).size());
        n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("A", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("B", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Clearing first means the count below reflects only the type 1 message.
        nm.cancelAll();
        deliver("t2", "m2", "{\"type\":1,\"object\":{}}");
        assertTrue(feedbacks().contains("t2/m2/90001"));
        // Type 1 is acknowledged but posts nothing.
        assertEquals(0, shadowOf(nm).size());
    }

    /** Builds the main screen (the push host) and returns the services it started. */
    private List<Intent> openMain() {
        Robolectric.buildActivity(MainAtv.class).setup();
        List<Intent> started = new ArrayList<>();
        Intent intent;
        // Pops started services until none remain, so a later call sees only services started
        // after this one.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent);
        }
        return started;
    }

    /** Runs the started intents meant for GTPushIntentService, as Android would. */
    private void runPushIntentService(List<Intent> started) {
        for (Intent intent : started) {
            // Other started services, such as GTPushService, are skipped; startCommand passes
            // flags 0 and start id 1.
            if (intent.getComponent().getClassName().equals(GTPushIntentService.class.getName())) {
                Robolectric.buildService(GTPushIntentService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    private void deliver(String taskId, String messageId, String json) {
        PushManager.getInstance().deliverMessage(app,
                new GTTransmitMessage(taskId, messageId, "p-" + messageId, json.getBytes(StandardCharsets.UTF_8)));
        List<Intent> started = new ArrayList<>();
        // Takes the single service started by the delivery and runs it if it is the push intent
        // service.
        started.add(shadowOf(app).getNextStartedService());
        runPushIntentService(started);
    }

    private static List<String> names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent intent : intents) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** The receipts the push SDK stand-in was sent. */
    private List<String> feedbacks() {
        // Reads the SDK object's private field "feedbacks" by reflection.
        return ReflectionHelpers.getField(PushManager.getInstance(), "feedbacks");
    }
}
