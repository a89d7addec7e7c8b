package com.cyvazo.sdk.smartlook.session.events;

/**
 * Sent with a video upload (part record_data): which sub-session it is, when it started and how
 * long it lasted, in ms.
 */
public final class RecordingInfo {
    private String index;
    private long session_start;
    private long session_duration;

    public RecordingInfo(String index, long session_start, long session_duration) {
        this.index = index;
        this.session_start = session_start;
        this.session_duration = session_duration;
    }
}
