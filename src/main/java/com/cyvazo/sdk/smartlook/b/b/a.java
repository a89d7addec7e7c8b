package com.cyvazo.sdk.smartlook.b.b;

import com.cyvazo.sdk.smartlook.core.model.event.Event;
import com.cyvazo.sdk.smartlook.model.EventsModel;

import java.util.ArrayList;

/**
 * A batch of events ({@link EventsModel}).
 */
public class a extends EventsModel {

    public a(ArrayList<Event> events) {
        super(events);
    }
}
