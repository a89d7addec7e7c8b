package com.ralneno.eventee.ui;

import static com.ralneno.eventee.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.body.JoinBody;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.RestApi;
import standin.StandInServer;

/**
 * The programme screens as the app runs them: its own EventeeApp and Dagger graph, the seed's demo
 * user logged in and joined as a visitor, the stand-in server on 127.0.0.1. The clock reads 10:45
 * of the seed event's first day (today), so the programme is "now" in the middle of the morning.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProgrammeTest {

    protected StandInServer server;

    @Before
    public void startAsLoggedInUser() throws Exception {
        DateTimeUtils.setCurrentMillisFixed(new LocalTime(10, 45).toDateTimeToday().getMillis());
        server = StandInServer.start();
        // as the login screen does: the token, the profile stored, the event joined
        app().authUtil().setToken(RestApi.token(21, 3_600_000));
        Profile profile = app().myApi().getProfile().toBlocking().first();
        app().authUtil().logInUser(profile.getName(), false, false, false, profile.getId());
        app().myRepo().createOrUpdate(profile);
        app().authUtil().setRole(app().myApi().joinEvent(217L, new JoinBody("Robolectric", "35", "a", null, null))
                .toBlocking().first().getRole());
    }

    @After
    public void stop() {
        server.stop();
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The synced data MainActivity leaves behind, for screens started from their own intent. */
    protected static void sync() {
        AppTestSupport.complete(app().dataSynUtil().syncData());
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Runs the main looper, its clock following the real one, until the condition holds (10 s). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Lets posted and delayed work (animations, 500 ms posts) run. */
    protected static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The data binding of the activity's content view. */
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started is this screen, given this id as its "_args". */
    protected static Intent assertOpened(Class<?> screen, long id) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, (long) (Long) Parcels.unwrap(next.getParcelableExtra("_args")));
        return next;
    }

    /** The requests of one kind the server received. */
    protected int received(String method, String pathEnd) {
        return server.received(method, pathEnd).size();
    }

    /** Every shown TextView's text, one a line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
