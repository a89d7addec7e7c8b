package com.cyvazo.sdk.smartlook.model;

/**
 * Reply to the user check ({@link InitUserResponse}).
 */
public class g extends InitUserResponse {
}
