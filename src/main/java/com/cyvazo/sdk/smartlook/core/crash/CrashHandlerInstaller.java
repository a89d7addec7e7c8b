/*
 * Installs UncaughtHandler as the process-wide handler for uncaught exceptions.
 */
package com.cyvazo.sdk.smartlook.core.crash;

public final class CrashHandlerInstaller {

    public static void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler());
    }
}
