package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * Anonymous login with this device's id (POST v1/login/anonymous).
 */
public class LoginAnonymBody {
    @SerializedName("device_id")
    private final String deviceId;

    public LoginAnonymBody(String deviceId) {
        this.deviceId = deviceId;
    }
}
