/*
 * Checks the favourites tab inside MainActivity on the ProgrammeTest fixture. User 21 has lectures
 * 102 and 112 marked. The test checks that only the chosen day's favourite is listed, switches
 * days through the toolbar and day circle, and removes lecture 112 on its LectureActivity screen.
 * It then returns to MainActivity and checks that the tab is empty, while the server still holds
 * 102.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.ui.ProgrammeTest;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The favourites tab: the favourite lectures of the chosen day; one removed on its lecture's screen. */
public class FavoritesFragmentTest extends ProgrammeTest {

    @Test
    public void favouritesOfTheChosenDayAndRemovingOne() {
        // The favourites are stored on the server side before MainActivity starts, so the first
        // sync brings both lectures down as favourites.
        server.store().user(21).favorites.add(102L);
        server.store().user(21).favorites.add(112L);
        ActivityController<MainActivity> main = start(MainActivity.class, intent(MainActivity.class).putExtra("OPEN_ON_DAY", true));
        ActivityMainBinding b = binding(main.get());
        // The navigation gets its items only after the sync, so this wait marks the moment the
        // tabs and their fragments exist.
        settle("the sync", () -> b.bottomNavigation.getItemsCount() > 0);
        View page = null;
        // The favourites page is looked up among the attached fragments. If several match, the
        // last one wins, and `page` stays null if none is attached.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoritesFragment) page = f.getView();
        }
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals("10:30 AM\nScaling small teams\nAlice Novak\nBob Smith\n10:30 AM - 11:30 AM\nMain Hall\n", visibleText(list));

        // The first toolbar item's action view opens the day picker; child 1 of the circle then
        // picks the other day, whose favourite is lecture 112.
        b.toolbar.getMenu().getItem(0).getActionView().performClick();
        idle(2000);
        b.circle.getChildAt(1).performClick();
        idle(2000);
        assertEquals("10:30 AM\nBeacons in practice\nDavid Kim\n10:30 AM - 11:30 AM\nRoom A\n", visibleText(list));

        list.getChildAt(0).findViewById(R.id.item_click_receiver).performClick();
        // The main activity is paused as it would be under the lecture screen, so resuming it
        // later runs its resume path, which refreshes the list.
        main.pause();
        ActivityController<LectureActivity> lecture = start(LectureActivity.class, assertOpened(LectureActivity.class, 112L));
        lecture.get().findViewById(R.id.lecture_detail_favorite_icon).performClick();
        settle("the removal", () -> !app().myRepo().getBy(Lecture.class, "id", 112L).isFavourite());
        // Index 1 is the second DELETE the server recorded. The query decodes to ids[]=112, the
        // bracketed array form.
        assertEquals("ids%5B%5D=112", server.received("DELETE", "/api/v2/favorites").get(1).query);
        lecture.pause().stop().destroy();
        main.resume();
        idle(2000);
        // After the removal no favourite is left for that day, so the empty layout is shown, while
        // lecture 102 of the other day stays a favourite on the server.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_layout).getVisibility());
        assertFalse(visibleText(page).contains("Beacons in practice"));
        assertTrue(server.store().user(21).favorites.contains(102L));
    }
}
