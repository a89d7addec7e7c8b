package com.cyvazo.sdk.smartlook.model;

/**
 * Body of the user check ({@link InitModel}).
 */
public class d extends InitModel {

    public d(String key, String vid, String uid, String userProps) {
        super(key, vid, uid, userProps);
    }
}
