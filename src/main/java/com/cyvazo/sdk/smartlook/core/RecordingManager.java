package com.cyvazo.sdk.smartlook.core;

import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.util.HashMap;

/**
 * The recording mode's counterpart of {@link AnalyticsManager} (createSession true): it keeps
 * the server replies of an explicitly created recording. Failures in a row without a delivery in
 * between make those replies void, so the recording has to be initialized again.
 */
public final class RecordingManager {

    private static final int MAX_FAILURES = 3;

    private static InitUserResponse initResponse;
    private static final HashMap<String, InitRecordingResponse> recordings = new HashMap<>();
    private static int failures;

    public static synchronized InitUserResponse getInitResponse() {
        return initResponse;
    }

    public static synchronized InitRecordingResponse getRecordingResponse(String index) {
        return recordings.get(index);
    }

    public static String getProjectKey() {
        return SdkPreferences.getSdkKey();
    }

    public static synchronized void onUserInitialized(InitUserResponse response) {
        initResponse = response;
        failures = 0;
    }

    public static synchronized void onRecordingInitialized(InitRecordingResponse response, String index) {
        recordings.put(index, response);
    }

    public static synchronized void handleFailure() {
        if (++failures >= MAX_FAILURES) {
            initResponse = null;
            recordings.clear();
        }
    }

    public static synchronized void onRecordingUploaded() {
        failures = 0;
    }

    public static synchronized void onEventsUploaded() {
        failures = 0;
    }
}
