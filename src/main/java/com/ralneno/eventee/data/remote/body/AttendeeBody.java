package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * Attendee statistics of this device: the app's views before and during the event
 * (POST v1/event/{id}/attendee).
 */
public class AttendeeBody {
    @SerializedName("views_before")
    private final int viewsBefore;
    @SerializedName("views_during")
    private final int viewsDuring;

    public AttendeeBody(int viewsBefore, int viewsDuring) {
        this.viewsBefore = viewsBefore;
        this.viewsDuring = viewsDuring;
    }
}
