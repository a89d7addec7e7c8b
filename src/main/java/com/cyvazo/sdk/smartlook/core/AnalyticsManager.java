package com.cyvazo.sdk.smartlook.core;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.crash.CrashHandlerInstaller;
import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.core.session.ActivityMonitor;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;
import com.cyvazo.sdk.smartlook.session.events.SelectorEvent;
import com.cyvazo.sdk.smartlook.session.events.TouchEvent;
import com.cyvazo.sdk.smartlook.settings.AppContext;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

/**
 * The analytics session, the mode the SDK's own calls use (createSession false). One instance
 * holds the running {@link SessionManager}; the static members answer for that session, and do
 * nothing (or answer no) before the SDK is started.
 */
public final class AnalyticsManager {

    private static volatile AnalyticsManager instance;

    private final String key;
    private volatile SessionManager session;
    private volatile boolean inBackground = true;
    private volatile boolean hasActivity;

    private AnalyticsManager(String key) {
        this.key = key;
        session = new SessionManager(true);
    }

    /**
     * Starts the SDK in the host application with its project key: the key is stored, activities
     * and crashes are followed, and the session is created, which sends the user check. A second
     * start in the same application does nothing.
     */
    public static synchronized void start(Application application, String key) {
        if (instance != null && AppContext.getContext() == application) {
            return;
        }
        AppContext.setContext(application);
        SdkPreferences.setSdkKey(key);
        ActivityMonitor.register();
        CrashHandlerInstaller.installHandler();
        AnalyticsTracker.enableWriting();
        instance = null;
        getInstance(key);
    }

    /**
     * The running instance; the first call creates it and starts its session.
     */
    public static synchronized AnalyticsManager getInstance(String key) {
        if (instance == null) {
            instance = new AnalyticsManager(key);
            instance.session.start();
        }
        return instance;
    }

    /** True while no activity of the host is on screen. */
    public boolean isInBackground() {
        return inBackground;
    }

    /**
     * An activity was resumed. After the session ended (the host left the screen, or a crash), a
     * new session starts.
     */
    public static void resume() {
        AnalyticsManager manager = instance;
        if (manager == null) return;

        synchronized (AnalyticsManager.class) {
            if (manager.session.isClosing()) {
                manager.hasActivity = false;
                manager.session = new SessionManager(true);
                manager.session.start();
            }
        }
        manager.inBackground = false;
        AnalyticsTracker.enableWriting();
    }

    /**
     * Saves the current sub-session and closes the session; the next resume starts a new one.
     */
    public static void endSession() {
        AnalyticsManager manager = instance;
        if (manager == null) return;

        synchronized (AnalyticsManager.class) {
            if (!manager.session.isClosing()) {
                manager.session.save(true);
            }
        }
        manager.inBackground = true;
    }

    public static void setCurrentActivity(Activity activity) {
        AnalyticsManager manager = instance;
        if (manager == null) return;

        manager.session.addActivity(activity);
        manager.hasActivity = true;
    }

    public static Activity getCurrentActivity() {
        AnalyticsManager manager = instance;
        return manager == null || !manager.hasActivity ? null : manager.session.getActivity();
    }

    public static void addTouch(TouchEvent touch) {
        AnalyticsManager manager = instance;
        if (manager != null) manager.session.addGesture(touch);
    }

    public static void addSelector(SelectorEvent selector) {
        AnalyticsManager manager = instance;
        if (manager != null) manager.session.addEvent(selector);
    }

    public static long getStartTime() {
        AnalyticsManager manager = instance;
        return manager == null ? 0 : manager.session.getStartTime();
    }

    public static boolean isEventTrackingEnabled() {
        AnalyticsManager manager = instance;
        return manager != null && manager.session.isAnalyticsAllowed();
    }

    /**
     * Events are also kept per sub-session, for the recording's session file, while the session
     * is recorded.
     */
    public static boolean isSessionAnalyticsEnabled() {
        AnalyticsManager manager = instance;
        return manager != null && manager.session.isRecordingAllowed();
    }

    /**
     * Events are sent once the server's replies gave the ids of the current sub-session and
     * allow analytics.
     */
    public static boolean isUploadAllowed() {
        AnalyticsManager manager = instance;
        return manager != null && manager.session.hasCurrentSession()
                && manager.session.getSettings().isAnalyticsAllowed();
    }

    public static int getSessionCount() {
        AnalyticsManager manager = instance;
        return manager == null ? 0 : manager.session.getSessionCount();
    }

    /** The session's folder name, its id. */
    public static String getStorageKey() {
        AnalyticsManager manager = instance;
        return manager == null ? null : manager.session.getSessionId();
    }

    public static boolean hasSessionId(String index) {
        AnalyticsManager manager = instance;
        return manager != null && manager.session.hasSessionId(index);
    }

    public static String getProjectKey() {
        AnalyticsManager manager = instance;
        return manager == null ? SdkPreferences.getSdkKey() : manager.key;
    }

    public static InitUserResponse getInitResponse() {
        AnalyticsManager manager = instance;
        return manager == null ? null : manager.session.getSettings();
    }

    public static InitRecordingResponse getRecordingResponse(String index) {
        AnalyticsManager manager = instance;
        return manager == null ? null : manager.session.getRecordingInfo(index);
    }

    public static void onUserInitialized(InitUserResponse response) {
        AnalyticsManager manager = instance;
        if (manager != null) manager.session.setSettings(response);
    }

    public static void onRecordingInitialized(InitRecordingResponse response, String index) {
        AnalyticsManager manager = instance;
        if (manager != null) manager.session.putRecordingInfo(response, index);
    }

    /** True once the user check and the current sub-session's recording reply arrived. */
    public static boolean isInitialized() {
        AnalyticsManager manager = instance;
        return manager != null && manager.session.hasCurrentSession();
    }

    public static void retryInit(String index) {
        AnalyticsManager manager = instance;
        if (manager != null) manager.session.verifySession(index);
    }

    /**
     * The server replies stored with a session's folder (this session's or an earlier one's).
     */
    public static SessionFolder forFolder(String folderPath) {
        return new SessionFolder(folderPath);
    }

    public static final class SessionFolder {
        private final String folderPath;

        SessionFolder(String folderPath) {
            this.folderPath = folderPath;
        }

        public InitUserResponse getInitResponse() {
            return read(FileUtils.buildPath("/session_setting/", folderPath) + "session_init_info.txt", InitUserResponse.class);
        }

        public InitRecordingResponse findRecordingResponse(String index) {
            return read(FileUtils.buildPath("/session_setting/" + index + "/", folderPath) + "session_recording_info.txt", InitRecordingResponse.class);
        }

        private static <T> T read(String path, Class<T> type) {
            String json = FileUtils.readText(path);
            return json == null ? null : new Gson().fromJson(json, type);
        }
    }
}
