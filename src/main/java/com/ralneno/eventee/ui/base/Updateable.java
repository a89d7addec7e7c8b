package com.ralneno.eventee.ui.base;

/**
 * Something UpdateManager refreshes after a data sync or a change of day.
 */
public interface Updateable {
    void update();
}
