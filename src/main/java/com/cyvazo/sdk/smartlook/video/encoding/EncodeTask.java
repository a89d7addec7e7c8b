/*
 * Unit of work that EncodeQueue holds and starts by calling encode.
 */
package com.cyvazo.sdk.smartlook.video.encoding;

public abstract class EncodeTask {
    public abstract void encode();
}
