package com.cyvazo.sdk.smartlook.settings;

import com.cyvazo.sdk.smartlook.c.d;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;

/**
 * Stores what the server's replies set (hosts, options, ids, play URL); {@link d} does the work.
 */
public final class InitResponseApplier {

    public static void applyCheckResponse(InitUserResponse response) {
        d.a(response);
    }

    public static void applyInitResponse(InitRecordingResponse response) {
        d.a(response);
    }
}
