/*
 * Reports an uncaught exception as a "CrashEvent" analytics event holding the stack trace text and
 * calls SdkActivator.activate(true). It then passes the exception on to the default handler that
 * was installed before this one, if there was one.
 */
package com.cyvazo.sdk.smartlook.core.crash;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.settings.SdkActivator;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final private Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtHandler() {
        // The previous default handler is read before it is replaced, so the chain is kept.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private final class CrashReport {
        String message;

        public CrashReport(String message) {
            this.message = message;
        }
    }

    // Public Methods

    @Override
    public final void uncaughtException(Thread thread, Throwable exc) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        ThrowableExtension.printStackTrace(exc, printWriter);


        // Any failure while building or queuing the event is swallowed; the finally block and the
        // handoff below still run.
        try {
            // Gson turns the report into an object with a single "message" field before it becomes
            // a JSONObject.
            JSONObject json = new JSONObject(new Gson().toJson(new CrashReport(result.toString())));
            AnalyticsTracker.trackNamedEvent("CrashEvent", json);
        } catch (Exception e) {
        } finally {
            SdkActivator.activate(true);
        }

        // When there was no earlier handler, the exception goes no further.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, exc);
        }
    }
}
