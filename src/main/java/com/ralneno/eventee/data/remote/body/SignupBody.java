/*
 * The body Gson sends to create an account, tied to this device's id.
 */
package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * A new account (POST v1/register).
 */
public class SignupBody {
    private final String name;
    private final String email;
    private final String password;
    /**
     * Sent under the snake_case name the server expects.
     */
    @SerializedName("device_id")
    private final String deviceId;

    public SignupBody(String name, String email, String password, String deviceId) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.deviceId = deviceId;
    }
}
