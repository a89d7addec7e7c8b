package com.cyvazo.sdk.smartlook.core;

/**
 * Tells the host when an encode it asked to keep on the device (keepFiles) has finished.
 */
public final class RecorderCallbacks {

    public interface Listener {
        void onRecordingFinished(boolean success);
    }

    private static Listener listener;

    public static void setListener(Listener recordingListener) {
        listener = recordingListener;
    }

    public static void notifyFinished(boolean success) {
        Listener current = listener;
        if (current != null) {
            current.onRecordingFinished(success);
        }
    }
}
