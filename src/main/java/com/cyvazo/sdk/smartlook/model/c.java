package com.cyvazo.sdk.smartlook.model;

/**
 * Body of the identify call ({@link IdentifyModel}).
 */
public class c extends IdentifyModel {

    public c(String vid, String uid, String props) {
        super(vid, uid, props);
    }
}
