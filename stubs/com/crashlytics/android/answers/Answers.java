// Stand-in for com.crashlytics.android.answers.Answers (Crashlytics Answers, not served from Maven
// Central): a Fabric kit that records the custom events it is given, in memory and in the log.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

public class Answers extends Kit {

    static final String TAG = "Answers";

    private final List<CustomEvent> events = new ArrayList<>();

    /** The kit started by Fabric.with, or null before (as with the real kit). */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logCustom(CustomEvent event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "Logged " + event);
    }
}
