// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeController (Fresco needs
// native code that does not run on the JVM): the controller PipelineDraweeControllerBuilder builds.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeController extends AbstractDraweeController {

    PipelineDraweeController(ImageRequest imageRequest) {
        super(imageRequest);
    }
}
