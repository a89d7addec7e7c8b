/*
 * Wraps the list of events that RecordingUploader.uploadEvents passes, as eventsModel.events, to
 * the sendEvents request.
 */
package com.cyvazo.sdk.smartlook.model;

import com.cyvazo.sdk.smartlook.core.model.event.Event;

import java.util.ArrayList;

public class EventsModel {

    public ArrayList<Event> events;

    public EventsModel(ArrayList<Event> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        return "EventsModel{" +
                "events=" + events +
                '}';
    }
}
