package com.cyvazo.sdk.smartlook.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * SDK settings preferences.
 */
public final class c {

    /**
     * Get raw SharedPreferences
     *
     * @return SharedPreferences instance.
     */
    private static SharedPreferences D() {
        // Every setting lives in this one SharedPreferences file, and MODE_PRIVATE keeps it
        // readable only by this app.
        return b.a().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE);
    }

    private static void a(String data, @NonNull String key) {
        // apply() writes to disk in the background but updates the in-memory copy at once, so a
        // read right after sees the new value.
        D().edit().putString(key, data).apply();
    }

    /**
     * An unset key reads as the text NOT_DEFINED, not null, so callers must compare against that
     * marker.
     */
    private static String q(@NonNull String key) {
        return D().getString(key, "NOT_DEFINED");
    }

    /**
     * An unset key reads as null here, so each getter's empty result depends on which reader it
     * uses.
     */
    private static String r(@NonNull String key) {
        return D().getString(key, null);
    }

    private static void a(boolean data, @NonNull String key) {
        D().edit().putBoolean(key, data).apply();
    }

    private static boolean s(@NonNull String key) {
        return D().getBoolean(key, false);
    }

    private static void a(int data, @NonNull String key) {
        D().edit().putInt(key, data).apply();
    }

    /**
     * An unset key reads as -1, so framerate, duration, height and the SDK_W and SDK_H sizes are
     * -1 until stored.
     */
    private static int t(@NonNull String key) {
        return D().getInt(key, -1);
    }

    private static void a(float data, @NonNull String key) {
        D().edit().putFloat(key, data).apply();
    }

    /**
     * An unset key reads as 0, so the bitrate is 0 until a value is stored.
     */
    private static float u(@NonNull String key) {
        return D().getFloat(key, 0);
    }

    // General

    // Key

    public static void a(@NonNull final String value) {
        a(value, "SDK_SETTING_KEY");
    }

    public static String a() {
        return q("SDK_SETTING_KEY");
    }

    // Enabled

    public static void a(final boolean value) {
        a(value, "SDK_SETTING_ENABLED");
    }

    public static boolean b() {
        return s("SDK_SETTING_ENABLED");
    }

    // Project ID

    public static void b(@NonNull final String value) {
        a(value, "SDK_SETTING_PID");
    }

    public static String c() {
        return q("SDK_SETTING_PID");
    }

    // Visitor ID

    public static void c(@NonNull final String value) {
        a(value, "SDK_SETTING_VID");
    }

    /**
     * Unlike the pid, rid and sid getters, an unset visitor id reads as null.
     */
    public static String d() {
        return r("SDK_SETTING_VID");
    }

    // Recording ID

    public static void d(@NonNull final String value) {
        a(value, "SDK_SETTING_RID");
    }

    public static String e() {
        return q("SDK_SETTING_RID");
    }

    // Session ID

    public static void e(@NonNull final String value) {
        a(value, "SDK_SETTING_SID");
    }

    public static String f() {
        return q("SDK_SETTING_SID");
    }

    // Play url

    public static void f(@NonNull final String value) {
        a(value, "SDK_SETTING_PLAY_URL");
    }

    public static String g() {
        return q("SDK_SETTING_PLAY_URL");
    }

    // Host endpoints

    // Video endpoint URL

    public static void g(@NonNull final String value) {
        a(value, "ENDPOINT_VIDEO_URL");
    }

    public static String h() {
        return q("ENDPOINT_VIDEO_URL");
    }

    // Video endpoint enabled state

    public static void b(final boolean value) {
        a(value, "ENDPOINT_VIDEO_ENABLED");
    }

    public static boolean i() {
        return s("ENDPOINT_VIDEO_ENABLED");
    }

    // Events endpoint URL

    public static void h(@NonNull final String value) {
        a(value, "ENDPOINT_EVENTS_URL");
    }

    public static String j() {
        return q("ENDPOINT_EVENTS_URL");
    }

    // Events endpoint enabled state

    public static void c(final boolean value) {
        a(value, "ENDPOINT_EVENTS_ENABLED");
    }

    public static boolean k() {
        return s("ENDPOINT_EVENTS_ENABLED");
    }

    // Screens endpoint URL

    public static void i(@NonNull final String value) {
        a(value, "ENDPOINT_SCREENS_URL");
    }

    public static String l() {
        return q("ENDPOINT_SCREENS_URL");
    }

    // Screens endpoint enabled state

    public static void d(final boolean value) {
        a(value, "ENDPOINT_SCREENS_ENABLED");
    }

    public static boolean m() {
        return s("ENDPOINT_SCREENS_ENABLED");
    }

    // Assets endpoint URL

    public static void j(@NonNull final String value) {
        a(value, "ENDPOINT_ASSETS_URL");
    }

    public static String n() {
        return q("ENDPOINT_ASSETS_URL");
    }

    // Options

    // Cache for options

    public static void a(final int value) {
        a(value, "SDK_OPTION_FRAMERATE");
    }

    public static int o() {
        return t("SDK_OPTION_FRAMERATE");
    }

    public static void b(final int value) {
        a(value, "SDK_OPTION_DURATION");
    }

    public static int p() {
        return t("SDK_OPTION_DURATION");
    }

    public static void c(final int value) {
        a(value, "SDK_OPTION_HEIGHT");
    }

    public static int q() {
        return t("SDK_OPTION_HEIGHT");
    }

    // Store group

    public static void k(@NonNull final String value) {
        a(value, "STORE_GROUP");
    }

    public static String r() {
        return r("STORE_GROUP");
    }

    // Bit rate

    public static void a(final float value) {
        a(value, "SDK_OPTION_BITRATE");
    }

    public static float s() {
        return u("SDK_OPTION_BITRATE");
    }

    // Identify

    // Custom id for user identification

    public static void l(@NonNull final String value) {
        a(value, "SESSION_CUSTOM_USER_ID");
    }

    public static String t() {
        return r("SESSION_CUSTOM_USER_ID");
    }

    // Custom props for user identification

    public static void m(final String value) {
        // This setter has no @NonNull. putString with null removes the key, after which u()
        // returns null.
        a(value, "SESSION_CUSTOM_USER_PROPS");
    }

    public static String u() {
        return r("SESSION_CUSTOM_USER_PROPS");
    }

    // Set, if identify is already done.

    public static void e(final boolean value) {
        a(value, "IDENTIFY_ALREADY_DONE");
    }

    public static boolean v() {
        return s("IDENTIFY_ALREADY_DONE");
    }

    // Screens list

    public static void n(@NonNull final String value) {
        a(value, "DATA_SCREENS_LIST");
    }

    public static String w() {
        return r("DATA_SCREENS_LIST");
    }

    // Global event props

    public static void o(@NonNull final String value) {
        a(value, "ANALYTICS_GLOBAL_PROPS");
    }

    public static String x() {
        return r("ANALYTICS_GLOBAL_PROPS");
    }

    // Global event immutable props

    public static void p(@NonNull final String value) {
        a(value, "ANALYTICS_GLOBAL_IMMUTABLE_PROPS");
    }

    public static String y() {
        return r("ANALYTICS_GLOBAL_IMMUTABLE_PROPS");
    }

    // Clear global event props and immutable props

    public static void z() {
        // Unlike the setters above, commit() writes synchronously before returning, and both keys
        // are removed in one edit.
        D().edit()
                .remove("ANALYTICS_GLOBAL_PROPS")
                .remove("ANALYTICS_GLOBAL_IMMUTABLE_PROPS")
                .commit();
    }

    public static void f(final boolean value) {
        a(value, "SDK_EXPERIMENTAL");
    }

    public static boolean A() {
        return s("SDK_EXPERIMENTAL");
    }

    public static void d(final int value) {
        a(value, "SDK_W");
    }

    public static int B() {
        return t("SDK_W");
    }

    public static void e(final int value) {
        a(value, "SDK_H");
    }

    public static int C() {
        return t("SDK_H");
    }
}
