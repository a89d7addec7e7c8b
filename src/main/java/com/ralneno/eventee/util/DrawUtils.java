package com.ralneno.eventee.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Drawing helpers for the custom program views.
 */
public final class DrawUtils {

    private DrawUtils() {
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size (1 x 1 px when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A text size in sp as pixels on this device.
     */
    public static int convertSPtoPX(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Draws one line of text in the box of the given width and height whose top-left corner is
     * (x, y), placed in it by gravity (Gravity.LEFT/RIGHT/CENTER_HORIZONTAL and TOP/BOTTOM/
     * CENTER_VERTICAL). With a width or height of 0 the box has no extent in that direction: the
     * text starts (LEFT), ends (RIGHT) or is centred at x, and its baseline is at y, unless
     * gravity asks for TOP, BOTTOM or CENTER_VERTICAL.
     */
    public static void drawCustomText(Canvas canvas, Paint paint, String text, int x, int y,
            int width, int gravity, int height) {
        if (text == null) {
            return;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float textWidth = paint.measureText(text);

        float drawX;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT:
                drawX = x + width - textWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                drawX = x + (width - textWidth) / 2f;
                break;
            default:
                drawX = x;
                break;
        }

        float drawY;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                drawY = y - bounds.top;
                break;
            case Gravity.BOTTOM:
                drawY = y + height - bounds.bottom;
                break;
            case Gravity.CENTER_VERTICAL:
                drawY = y + (height - bounds.height()) / 2f - bounds.top;
                break;
            default:
                drawY = y;
                break;
        }
        canvas.drawText(text, drawX, drawY, paint);
    }
}
