package com.cyvazo.sdk.smartlook.model;

/**
 * Reply to the recording "find" request ({@link InitRecordingResponse}).
 */
public class e extends InitRecordingResponse {
}
