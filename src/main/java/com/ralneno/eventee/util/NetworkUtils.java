/*
 * Answers whether the device has a connected network, either from a given context or from
 * EventeeApp.getInstance() in the no-argument form.
 */
package com.ralneno.eventee.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralneno.eventee.EventeeApp;

/**
 * Connectivity checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network also counts as offline, and so does one that is present but not
        // connected.
        return info != null && info.isConnected();
    }

    public static boolean isDeviceOnline() {
        return isDeviceOnline(EventeeApp.getInstance());
    }
}
