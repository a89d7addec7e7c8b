/*
 * Holds the reply to the find recording request in SessionInitializer.findRecording, which applies
 * it only with HTTP 200, a non-null body and isOk() true.
 */
package com.cyvazo.sdk.smartlook.model;

public class InitRecordingResponse {

    private boolean ok;
    private String sid;
    private String rid;
    private String playUrl;

    public boolean isOk() {
        return ok;
    }

    public String getSid() {
        return sid;
    }

    public String getRid() {
        return rid;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public String toString() {
        return "InitRecordingResponse{" +
                "ok=" + ok +
                ", sid='" + sid + '\'' +
                ", rid='" + rid + '\'' +
                ", playUrl='" + playUrl + '\'' +
                '}';
    }
}
