// Stand-in for Fresco's com.facebook.imagepipeline.request.ImageRequestBuilder (Fresco needs native
// code that does not run on the JVM).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {

    private final Uri sourceUri;
    private ResizeOptions resizeOptions;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    /**
     * Fresco's build() throws when the source URI is null, but this stub builds the request
     * anyway.
     */
    public ImageRequest build() {
        return new ImageRequest(sourceUri, resizeOptions);
    }
}
