package com.ralneno.eventee.view.program;

/**
 * Told of each scroll change of the scroll view it listens to.
 */
public interface ScrollViewListener {
    void onScrollChangedAdjustPosition(int x, int y, int oldx, int oldy);
}
