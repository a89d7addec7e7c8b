/*
 * Puts a 1000 by 800 child inside a 200 by 300 BidirScrollView, drags it diagonally and then calls
 * scrollTo with out-of-range values. It checks the scroll offsets and the (x, y, oldX, oldY)
 * reports that the listener receives; the allowed range is the child size minus the view size, 800
 * by 500.
 */
package cz.ralneno.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BidirScrollViewTest {

    @Test
    public void scrollsBothWaysWithinItsChildAndReportsEachChange() {
        // The programme grid: a 1000 x 800 program inside a 200 x 300 scroller.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        BidirScrollView scroller = new BidirScrollView(activity);
        scroller.addView(new FrameLayout(activity), new FrameLayout.LayoutParams(1000, 800));
        root.addView(scroller, new FrameLayout.LayoutParams(200, 300));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        List<List<Integer>> reports = new ArrayList<>();
        scroller.setScrollChangeListner((view, x, y, oldX, oldY) -> reports.add(Arrays.asList(x, y, oldX, oldY)));

        // A finger dragged up and to the left moves the content both ways.
        long t = SystemClock.uptimeMillis();
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 250, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 140, 230, 0));
        // The first move, from (150, 250), scrolls nothing; the final offset of 50 by 100 is the
        // distance from (140, 230) to (90, 130).
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 90, 130, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 90, 130, 0));
        assertEquals(50, scroller.getScrollX());
        assertEquals(100, scroller.getScrollY());
        // The last report starts from 0, 0, so the whole 50 by 100 arrived as a single change.
        assertEquals(Arrays.asList(50, 100, 0, 0), reports.get(reports.size() - 1));

        // The programme's own calls stay within the content: 1000 - 200 by 800 - 300.
        scroller.scrollTo(5000, -20);
        // scrollTo(5000, -20) is clamped to 800 and 0, and the report's old values are the drag's
        // 50, 100.
        assertEquals(Arrays.asList(800, 0, 50, 100), reports.get(reports.size() - 1));
        // Only y changes here: 9999 is clamped to 500 and x stays at 800.
        scroller.scrollTo(scroller.getScrollX(), 9999);
        assertEquals(Arrays.asList(800, 500, 800, 0), reports.get(reports.size() - 1));
    }
}
