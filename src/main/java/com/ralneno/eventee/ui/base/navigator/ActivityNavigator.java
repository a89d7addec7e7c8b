package com.ralneno.eventee.ui.base.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

/**
 * Navigator that starts everything from one activity, so results come back to that activity's
 * onActivityResult with the request code as given.
 */
public class ActivityNavigator implements Navigator {

    private static final String EXTRA_ARGS = "_args";

    private final AppCompatActivity activity;

    public ActivityNavigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(activity, activityClass));
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass, Parcelable args) {
        startActivity(argsIntent(activityClass, args));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activityClass, int requestCode) {
        startActivityForResult(new Intent(activity, activityClass), requestCode);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activityClass, int requestCode, Parcelable args) {
        startActivityForResult(argsIntent(activityClass, args), requestCode);
    }

    private Intent argsIntent(Class<? extends Activity> activityClass, Parcelable args) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(EXTRA_ARGS, args);
        return intent;
    }
}
