package com.ralneno.eventee.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralneno.eventee.EventeeApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.RestApi;
import standin.StandInServer;

/**
 * Screens started as the app starts them (the manifest's EventeeApp, its Dagger graph), against the
 * stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a token of the seed user, as a logged-in app has it. */
    protected static void logIn(long userId) {
        EventeeApp.appComponent.authUtil().setToken(RestApi.token(userId, 3_600_000));
    }

    /** Runs the main looper (where the app's requests report back) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // The app's clock moves on with the real one: delayed posts (messages, animations) run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("an activity start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The text a person sees: every shown TextView's text, one a line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(text.getText()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
