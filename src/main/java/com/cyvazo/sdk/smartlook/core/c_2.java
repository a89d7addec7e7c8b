package com.cyvazo.sdk.smartlook.core;

import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;

/**
 * The running session's recording, as the settings side ends it.
 */
public final class c_2 {

    /**
     * Play URL of the sub-session being recorded; null until the server's "find" reply for it
     * arrived.
     */
    public static String g() {
        InitRecordingResponse recording = AnalyticsManager.getRecordingResponse(String.valueOf(AnalyticsManager.getSessionCount()));
        return recording == null ? null : recording.getPlayUrl();
    }

    /**
     * Ends the running session: its current sub-session is saved, so the play URL read above
     * belongs to the sub-session just closed.
     */
    public static void c() {
        AnalyticsManager.endSession();
    }
}
