package com.cyvazo.sdk.smartlook.settings;

import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;

/**
 * Ends the running session: a crash ({@code activate(true)}: events saved, not sent) or the app
 * leaving the screen ({@code setActive(false)}: events saved and sent). The next activity resume
 * starts a new session.
 */
public final class SdkActivator {

    public static void activate(boolean crashed) {
        AnalyticsTracker.sendCachedEvents(true, crashed);
        AnalyticsManager.endSession();
        ScreenTracker.stop(crashed);
    }

    public static void setActive(boolean active) {
        activate(active);
    }
}
