/*
 * Hooks into the application's activity lifecycle to drive session recording. Each started
 * activity has its window callback wrapped in a TouchWindowCallback, re-checked every 200 ms, and
 * is reported as a screen; each resumed activity becomes the current activity and has its views
 * tracked. A count of started-minus-stopped activities detects when the app leaves the foreground:
 * at zero, a stop is scheduled 200 ms later that shuts down the wrapping task and deactivates the
 * SDK, unless another activity starts first and cancels it. Touches come back from
 * TouchWindowCallback through handleTouch, which finds the touched view and records it as a
 * selector and a custom event.
 */
package com.cyvazo.sdk.smartlook.core.session;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.session.events.SelectorEvent;
import com.cyvazo.sdk.smartlook.session.events.TouchEvent;
import com.cyvazo.sdk.smartlook.session.events.ViewBounds;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;
import com.cyvazo.sdk.smartlook.core.session.recorder.ViewFinder;
import com.cyvazo.sdk.smartlook.settings.AppContext;
import com.cyvazo.sdk.smartlook.settings.SdkActivator;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ActivityMonitor {

    /**
     * Display size in pixels, filled in by the first resumed activity; -1 means not measured yet.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;

    /**
     * Number of started activities not yet stopped; incremented in cancelPendingStop and
     * decremented in scheduleStop.
     */
    private static int activityCount;

    /**
     * Runs the periodic callback-wrapping task and is replaced with a fresh executor on every
     * activity start.
     */
    private static ScheduledThreadPoolExecutor callbackExecutor = new ScheduledThreadPoolExecutor(2);
    /**
     * Set when a delayed stop is scheduled, and cleared when an activity start cancels it.
     */
    private static ScheduledThreadPoolExecutor pendingStop;

    /**
     * Adds a global layout listener to the content view that reads the window's visible display
     * frame into a local Rect on each layout pass.
     */
    private static void observeWindowLayout(final Window window) {
        final ViewTreeObserver observer = window.getDecorView().findViewById(android.R.id.content).getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                View decorView = window.getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);
            }
        });
    }

    /**
     * Casts AppContext.getContext() to Application, so that context must be the Application
     * itself.
     */
    public static void register() {
        ((Application) AppContext.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                // Counts this activity and cancels any stop left by an earlier onActivityStopped,
                // so moving between activities does not deactivate the SDK.
                cancelPendingStop();

                // Shutting down the old executor cancels its periodic task (the default shutdown
                // policy for periodic tasks), so only the most recently started activity is
                // polled.
                if (!callbackExecutor.isShutdown()) {
                    callbackExecutor.shutdown();
                }
                callbackExecutor = new ScheduledThreadPoolExecutor(2);
                // periodically make sure the window callback is wrapped
                callbackExecutor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        final Window window = activity.getWindow();
                        Window.Callback callback = window.getCallback();


                        // Skipping windows that are already wrapped keeps wrappers from nesting;
                        // if something else replaces the callback later, the next run wraps it
                        // again within 200 ms.
                        if (!(callback instanceof TouchWindowCallback)) {
                            TouchWindowCallback wrappedCallback = new TouchWindowCallback(callback);
                            window.setCallback(wrappedCallback);
                        }
                    }
                }, 0, 200, TimeUnit.MILLISECONDS);

                // The screen is reported under the activity's simple class name, for example
                // "MainActivity".
                ScreenTracker.trackScreen(activity.getClass().getSimpleName(), false);
            }

            @Override
            public void onActivityResumed(final Activity activity) {

                // Measured only once per process, so later size or orientation changes are not
                // picked up.
                if (screenWidth == -1) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    screenHeight = displayMetrics.heightPixels;
                    screenWidth = displayMetrics.widthPixels;
                }

                AnalyticsManager.resume();

                AnalyticsManager.setCurrentActivity(activity);

                // Tracking starts from the decor view's root, which covers the whole window and
                // not just the content area.
                ScreenTracker.trackViews(activity.getWindow().getDecorView().getRootView(), activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Deactivation is not immediate: scheduleStop waits until the count reaches zero,
                // then delays 200 ms.
                scheduleStop();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Every touch is stored. A view lookup runs only when hasTouchUp or passMotionEvent is set:
     * TouchWindowCallback sets passMotionEvent on every lift, and sets neither on move samples.
     */
    static void handleTouch(TouchEvent touchEvent, boolean hasTouchUp, boolean passMotionEvent) {
        AnalyticsManager.addTouch(touchEvent);

        if (hasTouchUp || passMotionEvent) {
            recordTouchedView(touchEvent.getX(), touchEvent.getY(), hasTouchUp);
        }
    }

    /**
     * Takes raw screen coordinates. ViewFinder returns its result through static fields, so they
     * are cleared before the search and read after it. recordHitTooltip is passed through to
     * ViewFinder.findTouchedView.
     */
    private static void recordTouchedView(int touchX, int touchY, boolean recordHitTooltip) {
        /**
         * Find touched view
         */
        if (AnalyticsManager.getCurrentActivity() == null) {
            return;
        }

        // The search starts at the content view, unlike trackViews, which starts at the decor
        // root.
        ViewGroup rootView = (ViewGroup) AnalyticsManager.getCurrentActivity().findViewById(android.R.id.content);

        ViewFinder.logViewHierarchy(rootView, "ViewDebug");
        ViewFinder.targetView = null;
        ViewFinder.targetHasListener = false;
        ViewFinder.findTouchedView(rootView, touchX, touchY, 0, recordHitTooltip);
        View target = ViewFinder.targetView;

        if (target == null) {
            return;
        }

        // reset the finder state for the next search
        ViewFinder.targetGroup = null;
        ViewFinder.maxDepth = -1;

        if (target == null) {
            return;
        }


        // A view with no id, or one whose resource name cannot be resolved, makes getResourceName
        // throw, and the id stays "UNKNOWN".
        String id = "UNKNOWN";
        try {
            id = AppContext.getContext().getResources().getResourceName(target.getId());
        } catch (Exception e) {}

        int viewLeft = 0;
        int viewTop = 0;
        int viewWidth = 0;
        int viewHeight = 0;

        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);

        // Left and top come from the visible on-screen rectangle, while width and height are the
        // view's full size, so a partly clipped view can report bounds that extend past what is
        // visible.
        viewLeft = rect.left;
        viewTop = rect.top;
        viewWidth = target.getWidth();
        viewHeight = target.getHeight();

        ViewBounds viewBounds = new ViewBounds(viewLeft, viewTop, viewWidth, viewHeight);
        // The timestamp here is wall-clock time, unlike ClickEvent's time, which is relative to
        // the analytics start time.
        SelectorEvent selectorEvent = new SelectorEvent(viewBounds, id, AnalyticsManager.getCurrentActivity().getClass().getSimpleName(), target.getClass().getSimpleName(), System.currentTimeMillis());

        AnalyticsManager.addSelector(selectorEvent);

        JSONObject props = null;
        try {
            // The selector is converted with Gson into a JSONObject and sent as the properties of
            // a custom "Selector" event. A failure drops only this event; the selector was already
            // added above.
            props = new JSONObject(new Gson().toJson(selectorEvent));
            AnalyticsTracker.trackCustomEvent("Selector", props);
        } catch (Exception e) {
        }
    }

    /**
     * shutdownNow on the pending executor cancels the delayed stop before it runs.
     */
    private static void cancelPendingStop() {
        activityCount++;
        if (activityCount > 0 && pendingStop != null) {
            pendingStop.shutdownNow();
            pendingStop = null;
        }
    }

    /**
     * Example: A starts (count 1), B starts (2), A stops (1), B stops (0) and schedules the stop.
     * If C starts within 200 ms, the count returns to 1 and the stop is cancelled. A second zero
     * while a stop is pending is ignored.
     */
    private static void scheduleStop() {
        activityCount--;
        if (activityCount == 0) {
            if (pendingStop != null)
                return;

            Runnable stopRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!callbackExecutor.isShutdown()) {
                        callbackExecutor.shutdown();
                    }

                    SdkActivator.setActive(false);
                }
            };

            // Each pending stop gets its own executor, so cancelPendingStop can cancel it by
            // shutting that executor down.
            pendingStop = new ScheduledThreadPoolExecutor(2);
            pendingStop.schedule(stopRunnable, 200, TimeUnit.MILLISECONDS);
        }
    }
}
