/*
 * Stores and reads the app's small persistent settings (user session text, current event id and
 * day, per-branch edit times, topic and notification ids, and flags) in one private
 * SharedPreferences file. Each method opens that file again from the given Context, so callers
 * share no state beyond what SharedPreferences itself caches. Setters write through an Editor, and
 * getters return a fixed default when a key is absent.
 */
package com.ralneno.eventee.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class EventeePreferences {

    private static final String TAG = "EventeePreferences";

    /**
     * The key strings, not the constant names, are what gets persisted, so changing any value here
     * leaves earlier saved data stored under the old key.
     */
    private static final String PREFERENCES= "EventeePreferences";
    private static final String PREFERENCE_USER_SESSION= "PREFERENCE_USER_SESSION";
    private static final String PREFERENCE_EVENT_ID= "PREFERENCE_EVENT_ID";
    private static final String PREFERENCE_GCM_SUBSCRIBE_TOPIC= "PREFERENCE_GCM_sUBSCRIBE_TOPIC";
    private static final String PREFERENCE_DATA_EDITED = "PREFERENCE_DATA_EDITED";
    private static final String PREFERENCE_CHAT_MESSAGE = "PREFERENCE_CHAT_MSG";
    private static final String PREFERENCE_EVENT_DAY = "PREFERENCE_EVENT_DAY";
    private static final String PREFERENCE_FCM_FEED = "PREFERENCE_FCM_FEED";
    private static final String PREFERENCE_SHOW_FEEDS = "PREFERENCE_SHOW_FEEDS";
    private static final String PREFERENCE_FCM_MESSAGE = "PREFERENCE_FCM_MESSAGE";
    private static final String PREFERENCE_BEACON_PERM = "PREFERENCE_BEACON_PERM";


    /**
     * The key is the prefix followed by both ids with no separator, so branch 7 and evente 3 read
     * "PREFERENCE_DATA_EDITED73"; returns 0 when nothing was saved for that pair.
     */
    public static long getEventeDataEditedTime(Context context, long branchId, int eventeId) {
        return context.getSharedPreferences(PREFERENCES, 0).getLong(PREFERENCE_DATA_EDITED+branchId+eventeId, 0);
    }

    /**
     * Must build the same concatenated key as the getter; apply() updates the in-memory copy at
     * once and writes to disk in the background.
     */
    public static void setEventeDataEditedTime(Context context, long branchId, int eventeId, long editedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, 0).edit();
        editor.putLong(PREFERENCE_DATA_EDITED+branchId+eventeId, editedTime);
        editor.apply();
    }

    public static void setUserSession(Context context, String userInfo) {
        Log.i(TAG, "setUserInfo()");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, 0).edit();
        editor.putString(PREFERENCE_USER_SESSION, userInfo);
        editor.apply();
    }

    /**
     * Returns an empty string, not null, when no session is stored, including after
     * removeUserSession.
     */
    public static String getUserSession(Context context) {
        String dataText = context.getSharedPreferences(PREFERENCES, 0).getString(PREFERENCE_USER_SESSION, "");
        Log.i(TAG, "getUserInfo()");
        return dataText;
    }

    public static boolean getShowFeeds(Context context) {
        return context.getSharedPreferences(PREFERENCES, 0).getBoolean(PREFERENCE_SHOW_FEEDS, false);
    }

    public static void setShowFeeds(Context context, boolean show) {
        Log.i(TAG, "setUserInfo() : " + show);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, 0).edit();
        editor.putBoolean(PREFERENCE_SHOW_FEEDS, show);
        editor.apply();
    }

    public static void removeUserSession(Context context) {
        context.getSharedPreferences(PREFERENCES, 0).edit().remove(PREFERENCE_USER_SESSION).apply();
    }

    public static void setEventId(Context context, long eventId) {
        context.getSharedPreferences(PREFERENCES, 0).edit().putLong(PREFERENCE_EVENT_ID, eventId).apply();
    }

    /**
     * Returns -1 when no event id is stored or after removeEventId.
     */
    public static long getEventId(Context context) {
        return context.getSharedPreferences(PREFERENCES, 0).getLong(PREFERENCE_EVENT_ID, -1);
    }

    public static void removeEventId(Context context) {
        context.getSharedPreferences(PREFERENCES, 0).edit().remove(PREFERENCE_EVENT_ID).apply();
    }

    public static void setEventDay(Context context,Integer day) {
        // commit() writes synchronously on the calling thread, unlike apply() above, and its
        // success result is ignored; a null day throws NullPointerException when unboxed for
        // putInt.
        context.getSharedPreferences(PREFERENCES, 0).edit().putInt( PREFERENCE_EVENT_DAY, day).commit();
    }
    public static Integer getEventDay(Context context) {
        // -1 marks absence, so a stored -1 also reads back as null; after removeEventDay the
        // default -1 comes back and the method returns null.
        int day =context.getSharedPreferences(PREFERENCES, 0).getInt(PREFERENCE_EVENT_DAY, -1);
        if(day==-1){
            return null;
        }
        return day;
    }

    public static void removeEventDay(Context context) {
        context.getSharedPreferences(PREFERENCES, 0).edit().remove(PREFERENCE_EVENT_DAY).apply();
    }

    public static void setGcmSubscribeTopic(Context context,String topic) {
        context.getSharedPreferences(PREFERENCES, 0).edit().putString( PREFERENCE_GCM_SUBSCRIBE_TOPIC, topic).commit();
    }
    public static String getGcmSubscribeTopic(Context context) {
       // Returns null, not an empty string, when no topic has been saved.
       return context.getSharedPreferences(PREFERENCES, 0).getString(PREFERENCE_GCM_SUBSCRIBE_TOPIC, null);
    }
    public static void removeGcmSubscribeTopic(Context context) {
        context.getSharedPreferences(PREFERENCES, 0).edit().remove(PREFERENCE_GCM_SUBSCRIBE_TOPIC).apply();
    }

    public static void setIsChatMEssage(Context context,boolean chatMessage) {
        context.getSharedPreferences(PREFERENCES, 0).edit().putBoolean( PREFERENCE_CHAT_MESSAGE, chatMessage).commit();
    }
    public static boolean getIsChatMEssage(Context context) {
       return context.getSharedPreferences(PREFERENCES, 0).getBoolean(PREFERENCE_CHAT_MESSAGE, false);
    }

    public static void setFCMFeedId(Context context,long feedId) {
        context.getSharedPreferences(PREFERENCES, 0).edit().putLong( PREFERENCE_FCM_FEED, feedId).commit();
    }

    public static long getFCMFeedId(Context context) {
       // 0 doubles as "no feed id stored", so a saved id of 0 cannot be told apart from none.
       return context.getSharedPreferences(PREFERENCES, 0).getLong(PREFERENCE_FCM_FEED, 0);
    }

    public static void setFCMMessageId(Context context,long messageId) {
        context.getSharedPreferences(PREFERENCES, 0).edit().putLong( PREFERENCE_FCM_MESSAGE, messageId).commit();
    }

    public static long getFCMMessageId(Context context) {
       return context.getSharedPreferences(PREFERENCES, 0).getLong(PREFERENCE_FCM_MESSAGE, 0);
    }

    public static void setAskedBeaconPerm(Context context,boolean asked) {
        context.getSharedPreferences(PREFERENCES, 0).edit().putBoolean( PREFERENCE_BEACON_PERM, asked).commit();
    }

    public static boolean getAskedBeaconPerm(Context context) {
        // Reads false until setAskedBeaconPerm stores a value.
        return context.getSharedPreferences(PREFERENCES, 0).getBoolean( PREFERENCE_BEACON_PERM,false);
    }

}
