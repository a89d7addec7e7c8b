/*
 * Runs one live-questions session for lecture 102 against the test server's socket.io namespace:
 * it waits for the two seeded questions, checks their order, sets a nickname, sends a question,
 * up-votes another and swipes rows away. Frames are read back from the server by type and
 * namespace and then by index, so EMITs must arrive in the order the steps run: create, upvote,
 * delete.
 */
package com.ralneno.eventee.ui.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityDiscussionBinding;
import com.ralneno.eventee.ui.ProgrammeTest;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.annotation.Config;

/** A lecture's live questions (LiveQuestionsActivity) over the stand-in's socket.io. */
@Config(qualifiers = "w360dp-h900dp")
public class LiveQuestionsActivityTest extends ProgrammeTest {

    /**
     * Key that the server's CONNECT and EMIT records are filtered by, so every frame check here
     * depends on it.
     */
    private static final String NSP = "/app.example:3000/questions";

    @Test
    public void askUpvoteAndDeleteOnesOwnQuestion() {
        sync();
        LiveQuestionsActivity screen = start(LiveQuestionsActivity.class,
                intent(LiveQuestionsActivity.class).putExtra("_args", Parcels.wrap(102L))).get();
        ActivityDiscussionBinding b = binding(screen);
        RecyclerView list = b.reviewRecycler;
        settle("the questions", () -> list.getChildCount() == 2);
        assertEquals("Questions : Scaling small teams", screen.getTitle().toString());
        // The lecture id passed in the wrapped "_args" extra reaches the socket's connection query
        // as a quoted string.
        assertTrue(server.received("CONNECT", NSP).get(0).query.contains("\"lecture_id\":\"102\""));
        // most up-voted first
        assertEquals("Eva\nHow do you keep a small team focused?\n5 minutes ago\n2\n"
                + "Frank\nWhich tools do you use for planning?\n0 seconds ago\n0\n", visibleText(list));

        // the nickname panel offers the user's name
        assertEquals("Demo User", b.nicknameEt.getText().toString());
        b.nicknameEt.setText("Tester");
        b.done.performClick();
        assertEquals("Tester", b.nicknameTw.getText().toString());
        // Sending with the field still empty must emit nothing, because after the real send the
        // test expects exactly one EMIT.
        b.send.performClick();
        b.questionEt.setText("Will the slides be online?");
        // With the 26-character question typed in, the counter reads 154.
        assertEquals("154", b.questionCounter.getText().toString());
        b.send.performClick();
        settle("the new question", () -> list.getChildCount() == 3);
        assertEquals(1, server.received("EMIT", NSP).size());
        assertEquals("[\"create\",{\"question\":\"Will the slides be online?\",\"nickname\":\"Tester\"}]",
                server.received("EMIT", NSP).get(0).body);
        assertEquals("", b.questionEt.getText().toString());
        assertTrue(visibleText(shownRow(list, "Will the slides")).startsWith("Tester\nWill the slides be online?"));

        shownRow(list, "Which tools").findViewById(R.id.upvote_layout).performClick();
        // With one vote, Frank's question ranks below Eva's 2 and above the new question's 0, so
        // it is checked at index 1; the vote count is the row's last line.
        settle("the vote", () -> visibleText(list.getChildAt(1)).matches("Frank\nWhich tools do you use for planning\\?\n.*\n1\n"));
        assertEquals("[\"upvote\",102]", server.received("EMIT", NSP).get(1).body);

        // one's own question is swiped away; another's can't be
        swipeLeft(list, shownRow(list, "Which tools"));
        // Swiping Frank's row sent no frame, so the EMITs are still just the create and the
        // upvote.
        assertEquals(2, server.received("EMIT", NSP).size());
        swipeLeft(list, shownRow(list, "Will the slides"));
        settle("the deletion", () -> list.getChildCount() == 2);
        // The new question got id 103 from the server, and the delete frame names that id.
        assertEquals("[\"delete\",103]", server.received("EMIT", NSP).get(2).body);
        // The server's store must also have dropped question 103, not just the list.
        assertTrue(server.store().questions.stream().noneMatch(q -> q.get("id").getAsLong() == 103));
    }

    /**
     * Returns the first attached row whose visible text contains the fragment, so it can only find
     * rows that are currently laid out as children.
     */
    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Sweeps a finger from 90% of the row's width to 10%, in ten steps of 8% taken 10 ms apart,
     * and lifts it 120 ms after the down, all at the row's vertical middle. It then idles 2 s so
     * that the swipe animation and any frame it sends have finished.
     */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        idle(2000);
    }
}
