/*
 * Carries the visitor id, custom user id and custom user properties that
 * RecordingUploader.identify sends to link the visitor to that user.
 */
package com.cyvazo.sdk.smartlook.model;

public class IdentifyModel {
    private String vid;
    private String uid;
    private String props;

    public IdentifyModel(String vid, String uid, String props) {
        this.vid = vid;
        this.uid = uid;
        this.props = props;
    }

    @Override
    public String toString() {
        return "IdentifyModel{" +
                ", vid='" + vid + '\'' +
                ", uid='" + uid + '\'' +
                ", props='" + props + '\'' +
                '}';
    }
}
