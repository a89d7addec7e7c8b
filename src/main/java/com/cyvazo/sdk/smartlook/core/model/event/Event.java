/*
 * Base analytics event holding a name, an id from FileUtils.generateId(10), the caller's JSON
 * properties copied into a map, and internal properties recording whether the app was in the
 * background when the event was built. The subclasses shown set the type tag and, for clicks, the
 * time. The three-argument constructor also adds a duration measured from a start time the caller
 * supplies.
 */
package com.cyvazo.sdk.smartlook.core.model.event;

import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    public long time;

    protected String type = "custom";

    /**
     * -1 marks an event with no measured duration; only the three-argument constructor replaces
     * it.
     */
    private long duration = -1;

    public long createdAt = System.currentTimeMillis();

    private String name;

    private Map<String, Object> props;

    private Map<String, Object> internalProps;

    private String id;

    public Event(String eventName, JSONObject props) {
        name = eventName;

        id = FileUtils.generateId(10);

        // A null props leaves this.props null, which toString prints as "null".
        if (props != null) {
            Iterator<String> it = props.keys();
            Map<String, Object> map = new HashMap<>();
            while (it.hasNext()) {
                String key = it.next();
                try {
                    // A key whose value cannot be read is skipped silently, so the map can hold
                    // fewer entries than the JSON object.
                    map.put(key, props.get(key));
                } catch (JSONException e) {
                }
            }
            this.props = map;
        }

        Map<String, Object> internalProps = new HashMap<>();
        // Background state is captured once, at construction time.
        internalProps.put("isBackground", AnalyticsManager.getInstance("").isInBackground());
        this.internalProps = internalProps;
    }

    public Event(String eventName, JSONObject props, long startTime) {
        this(eventName, props);
        // Example: createdAt 5000 and startTime 3200 give a duration of 1800 ms; a startTime after
        // createdAt gives a negative value.
        duration = createdAt - startTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Event{");
        sb.append("createdAt=").append(createdAt);
        sb.append(", time=").append(time);
        sb.append(", name='").append(name).append('\'');
        sb.append(", props=").append(props);
        sb.append(", internalProps=").append(internalProps);
        sb.append(", type='").append(type).append('\'');
        sb.append(", duration=").append(duration);
        sb.append('}');
        return sb.toString();
    }
}
