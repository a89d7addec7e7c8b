package cz.ralneno.card_fold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoldViewTest {

    @Test
    public void unfoldsAndFoldsItsContentWithTheAnimation() {
        // An event row: a title card over a content card three and a half titles tall.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FoldView row = new FoldView(activity);
        View title = new FrameLayout(activity);
        title.setMinimumHeight(100);
        View content = new FrameLayout(activity);
        content.setMinimumHeight(350);
        row.addView(title);
        row.addView(content);
        activity.setContentView(row);
        row.fold(false);
        ShadowLooper.idleMainLooper();
        assertFalse(row.getUnfolded());

        row.toggle(true);
        // A snapshot in parts of 100, 100, 100 and 50 px stands in for the cards while the
        // parts turn and the snapshot grows from the title's height to the content's.
        assertTrue(row.getFoldInProgress());
        LinearLayout snapshot = row.getSnapshotView();
        assertEquals(4, snapshot.getChildCount());
        assertEquals(50, snapshot.getChildAt(3).getLayoutParams().height);
        assertTrue(snapshot.getChildAt(1).getAnimation() instanceof FoldAnimation);
        assertTrue(row.getAnimation() instanceof HeightAnimation);
        row.toggle(true); // ignored while the snapshot is there
        assertSame(snapshot, row.getSnapshotView());

        ShadowLooper.idleMainLooper();
        assertNull(row.getSnapshotView());
        assertEquals(2, row.getChildCount());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertTrue(row.getUnfolded());

        row.toggle(true);
        assertTrue(row.getFoldInProgress());
        ShadowLooper.idleMainLooper();
        assertFalse(row.getFoldInProgress());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(row.getUnfolded());
    }
}
