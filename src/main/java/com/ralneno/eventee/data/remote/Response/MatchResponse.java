package com.ralneno.eventee.data.remote.Response;

/**
 * Whether a match request met a request of the other user, making the two friends.
 */
public class MatchResponse {
    private boolean matched;

    public boolean getMatched() {
        return matched;
    }
}
