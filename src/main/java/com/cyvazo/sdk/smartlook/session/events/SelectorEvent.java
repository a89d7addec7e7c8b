/*
 * Describes a tapped view: its bounds, its selector, screen and instance class names, and a
 * timestamp, plus an id from FileUtils.randomString(10). SessionData shifts t and scales
 * view_frame in place.
 */
package com.cyvazo.sdk.smartlook.session.events;

import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;

public final class SelectorEvent {
    public ViewBounds view_frame;
    public String  selector_name;
    public String  vc_class_name;
    public String  instance_class_name;
    public long  t;
    /**
     * Every instance starts as "click", and the constructor never changes it.
     */
    public String  type = "click";
    public String id;

    public SelectorEvent(ViewBounds view_frame, String selector_name, String vc_class_name, String instance_class_name, long t) {
        this.view_frame = view_frame;
        this.selector_name = selector_name;
        this.vc_class_name = vc_class_name;
        this.instance_class_name = instance_class_name;
        this.t = t;
        this.id  = FileUtils.randomString(10);
    }

    @Override
    public final String toString() {
        // Prints t as createdAt and leaves out type and id.
        return "Selector{" +
                "view_frame=" + view_frame +
                ", selector_name='" + selector_name + '\'' +
                ", vc_class_name='" + vc_class_name + '\'' +
                ", instance_class_name='" + instance_class_name + '\'' +
                ", createdAt=" + t +
                '}';
    }
}
