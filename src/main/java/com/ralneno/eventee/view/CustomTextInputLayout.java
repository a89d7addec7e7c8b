/*
 * Text input layout that removes its error message whenever a touch passes through it.
 */
package com.ralneno.eventee.view;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomTextInputLayout extends TextInputLayout {
    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Runs for each touch before the children receive it, so touching the field hides the
        // error and disables the error area. The super result is returned, so touch dispatch to
        // the child is unchanged.
        this.setError(null);
        this.setErrorEnabled(false);
        return super.onInterceptTouchEvent(event);
    }
}
