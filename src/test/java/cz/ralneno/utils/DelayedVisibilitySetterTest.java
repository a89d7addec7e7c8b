/*
 * Checks that DelayedVisibilitySetter holds back visibility changes and, when several arrive
 * within its delay, applies only the last one to the view once the delay has passed on the main
 * looper.
 */
package cz.ralneno.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayedVisibilitySetterTest {

    @Test
    public void onlyTheLastVisibilityIsAppliedAfterTheDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);

        DelayedVisibilitySetter setter = new DelayedVisibilitySetter(view);
        setter.setVisibility(View.GONE);
        setter.setVisibility(View.INVISIBLE);
        // Before the delay runs out, the setter still reports the starting VISIBLE.
        assertEquals(View.VISIBLE, setter.getVisibility());

        // Advancing the looper by exactly the setter's delay is enough for the pending change to
        // run.
        ShadowLooper.idleMainLooper(setter.getDELAY(), TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
