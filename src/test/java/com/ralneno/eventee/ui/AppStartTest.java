package com.ralneno.eventee.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.databinding.ActivityLoginNewBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, against the stand-in server, and prints what each screen
 * holds: the login form, then (after logging in as the seed's demo user) the screen it leads to.
 */
public class AppStartTest extends AppTestSupport {

    @Test
    public void startFromTheLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        Activity login = start(launch);
        String text = settledText(login);
        print(login, text);
        assertTrue(text.contains("Log in"));

        ActivityLoginNewBinding form = binding(login);
        form.emailEt.setText("demo@example.com");
        form.passEt.setText("secret123");
        form.loginBtn.performClick();
        Activity next = start(awaitStarted());
        print(next, settledText(next));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The screen's text once it has stopped changing (the requests it made have answered). */
    private static String settledText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        String[] last = {""};
        int[] same = {0};
        try {
            waitUntil("the screen to settle", () -> {
                String now = visibleText(root);
                same[0] = now.equals(last[0]) && !now.isEmpty() ? same[0] + 1 : 0;
                last[0] = now;
                return same[0] >= 50;
            });
        } catch (AssertionError stillChanging) {
            // print what is there
        }
        return last[0];
    }

    private static void print(Activity activity, String text) {
        System.out.println("===== " + activity.getClass().getSimpleName() + " =====");
        System.out.println(text.trim());
    }
}
