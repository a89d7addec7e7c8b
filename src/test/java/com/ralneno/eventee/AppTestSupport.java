package com.ralneno.eventee;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralneno.eventee.injection.components.AppComponent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;

import standin.RestApi;

/**
 * What the data-layer tests share: the app's own component, a logged-in user and waiting for work
 * that other threads finish on the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static AppComponent app() {
        return EventeeApp.appComponent;
    }

    /** Logs the user in as the login screen does: a token from the stand-in server, then the session. */
    public static void logIn(long userId, String name) {
        app().authUtil().setToken(RestApi.token(userId, 60 * 60 * 1000L));
        app().authUtil().logInUser(name, false, false, false, userId);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Subscribes and waits for the observable to complete; its error is thrown. */
    public static void complete(Observable<?> observable) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        boolean[] done = {false};
        observable.subscribe(x -> { }, error::set, () -> done[0] = true);
        await("completion", () -> done[0] || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
    }
}
