package com.ralneno.eventee.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.ralneno.eventee.AppTestSupport;

import java.util.function.BooleanSupplier;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The programme screens as the app runs them: the seed's demo user logged in and joined as a visitor
 * (its networking setting not stored). The Joda clock reads 10:45 of the seed event's first day
 * (today), so the programme is "now" in the middle of the morning.
 */
public abstract class ProgrammeTest extends AppTestSupport {

    @Before
    public void startAsLoggedInUser() {
        DateTimeUtils.setCurrentMillisFixed(new LocalTime(10, 45).toDateTimeToday().getMillis());
        logInAndJoin(21, false);
    }

    @After
    public void stop() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The synced data MainActivity leaves behind, for screens started from their own intent. */
    protected static void sync() {
        complete(app().dataSynUtil().syncData());
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(2000);
        return controller;
    }

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** As waitUntil, then 2 s of posted and delayed work (animations, 500 ms posts) run. */
    protected static void settle(String what, BooleanSupplier condition) {
        waitUntil(what, condition);
        idle(2000);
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
}
