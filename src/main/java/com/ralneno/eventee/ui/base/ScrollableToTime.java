package com.ralneno.eventee.ui.base;

/**
 * A programme page that can scroll to the current time.
 */
public interface ScrollableToTime {
    void scrollToTime(boolean animated);
}
