package com.ralneno.eventee;

import android.app.Application;
import android.content.res.Resources;

import com.crashlytics.android.answers.Answers;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralneno.eventee.injection.components.AppComponent;
import com.ralneno.eventee.injection.components.DaggerAppComponent;
import com.ralneno.eventee.injection.modules.AppModule;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

/**
 * The application: holds the app-wide Dagger component and starts the libraries the app uses.
 */
public class EventeeApp extends Application {

    private static EventeeApp instance;

    /**
     * The app-wide component, built in onCreate. Activities, fragments and services build their
     * own components on it.
     */
    public static AppComponent appComponent;

    public static EventeeApp getInstance() {
        return instance;
    }

    public static Resources getRes() {
        return instance.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // First, because static initializers (DateUtil) read it.
        instance = this;

        Fabric.with(this, new Answers());
        Timber.plant(new Timber.DebugTree());
        Fresco.initialize(this);

        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }
}
