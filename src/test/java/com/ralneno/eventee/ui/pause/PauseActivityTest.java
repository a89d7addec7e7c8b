/*
 * Opens PauseActivity for break 202 after a sync and checks its title, time range and description.
 * It then recreates the activity through Robolectric and checks the same texts again, to show the
 * break is shown again after a restore.
 */
package com.ralneno.eventee.ui.pause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralneno.eventee.databinding.ActivityPauseBinding;
import com.ralneno.eventee.ui.ProgrammeTest;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.android.controller.ActivityController;

/** A break's detail (PauseActivity), as the programme opens it and after the system restores it. */
public class PauseActivityTest extends ProgrammeTest {

    @Test
    public void showsTheBreakAlsoAfterARestore() {
        // The sync stores break 202 locally before the activity needs it.
        sync();
        ActivityController<PauseActivity> controller = start(PauseActivity.class,
                intent(PauseActivity.class).putExtra("_args", Parcels.wrap(202L)));
        assertShows(controller.get());

        // recreate() takes the activity through saving and restoring its state; the idle lets it
        // reload the break.
        controller.recreate();
        idle(2000);
        assertShows(controller.get());
    }

    /**
     * Reads the title from the action bar and the other texts through the activity's binding.
     */
    private static void assertShows(PauseActivity pause) {
        ActivityPauseBinding b = binding(pause);
        assertEquals("Lunch", pause.getSupportActionBar().getTitle());
        assertEquals("12:00 PM - 01:00 PM", b.duration.getText().toString());
        assertTrue(visibleText(b.lectureDetailLectureInfo).contains("Lunch is served in the restaurant on the ground floor."));
    }
}
