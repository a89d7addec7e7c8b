package com.cyvazo.sdk.smartlook.video.encoding;

/**
 * Whether the device can do a feature: the thing that enables it, or null. Feature 1, video
 * recording, is enabled by an H.264 encoder with surface input.
 */
public final class FeatureFlags {

    public static Object getFlag(int feature) {
        return feature == CodecSelector.AVC ? CodecSelector.selectEncoder(CodecSelector.AVC) : null;
    }
}
