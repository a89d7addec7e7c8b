package com.ralneno.eventee.data.remote.body;

/**
 * The user's rating of a feed post: 1 up, -1 down, 0 none (POST v1/feed/{id}/rank).
 */
public class FeedRankBody {
    private final int rank;

    public FeedRankBody(int rank) {
        this.rank = rank;
    }
}
