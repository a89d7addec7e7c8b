package com.ralneno.eventee.data.model;

import io.realm.RealmObject;

/**
 * Realm model for the Facebook account linked to a user.
 */
public class FbUser extends RealmObject {
    private String id;
    private String name;

    public FbUser() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
