/*
 * Body of the find recording request sent by SessionInitializer.findRecording.
 */
package com.cyvazo.sdk.smartlook.model;

import com.cyvazo.sdk.smartlook.core.session.ActivityMonitor;

public class RecordingRequest {

    private String pid;
    private String vid;
    private String source = "mobile";
    private String userAgent;
    private String writerHost;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Screen size is read from ActivityMonitor's static fields at construction, so it is whatever
     * they hold at that moment; a new UserMetadata supplies the user agent.
     */
    public RecordingRequest(String pid, String vid, String host) {
        this.pid = pid;
        this.vid = vid;
        this.writerHost = host;
        userAgent = new UserMetadata().userAgent;
        deviceWidth = ActivityMonitor.screenWidth;
        deviceHeight = ActivityMonitor.screenHeight;
    }
}
