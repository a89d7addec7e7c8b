package com.ralneno.eventee.data.remote.body;

import com.google.gson.annotations.SerializedName;

/**
 * The user's answer to a suggested networking user: 1 request, 0 reject
 * (POST v2/event/{id}/networking/match).
 */
public class MatchBody {
    @SerializedName("user_id")
    private final long userId;
    private final int type;

    public MatchBody(long userId, int type) {
        this.userId = userId;
        this.type = type;
    }
}
