/*
 * Draws the grid behind a program schedule: shaded bands on alternating rows and a vertical line
 * at each whole hour, using the same 300 dp per hour scale. init sets the time range and paints,
 * and setRowHeight sets the row layout. Both invalidate and request a new layout, so changes show
 * on the next pass. Unlike the clock strip, the width here has no left bar offset added.
 */
package com.ralneno.eventee.view.program;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralneno.eventee.R;

public class ProgramBackgroundView extends View {
    public static final int CLOCK_HEIGHT = 35;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint zebraBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActualTimeLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mTextSize = 14;
    private double minHours;
    private double maxHours;
    private long minStamp;
    private long maxStamp;
    private int rowHeight = 0;
    private int numberOfRows = 0;
    private int heightSize = 0, widthSize = 0;
    private boolean isDrawed = false;

    public ProgramBackgroundView(Context context) {
        super(context);
        mDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * Both values are divided by milliseconds per hour, so they are treated as millisecond
     * timestamps.
     */
    public void init(long minutesMin, long minutesMax) {
        minStamp = minutesMin;
        maxStamp = minutesMax;
        minHours = ((double) minStamp / (60.0 * 60.0 * 1000.0)); //number of milliseconds in one hour
        maxHours = ((double) maxStamp / (60.0 * 60.0 * 1000.0));

        mLinesPaint.setColor(ContextCompat.getColor(getContext(), R.color.programLinesColor));
        mLinesPaint.setStrokeWidth(3);

        zebraBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.programDarkerColor));
        zebraBackgroundPaint.setStyle(Paint.Style.FILL);
        invalidate();
        requestLayout();
    }

    public void setRowHeight(int height, int numberOfRows) {
        rowHeight = height;
        this.numberOfRows = numberOfRows;
        invalidate();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a 2.5-hour span at density 2 gives 2.5 * 600 = 1500 px; the height is taken
        // from the spec as given.
        widthSize = (int) ((maxHours - minHours) * (mDensity * 300.0));
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int firstHour = (int) Math.ceil(minHours);
        // With minHours 10.5 and density 2, the first hour line sits 300 px from the left edge.
        int startOffsetX = (int) ((firstHour - minHours) * 300 * mDensity);
        // Draw hours

        zebraBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.transparentBlackLight));
        zebraBackgroundPaint.setStyle(Paint.Style.FILL);
        // Rows with even indices are shaded, starting with the top row, so 5 rows shade rows 0, 2
        // and 4; with rowHeight 0, nothing is visible.
        for (int i = 0; i < numberOfRows; i++) {
            if (i % 2 == 0) { // when event row is even
                canvas.drawRect(0f, i * rowHeight, widthSize, (i + 1) * rowHeight, zebraBackgroundPaint);
            }
        }

        int i = 0;
        for (int hour = firstHour; hour < (int) maxHours + 1; hour++) {
            double result = (startOffsetX + (i * (mDensity * 300.0)));
            // Lines run the full view height, not only the height of the rows.
            canvas.drawLine((float) result, 0f, (float) result, getHeight(), mLinesPaint);
            i++;
        }

        // Set after the first draw and never reset.
        isDrawed = true;
    }

    public boolean isDrawed() {
        return isDrawed;
    }
}
