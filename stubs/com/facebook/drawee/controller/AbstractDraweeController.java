// Stand-in for Fresco's com.facebook.drawee.controller.AbstractDraweeController (Fresco needs native
// code that does not run on the JVM): a controller holds the image request a SimpleDraweeView loads.
package com.facebook.drawee.controller;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public abstract class AbstractDraweeController implements DraweeController {

    private final ImageRequest imageRequest;
    private final boolean autoPlayAnimations;

    protected AbstractDraweeController(ImageRequest imageRequest, boolean autoPlayAnimations) {
        this.imageRequest = imageRequest;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    /** The request to load; null shows the placeholder. */
    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    /** Kept as set; the stand-in decodes the first frame of an animated image only. */
    public boolean isAutoPlayAnimations() {
        return autoPlayAnimations;
    }
}
