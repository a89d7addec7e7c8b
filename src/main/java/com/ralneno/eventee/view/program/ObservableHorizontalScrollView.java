/*
 * A horizontal scroll view that reports each scroll change to one optional listener. It also acts
 * as a listener itself, copying another view's x position onto its own. Touch handling can be
 * switched off, so the view then only moves when told to.
 */
package com.ralneno.eventee.view.program;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView implements ScrollViewListener {
    private ScrollViewListener scrollViewListener = null;
    private boolean enableScrolling = true;
    private double mDensity;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is optional; without one, scrolling works but nothing is reported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChangedAdjustPosition(x, y, oldx, oldy);
        }

    }

    @Override
    public void onScrollChangedAdjustPosition(int x, int y, int oldx, int oldy) {
        // The y value is dropped and vertical scroll is pinned to 0. scrollTo fires
        // onScrollChanged only when the position really changes, so two views mirroring each other
        // stop once their x values match.
        scrollTo(x, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the view neither intercepts nor consumes touches, so they go
        // on to children or back to the parent.
        if (isEnableScrolling()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isEnableScrolling()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
