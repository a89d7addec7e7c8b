// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (Fresco needs native code that
// does not run on the JVM): the entry point that hands out controller builders.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {

    private Fresco() {
    }

    /**
     * The real call loads the native pipeline. The stand-in's views load with their own context,
     * so there is nothing to set up.
     */
    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
