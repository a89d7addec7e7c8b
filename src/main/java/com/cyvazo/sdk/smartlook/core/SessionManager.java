/*
 * Keeps the state of one recording session: activity switches, selector events, touch gestures and
 * orientation changes with timestamps, split into numbered sub-sessions. save writes the current
 * sub-session as JSON under a folder named by sessionCount and, unless finishing, starts the next
 * one, carrying over the last activity and orientation. Server settings and per-index recording
 * info arrive through setSettings and putRecordingInfo. verifyRecordings asks SessionInitializer
 * for the lowest index still lacking info, and putRecordingInfo hands indices below sessionCount
 * to RecordingUploader once their info is stored.
 */
package com.cyvazo.sdk.smartlook.core;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.View;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;
import com.cyvazo.sdk.smartlook.network.RecordingUploader;
import com.cyvazo.sdk.smartlook.network.SessionInitializer;
import com.cyvazo.sdk.smartlook.session.events.ActiveActivityEvent;
import com.cyvazo.sdk.smartlook.session.events.OrientationEvent;
import com.cyvazo.sdk.smartlook.session.events.SelectorEvent;
import com.cyvazo.sdk.smartlook.session.events.SessionData;
import com.cyvazo.sdk.smartlook.session.events.TouchEvent;
import com.cyvazo.sdk.smartlook.video.encoding.FeatureFlags;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class SessionManager {
    /**
     * Activity switches of the current sub-session; save keeps only the last one when it starts a
     * new sub-session.
     */
    private ArrayList<ActiveActivityEvent> activities;
    /**
     * Held weakly so the session does not keep a finished activity alive; it stays null until
     * addActivity runs, and getActivity and getRootView depend on it.
     */
    private WeakReference<Activity> activityRef;
    /**
     * endTime and startTime use 0 to mean "not set"; markEnd and start only write them while they
     * are 0, and save resets them.
     */
    private long endTime;
    private ArrayList<SelectorEvent> events;
    private ArrayList<TouchEvent> gestures;
    /**
     * Keyed by the decimal string of a sub-session index, such as "0" or "1"; whether a key is
     * present is what hasSession and verifyRecordings test.
     */
    private HashMap<String, InitRecordingResponse> recordingInfos;
    private ArrayList<OrientationEvent> orientations;
    private InitUserResponse settings;
    private long startTime;
    /**
     * Weak references, so an entry can read null once its view has been collected.
     */
    private ArrayList<WeakReference<View>> views;

    private boolean closing = false;
    /**
     * Index of the sub-session being recorded; save uses it for the folder name and then
     * increments it.
     */
    private int sessionCount = 0;
    private boolean active = false;
    private String sessionId;

    public SessionManager(boolean isActive) {
        activities = new ArrayList<>();
        events = new ArrayList<>();
        gestures = new ArrayList<>();
        orientations = new ArrayList<>();
        views = new ArrayList<>();

        startTime = 0;
        endTime = 0;

        recordingInfos = new HashMap<>();

        // sessionId is fixed for the life of the instance and names every storage path written
        // here.
        sessionId = FileUtils.randomId(18);
        active = isActive;
    }

    public final void start() {
        long createdAt = System.currentTimeMillis();

        // Only the first call does this setup; save later sets startTime to the current time, so
        // start calls after that do nothing.
        if (startTime == 0) {
            SessionInitializer.initUser(false);
            AnalyticsTracker.reset();
            startTime = createdAt;
        }
    }

    public final void addActivity(Activity activity) {
        long ts = System.currentTimeMillis();
        activities.add(new ActiveActivityEvent(ts, activity.getClass().getSimpleName()));
        activityRef = new WeakReference<>(activity);

        // start recording orientation when a new activity is loaded
        int orient = 0;
        // Only 90 and 270 are kept; every other rotation, including 180, is recorded as 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                orient = Surface.ROTATION_90;
                break;
            case Surface.ROTATION_270:
                orient = Surface.ROTATION_270;
                break;
        }

        // An entry is added only when the orientation differs from the last one, so opening
        // another activity in the same orientation adds nothing.
        if (orientations.size() == 0
                || orientations.get(orientations.size() - 1).orientation != orient) {
            orientations.add(new OrientationEvent(ts, orient));
        }
    }

    public final void addEvent(SelectorEvent event) {
        events.add(event);
    }

    public final void addGesture(TouchEvent event) {
        gestures.add(event);
    }

    public final void addView(View view) {
        views.add(new WeakReference<>(view));
    }

    public final ArrayList<WeakReference<View>> getViews() {
        return views;
    }

    /**
     * Reads the last recorded orientation, so addActivity must have run at least once or get
     * throws IndexOutOfBoundsException.
     */
    public final int getRotationDegrees() {
        int rotation = orientations.get(orientations.size() - 1).orientation;

        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_180:
                return 180;
            default:
                return 0;
        }
    }

    public final long getStartTime() {
        return startTime;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final View getRootView() {
        // Throws NullPointerException if addActivity has not run yet or the weak reference has
        // been cleared.
        return activityRef.get().getWindow().getDecorView().getRootView();
    }

    public final Activity getActivity() {
        return activityRef.get();
    }

    public final void markEnd() {
        if (endTime == 0) {
            endTime = System.currentTimeMillis();
        }
    }

    public final void save(boolean finishSession) {
        long createdAt = System.currentTimeMillis();

        SessionData sessionData = new SessionData(
                gestures, events, activities, createdAt, startTime, orientations, sessionId,
                sessionCount, endTime);
        // Example: with sessionCount 2 the data goes to "session.txt" in the "/session/2/" folder
        // for this sessionId.
        String saveDir = "/session/" + sessionCount + "/";
        File saveFile = new File(FileUtils.buildPath(saveDir, sessionId));

        FileUtils.writeText(new Gson().toJson(sessionData), FileUtils.buildPath(saveDir, sessionId) + "session.txt");

        // Incremented before the branch, so verifyRecordings below also covers the index of the
        // sub-session that starts now.
        sessionCount = sessionCount + 1;

        if (finishSession) {
            closing = true;
        } else {
            if (settings != null) {
                verifyRecordings();
            }

            startTime = System.currentTimeMillis();
            endTime = 0;

            // start new lists
            ActiveActivityEvent activityCopy = activities.get(activities.size() - 1);
            activityCopy.t = startTime;
            activities = new ArrayList<>();
            activities.add(activityCopy);

            // New lists are assigned instead of clearing the old ones, so this method never
            // empties the lists that were passed to SessionData above.
            events = new ArrayList<>();
            gestures = new ArrayList<>();

            // start recording orientations again
            OrientationEvent trail = orientations.get(orientations.size() - 1);
            orientations = new ArrayList<>();
            trail.t = startTime;
            orientations.add(trail);
        }
    }

    public final boolean isClosing() {
        return closing;
    }

    public final void verifySession(String id) {
        if (settings == null) {
            SessionInitializer.initUser(false);
        } else {
            verifyRecordings();
        }
    }

    private void verifyRecordings() {
        // The loop includes sessionCount itself and requests only the lowest missing index before
        // stopping. With sessionCount 2 and info stored for "0" only, it asks for "1".
        // putRecordingInfo calls this again after storing, and the next gap is requested then.
        for (int i = 0; i <= sessionCount; i++) {
            String idxString = String.valueOf(i);

            if (recordingInfos.get(idxString) == null) {
                SessionInitializer.findRecording(false, idxString);
                break;
            }
        }
    }

    public final void setSettings(@NonNull InitUserResponse model) {
        // settings is assigned before the checks below, so isRecordingAllowed and
        // isAnalyticsAllowed see the new values.
        settings = model;
        FileUtils.writeText(new Gson().toJson(model), FileUtils.buildPath("/session_setting/", sessionId) + "session_init_info.txt");

        startRecordingIfAllowed();
        purgeAnalytics();
    }

    public final InitUserResponse getSettings() {
        return settings;
    }

    public final void putRecordingInfo(@NonNull InitRecordingResponse info, String idxString) {
        recordingInfos.put(idxString, info);
        FileUtils.writeText(new Gson().toJson(info), FileUtils.buildPath("/session_setting/" + idxString + "/", sessionId) + "session_recording_info.txt");

        // Integer.valueOf throws NumberFormatException for a non-numeric index. An index below
        // sessionCount belongs to a sub-session that was already saved, so it is uploaded now;
        // with sessionCount 3, "1" is uploaded and "3" is not.
        if (Integer.valueOf(idxString) < sessionCount) {
            RecordingUploader.uploadRecording(sessionId, false, idxString);
        }

        verifyRecordings();
    }

    public final InitRecordingResponse getRecordingInfo(String idxString) {
        return recordingInfos.get(idxString);
    }

    public final String getAnySid() {
        if (recordingInfos.isEmpty()) return null;

        // HashMap order is unspecified, so when there are several entries, which entry's sid is
        // returned is not fixed.
        return recordingInfos.entrySet().iterator().next().getValue().getSid();
    }

    private void startRecordingIfAllowed() {
        if (isRecordingAllowed()) {
            ScreenTracker.clear();
            ScreenTracker.start(sessionId);
        }
    }

    private void purgeAnalytics() {
        if (!isAnalyticsAllowed()) {
            AnalyticsTracker.clearStorage();
        }
    }

    public final boolean isRecordingAllowed() {
        InitUserResponse s = settings;
        // Missing settings count as allowed, so recording and analytics can run before any server
        // settings arrive.
        boolean flag = s == null || s.isRecordingAllowed();

        // JELLY_BEAN_MR2 is API level 18. Storage must also be available, and
        // FeatureFlags.getFlag(1) must be non-null.
        return flag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && FileUtils.isStorageAvailable()
                && FeatureFlags.getFlag(1) != null;
    }

    public final boolean isAnalyticsAllowed() {
        InitUserResponse s = settings;
        boolean flag = s == null || s.isAnalyticsAllowed();
        return flag && FileUtils.isStorageAvailable();
    }

    public final boolean hasCurrentSession() {
        // True only when settings exist and info has been stored for the sub-session now being
        // recorded.
        return settings != null && recordingInfos.get(String.valueOf(sessionCount)) != null;
    }

    public final boolean hasSession(int idx) {
        return settings != null && recordingInfos.get(String.valueOf(idx)) != null;
    }

    public final boolean hasSessionId(String id) {
        return settings != null && recordingInfos.get(id) != null;
    }

    public final boolean isRecordingSession(int idx) {
        return hasSession(idx) && isRecordingAllowed();
    }

    public final boolean isAnalyticsOnlySession(int idx) {
        return hasSession(idx) && !isRecordingAllowed();
    }

    public final int getSessionCount() {
        return sessionCount;
    }

    public final boolean isActive() {
        return active;
    }
}
