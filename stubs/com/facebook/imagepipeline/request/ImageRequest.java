// Stand-in for Fresco's com.facebook.imagepipeline.request.ImageRequest (Fresco needs native code that
// does not run on the JVM): a source URI and the size to decode it at.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {

    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;

    ImageRequest(Uri sourceUri, ResizeOptions resizeOptions) {
        this.sourceUri = sourceUri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** Null: decode at full size. */
    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }
}
