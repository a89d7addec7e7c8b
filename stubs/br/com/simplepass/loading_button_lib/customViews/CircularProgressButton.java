// Stand-in for br.com.simplepass.loading_button_lib.customViews.CircularProgressButton (the loading
// button library, not served in a version the code fits): a Button that, between startAnimation()
// and revertAnimation(), hides its text and shows a turning progress arc, and after
// doneLoadingAnimation(...) a filled circle with the given image.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularProgressButton extends Button {

    private enum State { IDLE, PROGRESS, DONE }

    private State state = State.IDLE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private float arcStart;
    private int doneFillColor;
    private Bitmap doneImage;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the progress arc in place of the text. */
    public void startAnimation() {
        state = State.PROGRESS;
        doneImage = null;
        invalidate();
    }

    /** Shows a circle filled with fillColor and the bitmap in its middle. */
    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        state = State.DONE;
        doneFillColor = fillColor;
        doneImage = bitmap;
        invalidate();
    }

    /** Back to the plain button with its text. */
    public void revertAnimation() {
        state = State.IDLE;
        doneImage = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == State.IDLE) {
            super.onDraw(canvas);
            return;
        }
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (state == State.PROGRESS) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2f, radius / 6f));
            paint.setColor(getCurrentTextColor());
            circle.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
            canvas.drawArc(circle, arcStart, 270f, false, paint);
            arcStart = (arcStart + 8f) % 360f;
            postInvalidateOnAnimation();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(doneFillColor);
            canvas.drawOval(circle, paint);
            if (doneImage != null) {
                canvas.drawBitmap(doneImage, cx - doneImage.getWidth() / 2f, cy - doneImage.getHeight() / 2f, null);
            }
        }
    }
}
