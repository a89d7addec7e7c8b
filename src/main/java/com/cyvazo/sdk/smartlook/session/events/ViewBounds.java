package com.cyvazo.sdk.smartlook.session.events;

/**
 * A view's frame in screen pixels: left, top, width and height. SessionData scales it in place
 * into video pixels.
 */
public final class ViewBounds {
    public int x;
    public int y;
    public int w;
    public int h;

    public ViewBounds(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    @Override
    public String toString() {
        return "ViewBounds{x=" + x + ", y=" + y + ", w=" + w + ", h=" + h + '}';
    }
}
