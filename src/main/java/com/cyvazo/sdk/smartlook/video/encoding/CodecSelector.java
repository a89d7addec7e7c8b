package com.cyvazo.sdk.smartlook.video.encoding;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Finds the device's video encoder that VideoEncoder can feed: one that takes frames drawn on an
 * input surface.
 */
final class CodecSelector {

    /** Kind 1: H.264 ("video/avc"), the format VideoEncoder writes. */
    static final int AVC = 1;

    private static final int COLOR_FORMAT_SURFACE = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;

    /** The first encoder of that kind with surface input, or null when the device has none. */
    static MediaCodecInfo selectEncoder(int kind) {
        if (kind != AVC) return null;

        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase("video/avc") && takesSurface(info.getCapabilitiesForType(type))) {
                    return info;
                }
            }
        }
        return null;
    }

    private static boolean takesSurface(MediaCodecInfo.CodecCapabilities capabilities) {
        for (int format : capabilities.colorFormats) {
            if (format == COLOR_FORMAT_SURFACE) return true;
        }
        return false;
    }
}
