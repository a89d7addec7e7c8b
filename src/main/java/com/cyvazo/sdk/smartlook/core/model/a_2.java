package com.cyvazo.sdk.smartlook.core.model;

/**
 * Closes event tracking for the ending session: {@link AnalyticsTracker#sendCachedEvents}.
 */
public final class a_2 {

    public static void a(boolean closeWriting, boolean deleteOnly) {
        AnalyticsTracker.sendCachedEvents(closeWriting, deleteOnly);
    }
}
