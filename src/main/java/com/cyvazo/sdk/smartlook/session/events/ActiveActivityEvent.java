/*
 * Records when a screen, identified by its class name, became active, with an id from
 * FileUtils.randomString(10); t stays public so SessionData can rebase it to session start.
 */
package com.cyvazo.sdk.smartlook.session.events;

import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;

public final class ActiveActivityEvent {
    public long  t;
    private String vc_class_name;
    private String id;

    public ActiveActivityEvent(long t, String vc_class_name) {
        this.t = t;
        this.vc_class_name = vc_class_name;
        this.id = FileUtils.randomString(10);
    }

    @Override
    public final String toString() {
        // Prints t as createdAt and leaves out the id.
        return "ActiveActivity{" +
                "createdAt=" + t +
                ", vc_class_name='" + vc_class_name + '\'' +
                '}';
    }
}
