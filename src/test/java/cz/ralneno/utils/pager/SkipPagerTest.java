/*
 * Builds SkipPagers of four text pages in a 400 px wide frame and drives them by touch and by
 * showPage, moving time on in 16 ms frames and drawing each frame so the pager can animate. Pages
 * are told apart by their text and located by translationX. The tests check which pages show
 * partway through and at the end of a move, that a jump to a far page slides one width without
 * showing the pages between, that a cancelled drag returns, and that NoSwipeSkipPager ignores
 * touch but still pages on command.
 */
package cz.ralneno.utils.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cz.ralneno.utils.pager.adapters.RecyclingPageAdapter;
import cz.ralneno.utils.pager.transformers.CompoundPageTransformer;
import cz.ralneno.utils.pager.transformers.SlidePageTransformer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkipPagerTest {

    private Activity activity;
    private FrameLayout root;
    /**
     * Page positions from onPageSelected, with consecutive repeats dropped; JUnit creates a new
     * instance for each test, so the list starts empty every time.
     */
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A 400 px wide pager of four text pages, sliding with the library's transformers. */
    private <P extends SkipPager> P pagerOfFourPages(P pager) {
        // A new root is built for each pager, and frames draws it, so it must exist before frames
        // runs.
        root = new FrameLayout(activity);
        root.addView(pager, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        pager.setTransformer(new CompoundPageTransformer(new SlidePageTransformer()));
        pager.addPageChangeListener(new SkipPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The stored Integer is unboxed and compared with position by value, so an equal
                // value counts as a repeat.
                if (selected.isEmpty() || selected.get(selected.size() - 1) != position) {
                    selected.add(position);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });
        pager.setAdapter(new RecyclingPageAdapter<RecyclingPageAdapter.PageHolder>() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public RecyclingPageAdapter.PageHolder createHolder(ViewGroup container, int type) {
                return new RecyclingPageAdapter.PageHolder(new TextView(container.getContext()));
            }

            @Override
            public void bindHolder(RecyclingPageAdapter.PageHolder holder, int position) {
                ((TextView) holder.getView()).setText("page " + position);
            }
        });
        // frames(50) runs four frames, letting the first page appear before the pager is returned.
        frames(50);
        return pager;
    }

    /** Draws the screen for some ms, as the display would: each frame lets the pager scroll on. */
    private void frames(int ms) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        // Runs one frame per 16 ms step that starts below ms: 32 gives two frames, 50 gives four
        // and 600 gives 38.
        for (int t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** The texts of the pages on show, sorted. */
    private static List<String> shown(SkipPager pager) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every child is taken to be a page TextView.
            TextView page = (TextView) pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                shown.add(page.getText().toString());
            }
        }
        Collections.sort(shown);
        return shown;
    }

    /** How far a page is slid: translationX of the page with that text. */
    private static float x(SkipPager pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView page = (TextView) pager.getChildAt(i);
            if (page.getText().toString().equals(text)) {
                return page.getTranslationX();
            }
        }
        // Thrown when no attached page has that text.
        throw new AssertionError(text);
    }

    /** A finger sweeping from x 300 to x 60 over half a second. */
    private static boolean swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        // Only the down event's result is returned, and it tells whether the pager took the
        // gesture.
        boolean handled = pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int i = 1; i <= 4; i++) {
            // Moves of 60 px every 100 ms, through x 240, 180, 120 and 60.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 300 - 60 * i, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 60, 100, 0));
        return handled;
    }

    @Test
    public void pagesBySwipeAndSkipsPagesOnTheWayToAFarOne() {
        SkipPager pager = pagerOfFourPages(new SkipPager(activity));
        assertEquals(Collections.singletonList("page 0"), shown(pager));

        // Mid-way the two pages slide side by side, one page width apart.
        assertTrue(swipeLeft(pager));
        // Two frames after the release the move is under way.
        frames(32);
        assertEquals(Arrays.asList("page 0", "page 1"), shown(pager));
        assertTrue(x(pager, "page 1") > 0);
        // The two pages are the 400 px pager width apart, within 1 px.
        assertEquals(400, x(pager, "page 1") - x(pager, "page 0"), 1);
        frames(600);
        assertEquals(Collections.singletonList("page 1"), shown(pager));
        assertEquals(0, x(pager, "page 1"), 0);

        // Towards page 3 the pager slides one width only: page 1 leaves as page 3 comes in.
        pager.showPage(3, true);
        // The jump from page 1 to page 3 is animated; two frames in, pages 1 and 3 are on show and
        // page 2 is not.
        frames(32);
        assertEquals(Arrays.asList("page 1", "page 3"), shown(pager));
        assertEquals(400, x(pager, "page 3") - x(pager, "page 1"), 1);
        frames(600);
        assertEquals(Collections.singletonList("page 3"), shown(pager));
        // Each target is selected once: the start, the swipe's page and the jump's page, with 2
        // never selected.
        assertEquals(Arrays.asList(0, 1, 3), selected);
    }

    @Test
    public void aCancelledDragSettlesBackOnItsPage() {
        SkipPager pager = pagerOfFourPages(new SkipPager(activity));
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        // Dragged 120 px to the left, less than a page, and not released.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 240, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 180, 100, 0));
        frames(32);
        assertEquals(Arrays.asList("page 0", "page 1"), shown(pager));

        // An ACTION_CANCEL comes in place of an up, and the pager must settle back on page 0
        // rather than move to page 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_CANCEL, 180, 100, 0));
        frames(600);
        assertEquals(Collections.singletonList("page 0"), shown(pager));
        assertEquals(0, x(pager, "page 0"), 0);
    }

    @Test
    public void noSwipePagerRefusesTheSwipeButPagesWhenTold() {
        NoSwipeSkipPager pager = pagerOfFourPages(new NoSwipeSkipPager(activity));

        // The pager declines the down event, so a swipe that pages a SkipPager does nothing here.
        assertFalse(swipeLeft(pager));
        frames(600);
        assertEquals(Collections.singletonList("page 0"), shown(pager));

        // Without animation the page changes at once, with no frames run.
        pager.showPage(2, false);
        assertEquals(Collections.singletonList("page 2"), shown(pager));
        assertEquals(Arrays.asList(0, 2), selected);
    }
}
