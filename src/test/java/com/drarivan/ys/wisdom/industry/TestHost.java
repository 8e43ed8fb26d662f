package com.drarivan.ys.wisdom.industry;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host gives the app in the tests and at the start: the local backend that App.HOST points
 * at, the main looper run until the replies of OkHttp's threads have arrived, and the next activity
 * built from the intent the current one started, as Android would.
 */
public final class TestHost {

    private TestHost() {
    }

    /** Starts a fresh backend (seeded data) on a free local port and points the app's settings at it. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start(0);
        App.HOST = server.baseUrl();
        App.HOST_PIC = server.picUrl();
        return server;
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** Lets the main looper's clock run on, so delayed messages fire. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds and shows the activity that {@code from} started last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
