package com.drarivan.ys.wisdom.industry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivan.ys.wisdom.industry.atv.MainAtv;
import com.drarivan.ys.wisdom.industry.atv.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app (README): runs it under Robolectric from its launcher as Android would. It
 * starts StartActivity with the App application, then each activity that the current one starts;
 * on the welcome pages it does what a user does (turns to the last page and taps start), on the main
 * screen it opens each tab. Each screen reached is printed with its title and saved as a picture
 * under target/screens/. App.HOST and App.HOST_PIC point at the local replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        BackendServer server = TestHost.backend();
        System.out.println("Backend: " + server.baseUrl());
        dir.mkdirs();
        Activity current = Robolectric.buildActivity(StartActivity.class).setup().get();
        while (current != null) {
            TestHost.runFor(500);
            show(current, "");
            if (current instanceof WelcomePageActivity) {
                ((ViewPager) current.findViewById(R.id.welcomeVpr)).setCurrentItem(2);
                TestHost.runFor(500);
                show(current, "page 3");
                current.findViewById(R.id.startTxt).performClick();
            } else if (current instanceof MainAtv) {
                int[] tabs = {R.id.func1Txt, R.id.func2Txt, R.id.func3Txt, R.id.func4Txt};
                for (int i = 0; i < tabs.length; i++) {
                    current.findViewById(tabs[i]).performClick();
                    Thread.sleep(1500);
                    TestHost.runFor(1000);
                    show(current, "tab " + (i + 1));
                }
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            current = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private void show(Activity activity, String part) throws Exception {
        View root = activity.getWindow().getDecorView();
        String title = title(root, R.id.title1_txt, true);
        title = title != null ? title : title(root, R.id.title2_txt, true);
        title = title != null ? title : title(root, R.id.title_txt, false);
        System.out.println("Screen: " + activity.getClass().getName() + (part.isEmpty() ? "" : " (" + part + ")")
                + " — " + (title != null ? title : activity.getTitle()));
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = String.format("%02d-%s%s.png", ++count, activity.getClass().getSimpleName(),
                part.isEmpty() ? "" : "-" + part.replace(' ', '-'));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The shown text of the given id (the selected one if asked), if the screen has one. */
    private static String title(View view, int id, boolean selected) {
        if (view.getId() == id && view.isShown() && (!selected || view.isSelected())) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String title = title(group.getChildAt(i), id, selected);
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }
}
