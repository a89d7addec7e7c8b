package com.cyvazo.sdk.smartlook.settings;

import android.content.Context;

/**
 * Holds the host's Application, the one context the SDK uses (lifecycle callbacks, resources,
 * preferences, files). Set once when the SDK starts.
 */
public final class AppContext {

    private static Context context;

    public static void setContext(Context application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }
}
