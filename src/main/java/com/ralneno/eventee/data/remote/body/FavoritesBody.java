package com.ralneno.eventee.data.remote.body;

import java.util.List;

/**
 * Lecture ids to mark as favourites (POST v2/favorites).
 */
public class FavoritesBody {
    private final List<Long> ids;

    public FavoritesBody(List<Long> ids) {
        this.ids = ids;
    }
}
