package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * Login with a Facebook access token (POST v1/login/facebook).
 */
public class LoginFacebookBody {
    @SerializedName("access_token")
    private final String accessToken;

    public LoginFacebookBody(String accessToken) {
        this.accessToken = accessToken;
    }
}
