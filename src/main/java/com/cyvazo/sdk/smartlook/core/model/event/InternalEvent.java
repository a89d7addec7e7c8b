/*
 * Tags events with type "internal"; otherwise it behaves like Event, including its zero default
 * time.
 */
package com.cyvazo.sdk.smartlook.core.model.event;

import org.json.JSONObject;

/**
 * SDK internal event
 */
public final class InternalEvent extends Event {

    public InternalEvent(String eventName, JSONObject params) {
        super(eventName, params);
        type = "internal";
    }
}
