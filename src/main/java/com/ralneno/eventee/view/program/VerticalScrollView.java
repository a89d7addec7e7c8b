/*
 * A ScrollView that forwards each scroll change to one optional ScrollViewListener and whose touch
 * handling can be switched off with setEnableScrolling. While it is off, touches are neither
 * intercepted nor consumed, so other views handle them. Code can still scroll it because scrollTo
 * is untouched.
 */
package com.ralneno.eventee.view.program;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The vertical counterpart of ObservableHorizontalScrollView: forwards its scroll changes to a
 * listener and ignores touches while scrolling is disabled.
 */
public class VerticalScrollView extends ScrollView {
    private ScrollViewListener listener = null;
    private boolean enableScrolling = true;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base class runs first, then the listener gets the same new and old offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChangedAdjustPosition(x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation: when scrolling is disabled the base class never sees the
        // event, so it cannot start a drag from it.
        return isEnableScrolling() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled declines the gesture, so it goes back to the parent.
        return isEnableScrolling() && super.onTouchEvent(ev);
    }
}
