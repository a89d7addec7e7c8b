/*
 * Stores one event hall in Realm, keyed by a primitive id, so an unset id reads as 0, not null.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a hall (room) of the event.
 */
public class LectureHall extends RealmObject {
    @PrimaryKey
    private long id;
    private String name;

    public LectureHall() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For logging only; an unset name prints as null.
        return "LectureHall [id=" + id + ", name=" + name + "]";
    }
}
