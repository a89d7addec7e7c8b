/*
 * Builds the body of the user check request sent by SessionInitializer.initUser, combining the SDK
 * key and the stored visitor and user data with device details.
 */
package com.cyvazo.sdk.smartlook.model;

import android.support.annotation.NonNull;

public class InitModel {

    private String key;
    private String vid = null;
    private String uid = null;
    private String source = "mobile";
    private UserMetadata device_props;
    private String user_props;
    private String userAgent;

    /**
     * Constructing this reads device and app data through UserMetadata, which needs the
     * application context from AppContext, so that must already be set; userAgent is copied from
     * that metadata.
     */
    public InitModel(@NonNull String key, String vid, String uid, String user_props) {
        this.key = key;
        this.vid = vid;
        device_props = new UserMetadata();
        userAgent = device_props.userAgent;
        this.uid = uid;
        this.user_props = user_props;
    }

    @Override
    public String toString() {
        return "InitModel{" +
                "key='" + key + '\'' +
                ", vid='" + vid + '\'' +
                ", uid='" + uid + '\'' +
                ", device_props=" + device_props +
                ", user_props='" + user_props + '\'' +
                ", userAgent='" + userAgent + '\'' +
                '}';
    }
}
