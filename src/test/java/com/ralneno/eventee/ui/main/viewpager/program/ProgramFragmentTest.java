/*
 * Starts MainActivity on today's programme for an event with three halls and checks
 * ProgramFragment's grid. Each lecture's view is tagged with its id and placed by its layout
 * margins: left from its start time, top from its hall's row. The test then checks that the grid
 * is scrolled to the current time. A long press on a lecture toggles its favourite, reaching the
 * server and the local repository, and a tap opens LectureActivity for a lecture or PauseActivity
 * for a break.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Favorite;
import com.ralneno.eventee.databinding.ActivityMainBinding;
import com.ralneno.eventee.ui.ProgrammeTest;
import com.ralneno.eventee.ui.lecture.LectureActivity;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.ui.pause.PauseActivity;

import org.junit.Test;

/** The programme of an event with several halls: the grid of ProgramFragment's ProgramView. */
public class ProgramFragmentTest extends ProgrammeTest {

    @Test
    public void lecturesByHallAndTimeScrolledToNowLongPressAndTap() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class).putExtra("OPEN_ON_DAY", true)).get();
        ActivityMainBinding b = binding(main);
        // The grid is built after the sync, so the wait is for one tagged lecture view to exist.
        settle("the programme", () -> b.viewpager.findViewWithTag(105L) != null);
        ViewGroup program = main.findViewById(R.id.program);
        assertEquals("Main Hall\nRoom A\nRoom B\n", visibleText(main.findViewById(R.id.program_left_bar)));

        // 300 px an hour from 8'20" before the first start: 09:00 is at 41, 10:30 at 491
        int row = program.getHeight() / 3;
        // Margins follow the scale in the comment above: 10:30 is 1.5 h after 09:00, so 41 + 450 =
        // 491, and 13:00 gives 41 + 1200 = 1241. 10:45 gives 41 + 525 = 566, which less the 100 px
        // offset is the 466 scroll checked below.
        assertPlaced(program, 101L, 41, 0, row);
        assertPlaced(program, 102L, 491, 0, row);
        assertPlaced(program, 103L, 491, 1, row);
        assertPlaced(program, 104L, 1241, 2, row);
        // the lunch runs through every hall
        assertEquals(3 * row - 4, program.findViewWithTag(202L).getHeight());
        // scrolled to 10:45, 100 px from the left edge
        assertEquals(466, main.findViewById(R.id.program_scroller).getScrollX());

        View lecture = program.findViewWithTag(104L);
        // A long press adds the favourite and a second long press removes it, each change waited
        // for on the view's indicator.
        lecture.performLongClick();
        settle("the favourite", () -> lecture.findViewById(R.id.event_favorite_indicator).getVisibility() == View.VISIBLE);
        // Index 1 is the second POST recorded; the body lists the lecture id.
        assertEquals("{\"ids\":[104]}", server.received("POST", "/api/v2/favorites").get(1).body);
        assertNotNull(app().myRepo().getBy(Favorite.class, "lectureId", 104L));
        lecture.performLongClick();
        settle("the removal", () -> lecture.findViewById(R.id.event_favorite_indicator).getVisibility() == View.GONE);
        // The query is ids[]=104 with the brackets URL-encoded.
        assertEquals("ids%5B%5D=104", server.received("DELETE", "/api/v2/favorites").get(1).query);
        assertNull(app().myRepo().getBy(Favorite.class, "lectureId", 104L));

        lecture.performClick();
        assertOpened(LectureActivity.class, 104L);
        // Breaks are tagged with their own ids, and tapping one opens PauseActivity for it.
        program.findViewWithTag(201L).performClick();
        assertOpened(PauseActivity.class, 201L);
    }

    /**
     * Checks a view's left margin against the expected time position and its top margin against
     * its hall's row plus a 2 px inset, for example 2 * row + 2 for hall 2.
     */
    private static void assertPlaced(ViewGroup program, long id, int left, int hall, int row) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) program.findViewWithTag(id).getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(hall * row + 2, params.topMargin);
    }
}
