/*
 * Static lookups of strings, colors, drawables, dimensions and booleans by resource id that never
 * take a caller's context. Strings, dimensions and booleans go through EventeeApp.getRes(), while
 * colors and drawables pass EventeeApp.getInstance() to ContextCompat.
 */
package com.ralneno.eventee.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.ralneno.eventee.EventeeApp;

/**
 * Reads the app's resources without a context at hand, through the application.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static String getString(@StringRes int id) {
        return EventeeApp.getRes().getString(id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(EventeeApp.getInstance(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(EventeeApp.getInstance(), id);
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels, so callers get an int ready for
     * layout values.
     */
    public static int getDimensionInPixel(@DimenRes int id) {
        return EventeeApp.getRes().getDimensionPixelSize(id);
    }

    public static boolean getBool(@BoolRes int id) {
        return EventeeApp.getRes().getBoolean(id);
    }
}
