package com.cyvazo.sdk.smartlook.c;

import android.content.Context;

import com.cyvazo.sdk.smartlook.settings.AppContext2;

/**
 * Context for the settings classes; the same context AppContext2 holds.
 */
public final class b {

    public static Context a() {
        return AppContext2.getContext();
    }
}
