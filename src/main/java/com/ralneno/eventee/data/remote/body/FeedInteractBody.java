package com.ralneno.eventee.data.remote.body;

/**
 * How the user interacted with a feed post; "c" for opened (POST v1/feed/{id}/interact).
 */
public class FeedInteractBody {
    private final String type;

    public FeedInteractBody(String type) {
        this.type = type;
    }
}
