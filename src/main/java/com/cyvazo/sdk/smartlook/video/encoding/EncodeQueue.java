/*
 * Holds encode tasks in FIFO order and runs the head task. enqueue adds a VideoEncoder and starts
 * it when it is the only task waiting. The task's success or failure callback routes the result
 * and then drops the head. VideoEncoder calls back from within encode, so the next start happens
 * inside that callback.
 */
package com.cyvazo.sdk.smartlook.video.encoding;

import android.support.annotation.NonNull;

import com.cyvazo.sdk.smartlook.core.RecorderCallbacks;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;

import java.util.LinkedList;
import java.util.Queue;

public final class EncodeQueue implements EncodeListener {
    private Queue<EncodeTask> pending = new LinkedList<>();

    public final void enqueue(@NonNull String sessionId, boolean keepFiles, int sessionIndex) {
        this.pending.add(new VideoEncoder(sessionId, keepFiles, this, sessionIndex));
        this.processNext();
    }

    private void processNext() {
        // Starts the head only when it is the sole pending task, as when an enqueue finds the
        // queue empty or a removal leaves exactly one task.
        if(pending.size() == 1) {
            this.pending.peek().encode();
        }

    }

    private void notifyResult(@NonNull String sessionId, boolean keepFiles, boolean success, int sessionIndex) {
        // keepFiles selects the recipient: RecorderCallbacks gets only the success flag, otherwise
        // ScreenTracker finishes the session by id and index.
        if(keepFiles) {
            RecorderCallbacks.notifyFinished(success);
        } else {
            ScreenTracker.finishSession(sessionId, success, sessionIndex);
        }
    }

    private void removeCurrent() {
        this.pending.poll();
        this.processNext();
    }

    @Override
    public final void onEncodeSuccess(@NonNull String sessionId, boolean keepFiles, int sessionIndex) {
        FileUtils.sessionPath("/video_images/" + sessionIndex + "/", sessionId);
        this.notifyResult(sessionId, keepFiles, true, sessionIndex);
        // The result is delivered before the head is dropped, so no next task starts until this
        // session has been reported.
        this.removeCurrent();
    }

    @Override
    public final void onEncodeFailure(@NonNull String sessionId, boolean keepFiles, int sessionIndex) {
        this.notifyResult(sessionId, keepFiles, false, sessionIndex);
        this.removeCurrent();
    }
}
