/*
 * Sizes its own height to one chosen child view. measureCurrentView records the view and requests
 * layout; onMeasure then measures that view with unlimited height and fixes the pager to exactly
 * that height. Until a view is given, it measures like its parent class.
 */
package com.ralneno.eventee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AutoHeightViewPager extends NonSwipeViewPager {

    private View mCurrentView;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;

        if (mCurrentView != null) {
            // UNSPECIFIED lets the child report its full content height instead of fitting the
            // pager's current bounds.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = mCurrentView.getMeasuredHeight();

            // negative heights are clamped to zero
            if (height <= 0) {
                height = 0;
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void measureCurrentView(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }

    public int measureFragment(View view) {
        if (view == null) {

            return 0;
        }

        // A spec of 0 is UNSPECIFIED with size 0 on both axes, so this returns the view's natural
        // height without any width limit.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }
}
