/*
 * Stores one user's favourite lecture in Realm, with two flags for an add or a removal made while
 * offline. It holds no logic; other code reads and changes it only through its plain getters and
 * setters.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a lecture the user marked as favourite. A favourite added or removed while
 * offline keeps its flag until the next sync uploads it.
 */
public class Favorite extends RealmObject {
    @PrimaryKey
    private Long id;
    private Long lectureId;
    private Long userId;
    private boolean addedOffline;
    private boolean deletedOffline;

    public Favorite() {
    }

    /**
     * The lectureId argument is a primitive long that is boxed into the Long field, so this
     * constructor never stores a null lecture id, while id and userId may still be passed as null.
     */
    public Favorite(Long id, long lectureId, Long userId, boolean addedOffline, boolean deletedOffline) {
        this.id = id;
        this.lectureId = lectureId;
        this.userId = userId;
        this.addedOffline = addedOffline;
        this.deletedOffline = deletedOffline;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLectureId() {
        return lectureId;
    }

    public void setLectureId(Long lectureId) {
        this.lectureId = lectureId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean getAddedOffline() {
        return addedOffline;
    }

    public void setAddedOffline(boolean addedOffline) {
        this.addedOffline = addedOffline;
    }

    public boolean getDeletedOffline() {
        return deletedOffline;
    }

    public void setDeletedOffline(boolean deletedOffline) {
        this.deletedOffline = deletedOffline;
    }
}
