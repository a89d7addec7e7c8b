/*
 * An Event tagged "click" whose time field holds milliseconds elapsed since the AnalyticsManager
 * start time, not left at zero.
 */
package com.cyvazo.sdk.smartlook.core.model.event;

import com.cyvazo.sdk.smartlook.core.AnalyticsManager;

import org.json.JSONObject;

public final class ClickEvent extends Event {

    public ClickEvent(String eventName, JSONObject params) {
        super(eventName, params);
        type = "click";
        time = System.currentTimeMillis() - AnalyticsManager.getStartTime();
    }
}
