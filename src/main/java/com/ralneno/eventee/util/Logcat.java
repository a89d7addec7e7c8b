package com.ralneno.eventee.util;

import android.util.Log;

/**
 * The app's log, under one tag. Messages of any type are logged by their string value.
 */
public final class Logcat {

    private static final String TAG = "Eventee";

    private Logcat() {
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
