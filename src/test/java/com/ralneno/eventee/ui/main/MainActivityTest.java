/*
 * Runs under ProgrammeTest's fixed clock and joined visitor, and starts MainActivity the two ways
 * the app does. Until event 217 and its programme arrive, the content stays transparent behind a
 * loading view; afterwards the bottom tabs and a day picker open on today. An admin of an event
 * with status 2 sees a refresh button, which fetches the event again and sends the app back to the
 * login screen with "is_logout". An event whose end time is earlier in the day than its start
 * still gets both its days.
 */
package com.ralneno.eventee.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.ui.ProgrammeTest;
import com.ralneno.eventee.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** MainActivity: the sync on resume, the tabs and days of the event, the refresh button. */
public class MainActivityTest extends ProgrammeTest {

    @Test
    public void syncsBehindTheLoadingViewThenShowsTheEventsTabsOnToday() {
        // The saved day is set to the second day first, so the test shows that "OPEN_ON_DAY" moves
        // it back to today, index 0.
        app().authUtil().setSelectedDay(1);
        // as the login screen starts it
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                intent(MainActivity.class).putExtra("OPEN_ON_DAY", true)).create().start().resume();
        // The activity is only created, started and resumed here, so the loading state is checked
        // before visible() lays it out.
        ActivityMainBinding b = binding(controller.get());
        assertEquals(0f, b.variantContent.getAlpha(), 0);
        assertEquals(View.VISIBLE, b.variantLoading.getVisibility());
        controller.visible();

        settle("the sync", () -> b.bottomNavigation.getItemsCount() > 0);
        assertEquals(1, received("GET", "/api/v1/event/217"));
        assertEquals(2, received("GET", "/api/v1/event/217/all"));
        assertEquals(View.GONE, b.variantLoading.getVisibility());
        assertEquals(1f, b.variantContent.getAlpha(), 0);
        // three halls: the grid and the favourites; feeds and networking are on
        assertEquals(Arrays.asList("Program", "Favorites", "News", "Networking", "Menu"), tabs(b));
        // The refresh button stays hidden for this visitor.
        assertEquals(View.GONE, b.refreshFab.getVisibility());
        // two days: the day picker, opened on today
        assertEquals(0, app().authUtil().getSelectedDay());
        assertEquals("Today", dayLabel(b));
        assertEquals(2, b.circle.getChildCount());
        assertEquals(View.VISIBLE, b.circle.getChildAt(0).findViewById(R.id.today_indicator).getVisibility());
        assertTrue(visibleText(b.viewpager).contains("Opening keynote"));

        // The first toolbar item's action view is the day button; clicking it shows the picker,
        // whose circle children are the days.
        b.toolbar.getMenu().getItem(0).getActionView().performClick();
        idle(2000);
        assertEquals(View.VISIBLE, b.picker.getVisibility());
        // Picking the second circle selects day 1, labelled "Tomorrow" because the clock is on the
        // event's first day.
        b.circle.getChildAt(1).performClick();
        idle(2000);
        assertEquals(1, app().authUtil().getSelectedDay());
        assertEquals("Tomorrow", dayLabel(b));
        assertTrue(visibleText(b.viewpager).contains("Building the conference app"));
        assertFalse(visibleText(b.viewpager).contains("Opening keynote"));
    }

    @Test
    public void anAdminOfAnEventInReviewRefreshesIt() {
        // With status 2 and role "a", the refresh button shows, as asserted after the sync.
        server.store().event(217).addProperty("status", 2);
        app().authUtil().setRole("a");
        app().authUtil().setSelectedDay(1);
        // as the event list starts it: "OPEN_ON_DAY" as the action
        Intent intent = intent(MainActivity.class).setAction("OPEN_ON_DAY").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Started through start, so 2 s of delayed work run after setup.
        ActivityController<MainActivity> controller = start(MainActivity.class, intent);
        ActivityMainBinding b = binding(controller.get());
        settle("the sync", () -> b.bottomNavigation.getItemsCount() > 0);
        // "OPEN_ON_DAY" given as the action also resets the selected day from 1 to 0.
        assertEquals(0, app().authUtil().getSelectedDay());
        assertEquals(View.VISIBLE, b.refreshFab.getVisibility());

        b.refreshFab.performClick();
        settle("the restart", () -> controller.get().isFinishing());
        // The event has now been fetched twice: once by the sync and once by the refresh.
        assertEquals(2, received("GET", "/api/v1/event/217"));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_logout", false));
    }

    @Test
    public void anEventEndingEarlierInTheDayThanItBeganKeepsItsLastDay() {
        JsonObject event = server.store().event(217);
        // Keeps the first eleven characters of the end and sets its time to 07:00:00, so the last
        // day ends earlier in the day than the event began.
        event.addProperty("end", event.get("end").getAsString().substring(0, 11) + "07:00:00");
        ActivityController<MainActivity> controller = start(MainActivity.class, intent(MainActivity.class));
        ActivityMainBinding b = binding(controller.get());
        settle("the sync", () -> b.bottomNavigation.getItemsCount() > 0);
        assertEquals(2, received("GET", "/api/v1/event/217/all"));
        // Both day circles remain, so the shorter last day is not dropped.
        assertEquals(2, b.circle.getChildCount());
    }

    private static List<String> tabs(ActivityMainBinding b) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < b.bottomNavigation.getItemsCount(); i++) {
            // getTitle takes a context to resolve each item's title into the text shown.
            titles.add(b.bottomNavigation.getItem(i).getTitle(b.getRoot().getContext()));
        }
        return titles;
    }

    private static String dayLabel(ActivityMainBinding b) {
        return ((TextView) b.toolbar.getMenu().getItem(0).getActionView().findViewById(R.id.label)).getText().toString();
    }
}
