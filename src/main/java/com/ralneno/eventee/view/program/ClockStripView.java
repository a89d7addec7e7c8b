/*
 * Draws a horizontal strip of hour labels across a time range, at 300 dp per hour and shifted
 * right by the left bar width. setMinimumTime and setMaximumTime turn millisecond stamps into
 * fractional hours. onMeasure sizes the width from that span, and onDraw places one label at each
 * whole hour inside it. The setters do not call invalidate or requestLayout themselves.
 */
package com.ralneno.eventee.view.program;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.ralneno.eventee.R;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.DrawUtils;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import org.joda.time.DateTime;

public class ClockStripView extends View {
    public static final int CLOCK_HEIGHT = 35;
    public static final int CLOCK_STRIP_HEIGHT = CLOCK_HEIGHT + 5;
    private final float density;
    private final Context context;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize = 14;
    private double minHours;
    private double maxHours;
    private long minStamp;
    private long maxStamp;
    private String timeZone;
    private int leftBarOffset;

    public ClockStripView(Context context) {
        super(context);
        this.context = context;
        this.density = getResources().getDisplayMetrics().density;
        leftBarOffset = ResourceUtil.getDimensionInPixel(R.dimen.program_left_bar_width);
        init();
    }

    private void init() {
        backgroundPaint.setColor(0xFF333333);
        // textSize starts as 14 sp and is overwritten here with its pixel value; init runs once
        // per construction, so the conversion happens only once.
        textSize = DrawUtils.convertSPtoPX(context, textSize);
        textPaint.setColor(ContextCompat.getColor(context, R.color.programTextColor));
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Width is the span in hours times 300 dp, plus the left bar; for example, minHours 10.5,
        // maxHours 13.0 and density 2 give 2.5 * 600 = 1500 px plus leftBarOffset.
        int width = (int) ((maxHours - minHours) * (density * 300.0)) + leftBarOffset;
        Logcat.d("width " + width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int firstHour = (int) Math.ceil(minHours);
        // The first label goes at the next whole hour; with minHours 10.5 and density 2, firstHour
        // is 11 and the offset is 0.5 * 300 * 2 = 300 px past the left bar.
        int startXPixOffset = (int) (((firstHour - minHours) * 300 * density) + leftBarOffset);
        // Draw hours
        int i = 0;

        // The cast to long comes before the multiplication, because firstHour * 3,600,000 for a
        // present-day epoch hour would overflow an int.
        DateTime currentDate = DateUtil.parseTimestamp((long) firstHour * 60 * 60 * 1000);
        // The bound includes the floor of maxHours, so maxHours 13.0 or 13.4 both draw labels for
        // hours 11, 12 and 13.
        for (int hour = firstHour; hour < (int) maxHours + 1; hour++) {
            double result = (startXPixOffset + (i * (density * 300.0)));

            // Each label starts 15 dp left of its hour mark and sits 20 dp down from the top.
            DrawUtils.drawCustomText(canvas,
                    textPaint,
                    DateUtil.getTimeStringForTimeZone(currentDate, timeZone),
                    (int) (result - (15 * density)),
                    (int) (20 * density),
                    0,
                    Gravity.LEFT,
                    0);

            currentDate = currentDate.plusHours(1);
            i++;
        }
    }

    public void setMinimumTime(long minStamp){
        this.minStamp = minStamp;
        minHours = ((double) minStamp / (60.0 * 60.0 * 1000.0));
    }

    public void setMaximumTime(long maxStamp){
        this.maxStamp = maxStamp;
        maxHours = ((double) maxStamp / (60.0 * 60.0 * 1000.0));
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
