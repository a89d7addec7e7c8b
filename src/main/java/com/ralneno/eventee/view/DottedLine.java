/*
 * Draws a row of filled circles along the view, horizontal or vertical according to an orientation
 * read from XML attributes. Each dot's diameter equals the view's thickness, and dot centres are
 * about one and a half thicknesses apart. Dots use the primary colour, and are transparent in the
 * layout editor.
 */
package com.ralneno.eventee.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.util.ResourceUtil;

public class DottedLine extends View {

    /**
     * Read from the styleable's first attribute. It stays 0 when the view is built in code, since
     * only the attribute constructors call handleAttrs.
     */
    int orientation = 0;

    public DottedLine(Context context) {
        super(context);
    }

    public DottedLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        handleAttrs(context, attrs);
    }

    public DottedLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        handleAttrs(context, attrs);
    }

    private void handleAttrs(Context context, AttributeSet attrs) {

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DottedLine,
                0, 0);

        // Recycling in finally returns the TypedArray even if reading the attribute throws.
        try {
            orientation = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Besides skipping empty views, this avoids a zero step in the loops below, which would
        // then never advance.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Paint paint = new Paint();
            paint.setColor(isInEditMode() ? Color.TRANSPARENT : ResourceUtil.getColor(R.color.colorPrimary));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // 0 = horizontal, otherwise vertical
        if (orientation == 0) {

            int startPoint = getHeight()/2;
            int endPoint = getWidth();

            // The step is truncated to int. For height 4 the dots sit at 2, 8, 14 and so on; for
            // height 3 the step of 4.5 becomes 4 because i is an integer, giving 1, 5, 9.
            for (int i = startPoint; i < endPoint; i = (int)(i + 1.5f * getHeight())) {
                canvas.drawCircle(i, getHeight()/2, getHeight()/2, paint);
            }
        } else {
            int startPoint = getWidth()/2;
            int endPoint = getHeight();

            for (int i = startPoint; i < endPoint; i = (int)(i + 1.5f * getWidth())) {
                canvas.drawCircle(getWidth()/2, i, getWidth()/2, paint);
            }
        }
    }
}
