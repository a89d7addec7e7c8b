package com.cyvazo.sdk.smartlook.settings;

import com.cyvazo.sdk.smartlook.c.c;

/**
 * The SDK's stored settings under their readable names. They live in one preferences file,
 * kept by {@link c}; each member here reads or writes its key there.
 */
public final class SdkPreferences {

    public static String getSdkKey() {
        return c.a();
    }

    public static void setSdkKey(String key) {
        c.a(key);
    }

    public static String getVid() {
        return c.d();
    }

    public static String getCustomUserId() {
        return c.t();
    }

    public static String getCustomUserProps() {
        return c.u();
    }

    public static boolean isIdentifyDone() {
        return c.v();
    }

    public static void setIdentifyDone(boolean done) {
        c.e(done);
    }

    public static String getGlobalProps() {
        return c.x();
    }

    public static void setGlobalProps(String props) {
        c.o(props);
    }

    public static String getGlobalImmutableProps() {
        return c.y();
    }

    public static void setGlobalImmutableProps(String props) {
        c.p(props);
    }

    public static void clearGlobalProps() {
        c.z();
    }

    public static boolean isExperimental() {
        return c.A();
    }

    /** Target video height from the check reply's options; -1 until one arrived. */
    public static int getTargetHeight() {
        return c.q();
    }

    public static int getW() {
        return c.B();
    }

    public static void setW(int width) {
        c.d(width);
    }

    public static int getH() {
        return c.C();
    }

    public static void setH(int height) {
        c.e(height);
    }
}
