/*
 * Callback through which an encode task reports a session's outcome, passing back its identifying
 * arguments.
 */
package com.cyvazo.sdk.smartlook.video.encoding;

import android.support.annotation.NonNull;

public interface EncodeListener {
    void onEncodeSuccess(@NonNull String sessionId, boolean keepFiles, int sessionIndex);

    void onEncodeFailure(@NonNull String sessionId, boolean keepFiles, int sessionIndex);
}
