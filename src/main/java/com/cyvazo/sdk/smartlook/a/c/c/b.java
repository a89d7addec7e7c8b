package com.cyvazo.sdk.smartlook.a.c.c;

import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;

/**
 * Ends the screen recording of a closing session.
 */
public final class b {

    /**
     * @param crashed the app is crashing: the frames stay on the device, no video is made
     * @param playUrl the play URL of the sub-session that ends
     * @param stop    whether capture stops (its caller always asks so)
     */
    public static void a(boolean crashed, String playUrl, boolean stop) {
        new StringBuilder(" : recording ends, play url : ").append(playUrl);
        if (stop) {
            ScreenTracker.stop(crashed);
        }
    }
}
