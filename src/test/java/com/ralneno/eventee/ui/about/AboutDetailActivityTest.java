/*
 * Fetches event 217's abouts from the API, stores them, then opens one About screen per id to
 * check each kind. A text About shows its title and body and hides the link button. A link About
 * opens a VIEW intent on its address. A map About opens a geo query. An id that is not stored
 * finishes the screen at once.
 */
package com.ralneno.eventee.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

/** One About as the menu opens it: a text, a link and a map, from the server's abouts. */
public class AboutDetailActivityTest extends AppTestSupport {

    /**
     * The id travels Parcels-wrapped under "_args", the same form ProgrammeTest's assertOpened
     * unwraps, and setup() runs create through resume so the views can be read at once.
     */
    private AboutDetailActivity open(long aboutId) {
        Intent intent = new Intent(EventeeApp.getInstance(), AboutDetailActivity.class)
                .putExtra("_args", Parcels.wrap(aboutId));
        return Robolectric.buildActivity(AboutDetailActivity.class, intent).setup().get();
    }

    @Test
    public void textLinkAndMap() {
        storeToken(21);
        // toBlocking().first() waits for the API's answer, so the list is stored before the first
        // screen opens.
        EventeeApp.appComponent.myRepo().createOrUpdateList(
                EventeeApp.appComponent.myApi().getEventAbouts(217L).toBlocking().first());

        AboutDetailActivity text = open(1);
        String shown = visibleText(text.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("About the conference"));
        assertTrue(shown, shown.contains("Two days of talks and workshops for people who run events."));
        assertEquals(View.GONE, text.findViewById(R.id.link).getVisibility());

        AboutDetailActivity link = open(2);
        ((Button) link.findViewById(R.id.link)).performClick();
        Intent web = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/conference", web.getDataString());

        AboutDetailActivity map = open(3);
        ((Button) map.findViewById(R.id.link)).performClick();
        assertEquals("geo:0,0?q=50.0755%2C14.4378", shadowOf(map).getNextStartedActivity().getDataString());

        // No About with id 99 is stored, so the screen finishes during setup instead of showing
        // anything.
        assertTrue(open(99).isFinishing());
    }
}
