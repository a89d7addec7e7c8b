package com.cyvazo.sdk.smartlook.c;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;

/**
 * Applies settings from API response
 */
public final class d {

    /**
     * Each section is applied only when present. A missing section leaves its earlier stored
     * values in place.
     */
    public static void a(final InitUserResponse response) {
        if (response.getAnalytics() != null) {
            c.h(response.getAnalytics().getWriterHost());
            c.c(response.getAnalytics().isOk());
        }

        if (response.getRecording() != null) {
            c.g(response.getRecording().getWriterHost());
            c.b(response.getRecording().isOk());
            c.j(response.getRecording().getAssetsHost());
            c.i(response.getRecording().getScreenshotsHost());

            String json = new Gson().toJson(response.getRecording().getScreenshotsNames());
            if (response.getRecording().getScreenshotsNames() != null && !TextUtils.isEmpty(json)) {
                c.n(json);
            }
        }

        if (response.getOptions() != null) {
            c.a(response.getOptions().getMobileQuality());
            c.a(response.getOptions().getMobileFramerate());
            c.c(response.getOptions().getMobileTargetHeight());
            c.k(response.getOptions().getStoreGroup());
            c.b(response.getOptions().getMaxRecordDuration());
        }

        // These are written on every response, whatever sections it has.
        c.a(response.isOk());
        c.b(response.getPid());
        c.c(response.getVid());
    }

    /**
     * Overwrites the stored recording id, session id and play URL with the values from the init
     * response.
     */
    public static void a(final InitRecordingResponse response) {
        c.d(response.getRid());
        c.e(response.getSid());
        c.f(response.getPlayUrl());
    }
}
