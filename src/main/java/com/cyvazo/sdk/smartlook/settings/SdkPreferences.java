/*
 * Keeps the SDK's settings in the app-private SharedPreferences file "SMART_LOOK_SDK", reached
 * through the context AppContext holds, so AppContext.setContext must have run before any call
 * here. Each public setter and getter pairs with one fixed key and goes through the typed private
 * write and read helpers. A missing key reads as that helper's default rather than failing. Writes
 * are applied in the background, except in clearGlobalProps, which commits. InitResponseApplier
 * writes the endpoint, option and id values taken from server responses.
 */
package com.cyvazo.sdk.smartlook.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * SDK settings preferences.
 */
public final class SdkPreferences {

    /**
     * Get raw SharedPreferences
     *
     * @return SharedPreferences instance.
     */
    private static SharedPreferences preferences() {
        // Looked up on each call rather than held in a field. If the context was never set,
        // getContext returns null and this line throws NullPointerException.
        return AppContext.getContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE);
    }

    private static void write(String data, @NonNull String key) {
        // apply() updates the in-memory map at once and saves to disk in the background, so a read
        // right after sees the new value, but a process kill before the save can lose it.
        preferences().edit().putString(key, data).apply();
    }

    private static String readString(@NonNull String key) {
        // A missing key reads as the text "NOT_DEFINED", so getters built on this one return that
        // marker, not null, before their value is first stored.
        return preferences().getString(key, "NOT_DEFINED");
    }

    private static String readStringOrNull(@NonNull String key) {
        // A missing key reads as null.
        return preferences().getString(key, null);
    }

    private static void write(boolean data, @NonNull String key) {
        preferences().edit().putBoolean(key, data).apply();
    }

    private static boolean readBoolean(@NonNull String key) {
        // A missing key reads as false, so each flag here is off until it is written.
        return preferences().getBoolean(key, false);
    }

    private static void write(int data, @NonNull String key) {
        preferences().edit().putInt(key, data).apply();
    }

    private static int readInt(@NonNull String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from no value.
        return preferences().getInt(key, -1);
    }

    private static void write(float data, @NonNull String key) {
        preferences().edit().putFloat(key, data).apply();
    }

    private static float readFloat(@NonNull String key) {
        // A missing key reads as 0.
        return preferences().getFloat(key, 0);
    }

    // General

    // Key

    public static void setSdkKey(@NonNull final String value) {
        write(value, "SDK_SETTING_KEY");
    }

    public static String getSdkKey() {
        // Returns "NOT_DEFINED" until setSdkKey has stored a key.
        return readString("SDK_SETTING_KEY");
    }

    // Enabled

    public static void setEnabled(final boolean value) {
        write(value, "SDK_SETTING_ENABLED");
    }

    public static boolean isEnabled() {
        // False until a value is stored, as applyCheckResponse does with the response's isOk
        // result.
        return readBoolean("SDK_SETTING_ENABLED");
    }

    // Project ID

    public static void setPid(@NonNull final String value) {
        write(value, "SDK_SETTING_PID");
    }

    public static String getPid() {
        return readString("SDK_SETTING_PID");
    }

    // Visitor ID

    public static void setVid(@NonNull final String value) {
        write(value, "SDK_SETTING_VID");
    }

    public static String getVid() {
        // Unlike getPid, this uses the null default, so a visitor id that was never stored comes
        // back as null rather than "NOT_DEFINED".
        return readStringOrNull("SDK_SETTING_VID");
    }

    // Recording ID

    public static void setRid(@NonNull final String value) {
        // Written together with the session id and play URL by
        // InitResponseApplier.applyInitResponse.
        write(value, "SDK_SETTING_RID");
    }

    public static String getRid() {
        return readString("SDK_SETTING_RID");
    }

    // Session ID

    public static void setSid(@NonNull final String value) {
        write(value, "SDK_SETTING_SID");
    }

    public static String getSid() {
        return readString("SDK_SETTING_SID");
    }

    // Play url

    public static void setPlayUrl(@NonNull final String value) {
        write(value, "SDK_SETTING_PLAY_URL");
    }

    public static String getPlayUrl() {
        return readString("SDK_SETTING_PLAY_URL");
    }

    // Host endpoints

    // Video endpoint URL

    public static void setVideoEndpointUrl(@NonNull final String value) {
        write(value, "ENDPOINT_VIDEO_URL");
    }

    public static String getVideoEndpointUrl() {
        return readString("ENDPOINT_VIDEO_URL");
    }

    // Video endpoint enabled state

    public static void setVideoEndpointEnabled(final boolean value) {
        write(value, "ENDPOINT_VIDEO_ENABLED");
    }

    public static boolean isVideoEndpointEnabled() {
        // Stays false if check responses carry no recording block, since the applier writes it
        // only inside that branch.
        return readBoolean("ENDPOINT_VIDEO_ENABLED");
    }

    // Events endpoint URL

    public static void setEventsEndpointUrl(@NonNull final String value) {
        write(value, "ENDPOINT_EVENTS_URL");
    }

    public static String getEventsEndpointUrl() {
        return readString("ENDPOINT_EVENTS_URL");
    }

    // Events endpoint enabled state

    public static void setEventsEndpointEnabled(final boolean value) {
        write(value, "ENDPOINT_EVENTS_ENABLED");
    }

    public static boolean isEventsEndpointEnabled() {
        return readBoolean("ENDPOINT_EVENTS_ENABLED");
    }

    // Screens endpoint URL

    public static void setScreensEndpointUrl(@NonNull final String value) {
        write(value, "ENDPOINT_SCREENS_URL");
    }

    public static String getScreensEndpointUrl() {
        return readString("ENDPOINT_SCREENS_URL");
    }

    // Screens endpoint enabled state

    public static void setScreensEndpointEnabled(final boolean value) {
        write(value, "ENDPOINT_SCREENS_ENABLED");
    }

    public static boolean isScreensEndpointEnabled() {
        return readBoolean("ENDPOINT_SCREENS_ENABLED");
    }

    // Assets endpoint URL

    public static void setAssetsEndpointUrl(@NonNull final String value) {
        write(value, "ENDPOINT_ASSETS_URL");
    }

    public static String getAssetsEndpointUrl() {
        return readString("ENDPOINT_ASSETS_URL");
    }

    // Options

    // Cache for options

    public static void setFramerate(final int value) {
        // Framerate, duration and target height are ints read with the -1 default, so each returns
        // -1 until a check response with an options block stores it.
        write(value, "SDK_OPTION_FRAMERATE");
    }

    public static int getFramerate() {
        return readInt("SDK_OPTION_FRAMERATE");
    }

    public static void setMaxRecordDuration(final int value) {
        write(value, "SDK_OPTION_DURATION");
    }

    public static int getMaxRecordDuration() {
        return readInt("SDK_OPTION_DURATION");
    }

    public static void setTargetHeight(final int value) {
        write(value, "SDK_OPTION_HEIGHT");
    }

    public static int getTargetHeight() {
        return readInt("SDK_OPTION_HEIGHT");
    }

    // Store group

    public static void setStoreGroup(@NonNull final String value) {
        write(value, "STORE_GROUP");
    }

    public static String getStoreGroup() {
        // Null, not "NOT_DEFINED", while unset.
        return readStringOrNull("STORE_GROUP");
    }

    // Bit rate

    public static void setBitrate(final float value) {
        write(value, "SDK_OPTION_BITRATE");
    }

    public static float getBitrate() {
        // Returns 0 while unset, because readFloat defaults to 0.
        return readFloat("SDK_OPTION_BITRATE");
    }

    // Identify

    // Custom id for user identification

    public static void setCustomUserId(@NonNull final String value) {
        write(value, "SESSION_CUSTOM_USER_ID");
    }

    public static String getCustomUserId() {
        // Null while unset.
        return readStringOrNull("SESSION_CUSTOM_USER_ID");
    }

    // Custom props for user identification

    public static void setCustomUserProps(final String value) {
        // This setter has no @NonNull. putString with null removes the key, after which
        // getCustomUserProps() returns null.
        write(value, "SESSION_CUSTOM_USER_PROPS");
    }

    public static String getCustomUserProps() {
        return readStringOrNull("SESSION_CUSTOM_USER_PROPS");
    }

    // Set, if identify is already done.

    public static void setIdentifyDone(final boolean value) {
        write(value, "IDENTIFY_ALREADY_DONE");
    }

    public static boolean isIdentifyDone() {
        return readBoolean("IDENTIFY_ALREADY_DONE");
    }

    // Screens list

    public static void setScreensList(@NonNull final String value) {
        // Holds the screenshot names as Gson JSON text. applyCheckResponse writes it only for a
        // non-null list, so an earlier list stays when a response omits it.
        write(value, "DATA_SCREENS_LIST");
    }

    public static String getScreensList() {
        return readStringOrNull("DATA_SCREENS_LIST");
    }

    // Global event props

    public static void setGlobalProps(@NonNull final String value) {
        write(value, "ANALYTICS_GLOBAL_PROPS");
    }

    public static String getGlobalProps() {
        // Null before setGlobalProps and again after clearGlobalProps.
        return readStringOrNull("ANALYTICS_GLOBAL_PROPS");
    }

    // Global event immutable props

    public static void setGlobalImmutableProps(@NonNull final String value) {
        write(value, "ANALYTICS_GLOBAL_IMMUTABLE_PROPS");
    }

    public static String getGlobalImmutableProps() {
        return readStringOrNull("ANALYTICS_GLOBAL_IMMUTABLE_PROPS");
    }

    // Clear global event props and immutable props

    public static void clearGlobalProps() {
        // Both keys go in one edit, and commit() writes synchronously, so both getters return null
        // as soon as this returns.
        preferences().edit()
                .remove("ANALYTICS_GLOBAL_PROPS")
                .remove("ANALYTICS_GLOBAL_IMMUTABLE_PROPS")
                .commit();
    }

    public static void setExperimental(final boolean value) {
        write(value, "SDK_EXPERIMENTAL");
    }

    public static boolean isExperimental() {
        // False while unset.
        return readBoolean("SDK_EXPERIMENTAL");
    }

    public static void setW(final int value) {
        // Stored under "SDK_W", and getW returns -1 until it is written; setH and getH do the same
        // under "SDK_H".
        write(value, "SDK_W");
    }

    public static int getW() {
        return readInt("SDK_W");
    }

    public static void setH(final int value) {
        write(value, "SDK_H");
    }

    public static int getH() {
        return readInt("SDK_H");
    }
}
