package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * Joins an event from this device (POST v2/event/{id}/join). platform is "a" for Android; pin is
 * the PIN of a locked event, else null or empty; fcmToken may be null.
 */
public class JoinBody {
    @SerializedName("device_name")
    private final String deviceName;
    @SerializedName("os_version")
    private final String osVersion;
    private final String platform;
    private final String pin;
    @SerializedName("fcm_token")
    private final String fcmToken;

    public JoinBody(String deviceName, String osVersion, String platform, String pin,
            String fcmToken) {
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.platform = platform;
        this.pin = pin;
        this.fcmToken = fcmToken;
    }
}
