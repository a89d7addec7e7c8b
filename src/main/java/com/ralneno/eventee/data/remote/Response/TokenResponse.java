package com.ralneno.eventee.data.remote.Response;

/**
 * A session token (JWT) from a login, sign-up or token refresh.
 */
public class TokenResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
