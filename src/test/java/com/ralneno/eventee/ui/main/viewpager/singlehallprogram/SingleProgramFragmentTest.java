/*
 * Sets event 217 to a single hall before starting MainActivity, so the programme tab shows
 * SingleProgramFragment's list instead of the hall grid. The test checks the bottom navigation's
 * first title and item count, and the seven rows of the day with the list scrolled to the current
 * time. It then uses two rows by adapter position: a long press favourites lecture 104, a tap
 * opens it, and a tap on the break opens PauseActivity.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.ui.ProgrammeTest;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.pause.PauseActivity;

import java.util.Arrays;

import org.junit.Test;

/** The programme of an event with one hall: SingleProgramFragment's list of lectures and breaks. */
public class SingleProgramFragmentTest extends ProgrammeTest {

    @Test
    public void lecturesAndBreaksInTimeOrderScrolledToNow() {
        // The hall count must change before the activity starts, because the tab layout is chosen
        // from the synced event.
        server.store().event(217).addProperty("hall_count", 1);
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("OPEN_ON_DAY", true)).get();
        ActivityMainBinding b = binding(main);
        settle("the sync", () -> b.bottomNavigation.getItemsCount() > 0);
        assertEquals("Program", b.bottomNavigation.getItem(0).getTitle(main));
        // The navigation has four items with the single-hall programme as the first one.
        assertEquals(4, b.bottomNavigation.getItemsCount());
        RecyclerView list = null;
        // The list is taken from the attached SingleProgramFragment; it stays null if that
        // fragment is not attached.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SingleProgramFragment) list = page.getView().findViewById(R.id.recycler_view);
        }

        // five lectures and two breaks; at 10:45 the row before the first one to come is on top
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 3 is the first visible row, so positions 0 to 2, earlier in the day, lie above
        // the screen.
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The visible rows run from position 3 to 5, each row's texts joined by newlines, and the
        // joined text ends with an empty string for the final newline.
        assertEquals(String.join("\n", Arrays.asList("10:30 AM", "Product discovery workshop", "Bob Smith", "1 h 30 min",
                "12:00 PM", "Lunch", "1 h", "01:00 PM", "Measuring attendee engagement", "Carla Ruiz", "1 h", "")), visibleText(list));

        // Position 5 is the last visible row, the lecture with id 104.
        View lecture = list.findViewHolderForAdapterPosition(5).itemView;
        lecture.findViewById(R.id.item_click_receiver).performLongClick();
        settle("the favourite", () -> lecture.findViewById(R.id.event_favorite_indicator).getVisibility() == View.VISIBLE);
        // Index 1 is the second favourites POST recorded by the server.
        assertEquals("{\"ids\":[104]}", server.received("POST", "/api/v2/favorites").get(1).body);

        lecture.findViewById(R.id.item_click_receiver).performClick();
        assertOpened(LectureActivity.class, 104L);
        // Position 4 is the lunch break, whose id is 202.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_click_receiver).performClick();
        assertOpened(PauseActivity.class, 202L);
    }
}
