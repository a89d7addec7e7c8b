package com.ralneno.eventee.data.remote.Response;

/**
 * The user's role in the joined event (one of UserRole's values) and whether networking is on.
 */
public class JoinResponse {
    private String role;
    private Boolean networking;

    public String getRole() {
        return role;
    }

    public Boolean getNetworking() {
        return networking;
    }
}
