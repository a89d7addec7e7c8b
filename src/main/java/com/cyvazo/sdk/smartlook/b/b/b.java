package com.cyvazo.sdk.smartlook.b.b;

import com.cyvazo.sdk.smartlook.model.GeneralResponse;

/**
 * Reply to event uploads and identify ({@link GeneralResponse}).
 */
public class b extends GeneralResponse {
}
