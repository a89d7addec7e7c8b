/*
 * Copies the server's answers into SdkPreferences. A user check response sets the endpoints,
 * recording options, enabled flag, and project and visitor ids. A recording init response sets the
 * recording id, session id and play URL.
 */
package com.cyvazo.sdk.smartlook.settings;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;

/**
 * Applies settings from API response
 */
public final class InitResponseApplier {

    /**
     * The analytics, recording and options blocks are each written only when present, so a missing
     * block leaves the values stored from an earlier response in place.
     */
    public static void applyCheckResponse(final InitUserResponse response) {
        if (response.getAnalytics() != null) {
            SdkPreferences.setEventsEndpointUrl(response.getAnalytics().getWriterHost());
            SdkPreferences.setEventsEndpointEnabled(response.getAnalytics().isOk());
        }

        if (response.getRecording() != null) {
            SdkPreferences.setVideoEndpointUrl(response.getRecording().getWriterHost());
            SdkPreferences.setVideoEndpointEnabled(response.getRecording().isOk());
            SdkPreferences.setAssetsEndpointUrl(response.getRecording().getAssetsHost());
            SdkPreferences.setScreensEndpointUrl(response.getRecording().getScreenshotsHost());

            // Gson renders a null list as the text "null", so the null check below is what keeps
            // that out; an empty list gives "[]" and is stored.
            String json = new Gson().toJson(response.getRecording().getScreenshotsNames());
            if (response.getRecording().getScreenshotsNames() != null && !TextUtils.isEmpty(json)) {
                SdkPreferences.setScreensList(json);
            }
        }

        if (response.getOptions() != null) {
            SdkPreferences.setBitrate(response.getOptions().getMobileQuality());
            SdkPreferences.setFramerate(response.getOptions().getMobileFramerate());
            SdkPreferences.setTargetHeight(response.getOptions().getMobileTargetHeight());
            SdkPreferences.setStoreGroup(response.getOptions().getStoreGroup());
            SdkPreferences.setMaxRecordDuration(response.getOptions().getMaxRecordDuration());
        }

        // These three are written whatever blocks the response had.
        SdkPreferences.setEnabled(response.isOk());
        SdkPreferences.setPid(response.getPid());
        SdkPreferences.setVid(response.getVid());
    }

    public static void applyInitResponse(final InitRecordingResponse response) {
        SdkPreferences.setRid(response.getRid());
        SdkPreferences.setSid(response.getSid());
        SdkPreferences.setPlayUrl(response.getPlayUrl());
    }
}
