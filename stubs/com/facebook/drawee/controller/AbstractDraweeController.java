// Stand-in for Fresco's com.facebook.drawee.controller.AbstractDraweeController (Fresco needs native
// code that does not run on the JVM): a controller holds the image request a SimpleDraweeView loads.
package com.facebook.drawee.controller;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public abstract class AbstractDraweeController implements DraweeController {

    private final ImageRequest imageRequest;

    protected AbstractDraweeController(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
    }

    /** The request to load; null shows the placeholder. */
    public ImageRequest getImageRequest() {
        return imageRequest;
    }
}
