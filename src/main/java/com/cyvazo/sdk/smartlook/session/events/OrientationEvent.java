/*
 * Holds an orientation value with its timestamp; t is public so SessionData can shift it to be
 * relative to session_start.
 */
package com.cyvazo.sdk.smartlook.session.events;

public final class OrientationEvent {
    public long  t;
    public int orientation;

    public OrientationEvent(long t, int orientation) {
        this.t = t;
        this.orientation = orientation;
    }

    @Override
    public final String toString() {
        return "OrientationEvent{" +
                "createdAt=" + t +
                ", orientation=" + orientation +
                '}';
    }
}
