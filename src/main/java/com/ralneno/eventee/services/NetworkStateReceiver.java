package com.ralneno.eventee.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralneno.eventee.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the device goes online or offline. Registered for
 * ConnectivityManager.CONNECTIVITY_ACTION; each broadcast reports the state it finds then. A
 * listener added after a broadcast is told the last state at once.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }

    private final List<NetworkStateReceiverListener> listeners = new ArrayList<>();
    /**
     * The last state seen, or null before the first broadcast.
     */
    private Boolean connected;

    @Override
    public void onReceive(Context context, Intent intent) {
        connected = NetworkUtils.isDeviceOnline(context);
        for (NetworkStateReceiverListener listener : new ArrayList<>(listeners)) {
            notifyState(listener);
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        notifyState(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }

    private void notifyState(NetworkStateReceiverListener listener) {
        if (connected == null) {
            return;
        }
        if (connected) {
            listener.networkAvailable();
        } else {
            listener.networkUnavailable();
        }
    }
}
