package com.ralneno.eventee.data.model;

import io.realm.RealmObject;

/**
 * Realm model for one of a user's connections, as the networking user JSON lists them.
 */
public class Connection extends RealmObject {
    private long id;

    public Connection() {
    }

    public long getId() {
        return id;
    }
}
