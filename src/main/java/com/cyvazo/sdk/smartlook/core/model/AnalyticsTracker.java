/*
 * Queues analytics events in a static in-memory list guarded by pendingLock, writes batches of
 * them as numbered JSON files per session count, and hands them to RecordingUploader. trackEvent
 * merges session and user properties into each event; these are loaded lazily from SdkPreferences.
 * It also starts a 20-second flush timer and flushes early once more than 100 events are pending,
 * while the other track methods only queue. sendCachedEvents drains the queue, can close writing
 * until enableWriting is called, and uploads the stored batches of session folders that
 * AnalyticsManager recognises.
 */
package com.cyvazo.sdk.smartlook.core.model;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.model.event.ClickEvent;
import com.cyvazo.sdk.smartlook.core.model.event.CrashEvent;
import com.cyvazo.sdk.smartlook.core.model.event.Event;
import com.cyvazo.sdk.smartlook.core.model.event.InternalEvent;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.model.EventsModel;
import com.cyvazo.sdk.smartlook.model.UserMetadata;
import com.cyvazo.sdk.smartlook.network.RecordingUploader;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {

    /**
     * Cached session properties; null means they are not yet loaded from SdkPreferences or have
     * been cleared by reset.
     */
    private static JSONObject sessionJson;
    /**
     * Cached user properties; new values never overwrite keys that are already present.
     */
    private static JSONObject userJson;

    /**
     * Replaced by a fresh list whenever it is drained, so a copy taken under pendingLock is a
     * stable snapshot.
     */
    private static ArrayList<Event> pending = new ArrayList<>();
    private static final Object pendingLock = new Object();
    /**
     * Start times by event name; trackEvent uses the stored time for a name when there is one.
     */
    private static HashMap<String, Long> eventStarts = new HashMap<>();
    /**
     * Set by sendCachedEvents(true, ...) and cleared by enableWriting; while it is set, every
     * track method drops its event.
     */
    private static boolean writeClosed = false;

    /**
     * Null until the first trackEvent, and null again after sendCachedEvents closes writing, which
     * lets a later trackEvent start a new timer.
     */
    private static ScheduledThreadPoolExecutor flushExecutor;

    public static void markEventStart(@NonNull String event) {
        eventStarts.put(event, System.currentTimeMillis());
    }

    public static void trackEvent(String event) {
        trackEvent(event, (JSONObject) null);
    }

    public static void trackEvent(String event, Bundle bundle) {
        trackEvent(event, bundleToJson(bundle));
    }

    public static void trackEvent(String event, JSONObject json) {
        if (!AnalyticsManager.isEventTrackingEnabled() || writeClosed) {
            return;
        }

        loadSessionProperties();
        loadUserProperties();

        // Later sources win. An event key that is also a session property takes the session value,
        // and user properties override both; with event {"a":1} and session {"a":2} the event gets
        // a=2.
        JSONObject combined = mergeJson(json, sessionJson, false);
        combined = mergeJson(combined, userJson, false);

        if (combined != null) {
            combined = stripNestedValues(combined);
        }

        // If markEventStart was called for the same name, its stored time goes into the Event.
        Long millis = eventStarts.get(event);
        Event publicEvent = (millis == null)
                ? new Event(event, combined)
                : new Event(event, combined, millis);
        synchronized (pendingLock) {
            pending.add(publicEvent);
        }

        // The timer only starts here, so events queued by the other track methods wait for a
        // running timer, a later flush or a drain.
        startFlushTimer();
        flushIfFull();
    }

    public static void setSessionProperties(Bundle bundle) {
        if (bundle == null) return;

        setSessionProperties(bundleToJson(bundle));
    }

    public static void setSessionProperties(JSONObject props) {
        if (props == null) return;

        // Nested objects and arrays are removed before merging, so the stored properties stay
        // flat.
        props = stripNestedValues(props);
        loadSessionProperties();
        sessionJson = mergeJson(sessionJson, props, false);
        persistSessionProperties();
    }

    public static void setUserProperties(Bundle bundle) {
        if (bundle == null) return;

        setUserProperties(bundleToJson(bundle));
    }

    public static void setUserProperties(JSONObject props) {
        if (props == null) return;

        props = stripNestedValues(props);
        loadUserProperties();
        // skipExisting is true and userJson comes first, so stored keys keep their values: stored
        // {"plan":"free"} merged with {"plan":"pro","age":3} gives {"plan":"free","age":3}.
        userJson = mergeJson(userJson, props, true);
        persistUserProperties();
    }

    public static void removeProperty(String key) {
        loadSessionProperties();
        loadUserProperties();

        if (sessionJson != null) {
            sessionJson.remove(key);
            persistSessionProperties();
        }

        if (userJson != null) {
            userJson.remove(key);
            persistUserProperties();
        }
    }

    public static void reset() {
        // Clearing the cached objects makes the next access reload them from SdkPreferences, whose
        // global props are cleared just below.
        sessionJson = null;
        userJson = null;
        SdkPreferences.clearGlobalProps();
    }

    /**
     * Queues a CrashEvent without merging properties and without starting the timer or checking
     * the queue size.
     */
    public static void trackNamedEvent(String event, JSONObject json) {
        if (!AnalyticsManager.isEventTrackingEnabled() || writeClosed) return;

        JSONObject cleanJson = (json != null) ? stripNestedValues(json) : json;
        synchronized (pendingLock) {
            pending.add(new CrashEvent(event, cleanJson));
        }
    }

    public static void trackError(String name, String error) {
        if (!AnalyticsManager.isEventTrackingEnabled() || writeClosed) return;

        UserMetadata metadata = new UserMetadata();

        // If Gson or the put fails, json stays null and the InternalEvent is queued with no
        // properties.
        JSONObject json = null;
        try {
            json = new JSONObject(new Gson().toJson(metadata));
            json.put("ErrorMessage", error);
        } catch (Exception e) {
        }

        JSONObject cleanJson = (json != null) ? stripNestedValues(json) : json;
        synchronized (pendingLock) {
            pending.add(new InternalEvent(name, cleanJson));
        }
    }

    public static void trackCustomEvent(String event, JSONObject json) {
        if (!AnalyticsManager.isEventTrackingEnabled() || writeClosed) return;

        JSONObject cleanJson = (json != null) ? stripNestedValues(json) : json;
        synchronized (pendingLock) {
            pending.add(new ClickEvent(event, cleanJson));
        }
    }

    public static ArrayList<Event> takeEvents(String sid, int sessionNo) {
        String extraStorageDir = "/session/analytics/" + sessionNo + "/";

        // The whole body holds pendingLock, so no event can be queued between draining pending and
        // reading the stored files. Drained events are saved under "/analytics/" and returned
        // after the stored ones. The stored ones are read from "/session/analytics/<sessionNo>/",
        // and that folder for sid is then deleted.
        synchronized (pendingLock) {
            ArrayList<Event> onceMore = new ArrayList<>(pending);
            pending = new ArrayList<>();

            saveEvents("/analytics/", onceMore);
            ArrayList<Event> allEvents = FileUtils.readEvents(sid, extraStorageDir);
            FileUtils.deleteFile(new File(FileUtils.buildPath(extraStorageDir, sid)));

            allEvents.addAll(onceMore);

            return allEvents;
        }
    }

    public static void flushEvents() {
        // The size is read without the lock so that an empty queue is skipped cheaply; the copy
        // and swap below happen under the lock.
        if (pending.size() == 0) return;

        ArrayList<Event> onceMore;
        synchronized (pendingLock) {
            onceMore = new ArrayList<>(pending);
            pending = new ArrayList<>();
        }

        if (AnalyticsManager.isSessionAnalyticsEnabled()) {
            saveEvents("/session/analytics/", onceMore);
        }

        // The path of the file just written is passed to the uploader along with the events.
        String writtenFile = saveEvents("/analytics/", onceMore);

        if (AnalyticsManager.isUploadAllowed() && AnalyticsManager.isEventTrackingEnabled()) {
            RecordingUploader.uploadEvents(writtenFile, null, new EventsModel(onceMore), false, String.valueOf(AnalyticsManager.getSessionCount()));
        }
    }

    public static void enableWriting() {
        writeClosed = false;
    }

    /**
     * closeWriting closes writing and stops the timer before draining, so no event slips in afterwards.
     * deleteOnly true skips the upload step.
     */
    public static void sendCachedEvents(boolean closeWriting, boolean deleteOnly) {
        if (closeWriting) {
            writeClosed = true;

            if (flushExecutor != null) {
                flushExecutor.shutdown();
                flushExecutor = null;
            }
        }

        ArrayList<Event> onceMore;
        synchronized (pendingLock) {
            onceMore = new ArrayList<Event>(pending);
            pending = new ArrayList<Event>();
        }

        if (onceMore.size() > 0) {
            if (AnalyticsManager.isSessionAnalyticsEnabled()) {
                saveEvents("/session/analytics/", onceMore);
            }
            saveEvents("/analytics/", onceMore);
        }

        // Each subfolder here is named by a session count, as written by saveEvents.
        String analyticsPath = FileUtils.buildPath("/analytics/", AnalyticsManager.getStorageKey());
        File[] cachedEvents = new File(analyticsPath).listFiles();
        int total = (cachedEvents == null) ? 0 : cachedEvents.length;

        for (int i = 0; i < total; i ++) {
            String absolutePath = "/analytics/" + cachedEvents[i].getName() + "/";
            ArrayList<Event> allEvents = FileUtils.readEvents(AnalyticsManager.getStorageKey(), absolutePath);
            ArrayList<File> allFiles = new ArrayList<>();
            // Every file in the folder goes to the uploader together with the events read from it.
            Collections.addAll(allFiles, cachedEvents[i].listFiles());

            if (!deleteOnly && allEvents.size() > 0) {
                String combinedPath = FileUtils.buildPath(absolutePath, AnalyticsManager.getStorageKey());

                // Folders whose name AnalyticsManager.hasSessionId rejects are skipped, and with
                // deleteOnly nothing is uploaded at all.
                if (AnalyticsManager.hasSessionId(cachedEvents[i].getName())) {
                    if (AnalyticsManager.isEventTrackingEnabled()) {
                        // The combined path is passed only when writing is being closed; otherwise
                        // null goes in its place.
                        String key = (closeWriting) ? combinedPath : null;
                        RecordingUploader.uploadEvents(key, allFiles.toArray(new File[allFiles.size()]), new EventsModel(allEvents), false, String.valueOf(AnalyticsManager.getSessionCount()));
                    }
                }
            }
        }
    }

    public static void clearStorage() {
        FileUtils.deleteDirectory(FileUtils.buildPath("/analytics/", AnalyticsManager.getStorageKey()));
        FileUtils.deleteDirectory(FileUtils.buildPath("/session/analytics/", AnalyticsManager.getStorageKey()));
        pending = new ArrayList<>();
    }

    // Private Methods

    private static void startFlushTimer() {
        if (flushExecutor != null) return;

        Runnable runnable = new Runnable() {
            public void run() {
                flushEvents();
            }
        };

        flushExecutor = new ScheduledThreadPoolExecutor(2);
        // Runs flushEvents every 20 seconds, with the first run 20 seconds after scheduling.
        flushExecutor.scheduleAtFixedRate(runnable, 20000L, 20000L, TimeUnit.MILLISECONDS);
    }

    private static void flushIfFull() {
        // The test is strictly greater than 100, so the 101st queued event triggers an immediate
        // flush.
        if (pending.size() > 100) {
            flushEvents();
        }
    }

    /**
     * The file index starts at the number of entries already in the folder and skips names that
     * already exist. With 3 files present, the next is "3_analytics_data" unless that name is
     * taken, so earlier batches are never overwritten.
     */
    private static synchronized String saveEvents(@NonNull String dir, ArrayList<Event> events) {
        // Example: dir "/analytics/" with session count 4 writes into "/analytics/4/" under the
        // storage key. The method is synchronized on the class, so concurrent callers cannot pick
        // the same file name.
        String extraStorageDir = dir + AnalyticsManager.getSessionCount() + "/";
        File saveFile = new File(FileUtils.buildPath(extraStorageDir, AnalyticsManager.getStorageKey()));

        File[] files = saveFile.listFiles();
        int eventOrder = (files == null) ? 0 : files.length;

        String writtenFile = FileUtils.buildPath(extraStorageDir, AnalyticsManager.getStorageKey()) + String.valueOf(eventOrder) + "_analytics_data";
        while (new File(writtenFile).exists()) {
            eventOrder++;
            writtenFile = FileUtils.buildPath(extraStorageDir, AnalyticsManager.getStorageKey()) + String.valueOf(eventOrder) + "_analytics_data";
        }
        FileUtils.writeText(new Gson().toJson(events), writtenFile);

        return writtenFile;
    }

    // Merging Utilities

    private static void loadSessionProperties() {
        // A parse failure, for instance when no valid JSON is stored, leaves sessionJson null, so
        // the next call tries again.
        if (sessionJson != null) return;

        String data = SdkPreferences.getGlobalProps();
        try {
            sessionJson = new JSONObject(data);
        } catch (Exception e) {
        }
    }

    private static void loadUserProperties() {
        if (userJson != null) return;

        String data = SdkPreferences.getGlobalImmutableProps();
        try {
            userJson = new JSONObject(data);
        } catch (Exception e) {
        }
    }

    private static void persistSessionProperties() {
        // Callers reach this only after sessionJson has been merged with non-null props or checked
        // for null.
        SdkPreferences.setGlobalProps(sessionJson.toString());
    }

    private static void persistUserProperties() {
        SdkPreferences.setGlobalImmutableProps(userJson.toString());
    }

    /**
     * Returns null for a null bundle; a key whose value fails to convert is skipped.
     */
    private static JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = null;
        if (bundle != null) {
            json = new JSONObject();

            for (String key : bundle.keySet()) {
                try {
                    // When toJsonValue returns null, org.json's put removes the key, so
                    // unconvertible values leave no entry.
                    json.put(key, toJsonValue(bundle.get(key)));
                } catch (JSONException e) {
                }
            }
        }
        return json;
    }

    private static JSONObject mergeJson(JSONObject firstJson, JSONObject secondJson, boolean skipExisting) {
        // When one side is null, the other object itself is returned rather than a copy.
        if (firstJson == null) {
            return secondJson;
        }

        if (secondJson == null) {
            return firstJson;
        }

        JSONObject merged = new JSONObject();
        JSONObject[] jsonList = new JSONObject[] { firstJson, secondJson };
        for (JSONObject json : jsonList) {
            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Without skipExisting, a key in secondJson overwrites the same key from
                // firstJson.
                if (skipExisting && merged.has(key)) {
                    continue;
                } else {
                    try {
                        merged.put(key, json.get(key));
                    } catch (JSONException e) {
                    }
                }
            }
        }

        return merged;
    }

    // Drops nested objects and arrays so that only flat values remain.
    private static JSONObject stripNestedValues(JSONObject json) {
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            try {
                // Class names are compared exactly, so subclasses of JSONObject or JSONArray are
                // kept. Removal goes through the key iterator and changes the passed object
                // itself: {"a":1,"b":{"c":2}} becomes {"a":1}.
                if (json.get(key).getClass().getName().equals(JSONObject.class.getName())
                        || json.get(key).getClass().getName().equals(JSONArray.class.getName())) {
                    keys.remove();
                }
            } catch (JSONException ignored) {
            }
        }

        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value == null) {
            // A null value maps to JSONObject.NULL, so the key is kept with a JSON null instead of
            // being dropped.
            return JSONObject.NULL;
        }

        if (value instanceof JSONArray || value instanceof JSONObject) {
            return value;
        }

        if (value.equals(JSONObject.NULL)) {
            return value;
        }

        try {
            if (value instanceof Collection) {
                return new JSONArray((Collection<Object>) value);
            } else if (value.getClass().isArray()) {
                return arrayToJson(value);
            } else if (value instanceof Map) {
                return new JSONObject((Map<?,?>) value);
            } else if (value instanceof Boolean ||
                    value instanceof Byte ||
                    value instanceof Character ||
                    value instanceof Double ||
                    value instanceof Float ||
                    value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof Short ||
                    value instanceof String) {
                return value;
            } else if (value.getClass().getPackage().getName().startsWith("java.")) {
                return value.toString();
            }
        } catch (Exception ignored) {
            return null;
        }

        return null;
    }

    private static JSONArray arrayToJson(Object array) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (! array.getClass().isArray()) {
            throw new JSONException("Not a primitive array: " + array.getClass());
        }
        // java.lang.reflect.Array also reads primitive arrays such as int[], boxing each element.
        // Nested arrays become nested JSONArrays through toJsonValue.
        final int length = java.lang.reflect.Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            jsonArray.put(toJsonValue(java.lang.reflect.Array.get(array, i)));
        }
        return jsonArray;
    }
}
