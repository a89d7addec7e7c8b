/*
 * Realm-persisted view counters for one event, keyed by event id, kept separately for before and
 * during the event.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventViews extends RealmObject {

    /**
     * One record per event, since eventId is the primary key.
     */
    @PrimaryKey
    long eventId;
    int viewsBeforeEvent;
    int viewsDuringEvent;

    /**
     * Both counters start at zero for a new record.
     */
    public EventViews() {
        viewsBeforeEvent = 0;
        viewsDuringEvent = 0;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getViewsBeforeEvent() {
        return viewsBeforeEvent;
    }

    public void setViewsBeforeEvent(int viewsBeforeEvent) {
        this.viewsBeforeEvent = viewsBeforeEvent;
    }

    public int getViewsDuringEvent() {
        return viewsDuringEvent;
    }

    public void setViewsDuringEvent(int viewsDuringEvent) {
        this.viewsDuringEvent = viewsDuringEvent;
    }
}
