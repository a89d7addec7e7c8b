/*
 * Wraps an activity window's existing callback and inspects each touch before forwarding it
 * unchanged, reporting taps, lifts and spaced drag samples to ActivityMonitor.handleTouch. Every
 * other overridden callback forwards straight to the wrapped delegate, except the SearchEvent and
 * typed action-mode overloads, which return false and null without consulting it. Gesture state is
 * kept per instance, so each wrapped window tracks its own touch sequence.
 */
package com.cyvazo.sdk.smartlook.core.session;

import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.cyvazo.sdk.smartlook.session.events.TouchEvent;

public final class TouchWindowCallback implements Window.Callback {

    public static boolean enabled = false;

    /**
     * The window's previous callback; it must not be null, because every forwarded call
     * dereferences it.
     */
    private Window.Callback delegate;

    /**
     * Distance in pixels a finger may travel from the down point before the gesture stops counting
     * as a tap.
     */
    private final float tapSlop = 30;
    /**
     * Spacing of drag reports: once a gesture is no longer a tap, a move is reported only after
     * travelling more than this from the last reported point.
     */
    private final float moveSlop = 70;

    /**
     * View-local coordinates of ACTION_DOWN, compared against each move to detect when a tap
     * becomes a drag.
     */
    private float downX;
    private float downY;

    /**
     * Position of the last reported drag sample, or of the point where the tap ended, used to
     * space move reports by moveSlop.
     */
    private float lastX;
    private float lastY;

    /**
     * True from ACTION_DOWN until the finger passes tapSlop; decides whether the lift is reported
     * as a tap.
     */
    private boolean touchActive;

    public TouchWindowCallback(Window.Callback delegate) {
        this.delegate = delegate;
    }

    /**
     * From here on, each override forwards to the delegate and returns its result unchanged, up to
     * the two overloads at the end.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so multi-touch POINTER_DOWN and POINTER_UP
        // fall through to default and are ignored.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchActive = true;
                break;
            // UP and CANCEL are handled alike: both trigger a view lookup, and hasTouchUp is true
            // only if the finger never left the tap radius.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchActive) {
                    // Slop checks use view-local getX/getY, while reported positions use
                    // getRawX/getRawY, which are screen coordinates.
                    ActivityMonitor.handleTouch(new TouchEvent((int) event.getRawX(), (int) event.getRawY(), System.currentTimeMillis()), true, true);
                } else {
                    ActivityMonitor.handleTouch(new TouchEvent((int) event.getRawX(), (int) event.getRawY(), System.currentTimeMillis()), false, true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100), then a move to (100,140) is 40 past the start, above
                // tapSlop 30, so the tap ends and (100,140) becomes the last point with no report.
                // A later move to (100,215) is 75 past it, above moveSlop 70, so it is reported
                // and becomes the new last point.
                if (touchActive && (Math.abs(downX - event.getX()) > tapSlop || Math.abs(downY - event.getY()) > tapSlop)) {
                    if (touchActive) {
                        touchActive = false;
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                } else if (!touchActive && (Math.abs(lastX - event.getX()) > moveSlop || Math.abs(lastY - event.getY()) > moveSlop)) {
                    lastX = event.getX();
                    lastY = event.getY();

                    // Drag samples pass false for both flags, so they are stored without a view
                    // lookup.
                    ActivityMonitor.handleTouch(new TouchEvent((int) event.getRawX(), (int) event.getRawY(), System.currentTimeMillis()), false, false);
                }
                break;
            default:
                break;
        }

        // The event is forwarded after inspection and the delegate's result is returned, so the
        // app's own touch handling sees every event.
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Nullable
    @Override
    public final View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(final int featureId, final Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return delegate.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Nullable
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    /**
     * Returns false without calling the delegate, so the wrapped callback never receives this
     * search-request overload.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    @Nullable
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }
}
