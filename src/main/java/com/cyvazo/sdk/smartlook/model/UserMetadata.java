/*
 * Collects device, OS, app and user details once, at construction, and InitModel sends it as the
 * device properties of the user check request. The public userAgent is also copied into InitModel
 * and RecordingRequest bodies.
 */
package com.cyvazo.sdk.smartlook.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cyvazo.sdk.smartlook.settings.AppContext;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class UserMetadata {

    private static final String SDK_VERSION = "0.1";

    private String platform = "Android";
    private String sdk_version = SDK_VERSION;
    private String device;
    private String os_version;
    private String os;
    public String userAgent;
    private String fingerprint;
    private String userid;
    private String timezone;
    private String bundle_id;
    private int app_version_code;
    private String app_version_name;

    public UserMetadata() {
        obtainStaticDeviceData();
    }

    /**
     * Reads everything synchronously: Build constants, the http.agent system property, the stored
     * custom user id and the app's package info, which needs the application context.
     */
    private void obtainStaticDeviceData() {
        device = Build.MANUFACTURER + " " + Build.MODEL;
        os_version = Build.VERSION.RELEASE;
        // Takes the name of the public field of Build.VERSION_CODES at the position in getFields()
        // equal to SDK_INT, then appends the number; for SDK_INT 28 it is that field's name
        // followed by " 28".
        os = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName() + " " + Build.VERSION.SDK_INT;
        userAgent = System.getProperty("http.agent");
        fingerprint = Build.FINGERPRINT;
        userid = SdkPreferences.getCustomUserId();

        setTimeZone();

        bundle_id = AppContext.getContext().getPackageName();
        // If the package lookup fails, app_version_code stays 0 and app_version_name stays null.
        try {
            PackageManager pm = AppContext.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(bundle_id, PackageManager.GET_META_DATA);
            app_version_code = pi.versionCode;
            app_version_name = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    /**
     * The Calendar only supplies the current instant; SimpleDateFormat formats it in the device's
     * default zone, so timezone holds that zone's short name, such as CET.
     */
    private void setTimeZone() {
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentTime = mCalendar.getTime();
        timezone = new SimpleDateFormat("z", Locale.getDefault()).format(currentTime);
    }

    @Override
    public String toString() {
        return "UserMetadata{" +
                "platform='" + platform + '\'' +
                ", sdk_version='" + sdk_version + '\'' +
                ", device='" + device + '\'' +
                ", os_version='" + os_version + '\'' +
                ", os='" + os + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", userid='" + userid + '\'' +
                ", timezone='" + timezone + '\'' +
                '}';
    }
}
