package com.google.devtools.build.android.desugar.runtime;

import java.io.PrintWriter;

/**
 * Stand-in for the desugar runtime's ThrowableExtension, a class the Android desugar build tool
 * inserts into an APK (no artifact to depend on). Called members only: printing a stack trace, which
 * on this JVM the Throwable does itself (suppressed exceptions included).
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void printStackTrace(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
