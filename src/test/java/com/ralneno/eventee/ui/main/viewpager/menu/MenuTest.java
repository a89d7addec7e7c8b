/*
 * Opens the menu tab of MainActivity and checks its rows from the text they render: the user's
 * row, the event's about pages, the version line and, last, the log-out row. Every click is
 * followed by popping the next started activity from the shadow. That shows which screen was
 * opened, and for the about page which id was passed. A second test sets up an anonymous user,
 * whose menu offers a log-in row that also leads to LoginActivity as a log-out.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.databinding.FragmentMenuBinding;
import com.ralneno.eventee.ui.about.AboutDetailActivity;
import com.ralneno.eventee.ui.login.LoginActivity;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.profile.detail.ProfileActivity;

import org.junit.Test;
import org.parceler.Parcels;

import standin.Store;

/** The menu tab: the user row, the event's abouts, log out and the version. */
public class MenuTest extends AppTestSupport {

    @Test
    public void theUserRowAboutsAndLogOut() {
        logIn(21, false);
        MainActivity main = startMain(new Intent());
        FragmentMenuBinding menu = binding(tab(main, MenuFragment.class));
        // All row texts are joined into one string, one line per text view, and the string is used
        // as the assertion message so a failure shows the whole menu.
        String shown = allTexts(menu.menuRecycler);
        assertTrue(shown, shown.contains("Demo User\ndemo@example.com\n"));
        // Requiring the text to end with Log out pins that row as the last one.
        assertTrue(shown, shown.contains("BUSINESS CONFERENCE\nAbout the conference\n") && shown.endsWith("Log out\n"));
        assertEquals("Version 1.0.6", menu.version.getText().toString());

        row(menu.menuRecycler, "Demo User").performClick();
        // Each call to `started` consumes one intent, so the checks must follow the clicks in the
        // same order.
        assertEquals(ProfileActivity.class.getName(), started(main).getComponent().getClassName());
        row(menu.menuRecycler, "Venue map").performClick();
        Intent about = started(main);
        assertEquals(AboutDetailActivity.class.getName(), about.getComponent().getClassName());
        // The about page's id travels as a Parceler-wrapped Long under "_args"; unwrapping gives
        // 3.
        assertEquals(3L, (long) (Long) Parcels.unwrap(about.getParcelableExtra("_args")));

        row(menu.menuRecycler, "Log out").performClick();
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("is_logout", false));
        // Logging out both finishes MainActivity and clears the login state kept by the app's auth
        // utility.
        assertTrue(main.isFinishing());
        assertFalse(app().authUtil().isUserLogged());
    }

    @Test
    public void anAnonymousUserIsOfferedToLogIn() {
        // The anonymous user is added to the store and flagged before logging in, so the first
        // load already sees the flag.
        Store.User anonymous = server.store().addUser("Anonymous", null);
        anonymous.anonymous = true;
        logIn(anonymous.id, true);
        MainActivity main = startMain(new Intent());
        FragmentMenuBinding menu = binding(tab(main, MenuFragment.class));
        String shown = allTexts(menu.menuRecycler);
        assertTrue(shown, shown.contains("Log in"));
        assertFalse(shown, shown.contains("Log out"));
        row(menu.menuRecycler, "Log in").performClick();
        // Logging in from an anonymous session goes through LoginActivity with the same is_logout
        // flag and also finishes MainActivity.
        assertTrue(started(main).getBooleanExtra("is_logout", false));
        assertTrue(main.isFinishing());
    }

    /**
     * Returns and removes the next started activity, or null if none is queued.
     */
    private static Intent started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }
}
