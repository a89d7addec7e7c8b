/*
 * A touch point in pixels with its timestamp. The fields stay public because SessionData shifts t
 * and scales x and y in place, so the getters return the adjusted values afterwards.
 */
package com.cyvazo.sdk.smartlook.session.events;

public final class TouchEvent {
    public int x;
    public int y;
    public long  t;

    public TouchEvent(int x, int y, long t) {
        this.x = x;
        this.y = y;
        this.t = t;
    }


    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final long getT() {
        return this.t;
    }

    @Override
    public final String toString() {
        return "Touch{" +
                "x=" + this.x +
                ", y=" + this.y +
                ", createdAt=" + this.t +
                '}';
    }

}
