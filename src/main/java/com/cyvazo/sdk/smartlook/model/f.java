package com.cyvazo.sdk.smartlook.model;

/**
 * Body of the recording "find" request ({@link RecordingRequest}).
 */
public class f extends RecordingRequest {

    public f(String pid, String vid, String host) {
        super(pid, vid, host);
    }
}
