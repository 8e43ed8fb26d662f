package com.drarivan.ys.wisdom.industry;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.drarivan.ys.wisdom.industry.http.UserSysNet;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host gives the app in the tests and at the start: the local backend that App.HOST points
 * at, the main looper run until the replies of OkHttp's threads have arrived, and the next activity
 * built from the intent the current one started, as Android would.
 */
public final class TestHost {

    private TestHost() {
    }

    /**
     * Starts a fresh backend (seeded data) on a free local port and points the app's settings at it.
     * Also lets taps through again: ButterKnife ignores taps after a tap until a posted runnable runs,
     * which a test that ended straight after a tap never let happen.
     */
    public static BackendServer backend() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        BackendServer server = BackendServer.start(0);
        App.HOST = server.baseUrl();
        App.HOST_PIC = server.picUrl();
        return server;
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits, without running the main looper, until a reply for {@code what} is queued on the
     * handler; the caller then runs the looper at the moment it chooses.
     */
    public static void awaitQueued(Handler handler, int what) {
        long end = System.currentTimeMillis() + 20000;
        while (!handler.hasMessages(what)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply queued in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, so delayed messages fire. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the real UserSysNet.login, which records the user as the app does. */
    public static void login(String username, String password) {
        final RequestInfo[] reply = new RequestInfo[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = (RequestInfo) msg.obj;
            }
        };
        new UserSysNet().login(handler, 1, username, password);
        await(() -> reply[0] != null);
        assertTrue(reply[0].getMsg(), reply[0].isSuccess());
    }

    /** Taps a view, then runs the main looper (ButterKnife's click listeners take one tap per frame). */
    public static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Builds and shows the activity that {@code from} started last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
