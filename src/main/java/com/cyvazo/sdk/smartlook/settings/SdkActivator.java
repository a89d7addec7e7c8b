package com.cyvazo.sdk.smartlook.settings;

import com.cyvazo.sdk.smartlook.c.a;

/**
 * Ends the running session: a crash ({@code activate(true)}: events saved, not sent) or the app
 * leaving the screen ({@code setActive(false)}: events saved and sent). {@link a} does the work;
 * the next activity resume starts a new session.
 */
public final class SdkActivator {

    public static void activate(boolean crashed) {
        a.a(crashed);
    }

    public static void setActive(boolean active) {
        a.a(active);
    }
}
