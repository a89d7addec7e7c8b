/*
 * An Event whose type is overwritten to "crash" after the base constructor runs.
 */
package com.cyvazo.sdk.smartlook.core.model.event;

import org.json.JSONObject;

public final class CrashEvent extends Event {

    public CrashEvent(String name, JSONObject props) {
        super(name, props);
        type = "crash";
    }
}
