/*
 * The body Gson sends for an e-mail login, naming the event the user signs into.
 */
package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * E-mail login into an event (POST v1/login).
 */
public class LoginEmailBody {
    private final String email;
    private final String password;
    /**
     * A Long, so the event may be left null.
     */
    @SerializedName("event_id")
    private final Long eventId;

    public LoginEmailBody(String email, String password, Long eventId) {
        this.email = email;
        this.password = password;
        this.eventId = eventId;
    }
}
