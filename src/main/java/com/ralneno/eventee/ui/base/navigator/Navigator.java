package com.ralneno.eventee.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Starts and finishes activities for a view model. A Parcelable argument travels as the extra
 * "_args", which the started screens read with getParcelableExtra("_args").
 */
public interface Navigator {

    void finishActivity();

    void startActivity(Intent intent);

    void startActivity(Class<? extends Activity> activityClass);

    void startActivity(Class<? extends Activity> activityClass, Parcelable args);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivityForResult(Class<? extends Activity> activityClass, int requestCode);

    void startActivityForResult(Class<? extends Activity> activityClass, int requestCode, Parcelable args);
}
