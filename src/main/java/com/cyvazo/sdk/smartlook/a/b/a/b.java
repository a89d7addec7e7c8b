package com.cyvazo.sdk.smartlook.a.b.a;

import com.cyvazo.sdk.smartlook.core.model.event.Event;

import org.json.JSONObject;

/**
 * One analytics event ({@link Event}).
 */
public class b extends Event {

    public b(String eventName, JSONObject props) {
        super(eventName, props);
    }
}
