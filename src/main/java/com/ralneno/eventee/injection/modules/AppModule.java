/*
 * Supplies application-wide objects derived from the Application given to the constructor: the
 * Application as the AppContext, its Resources, a Realm configuration, Realm instances and a
 * SessionUtil.
 */
package com.ralneno.eventee.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.injection.qualifier.AppContext;
import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@dagger.Module
public class AppModule {

    private final Application mApp;

    public AppModule(Application app) {
        mApp = app;
    }

    @Provides
    @PerApplication
    @AppContext
    Context provideAppContext() {
        return mApp;
    }

    @Provides
    @PerApplication
    Resources provideResources() {
        return mApp.getResources();
    }

    @Provides
    @PerApplication
    static RealmConfiguration provideRealmConfiguration(@AppContext Context context) {
        Realm.init(context);
        return new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    /**
     * Unscoped, so each injection calls Realm.getInstance again; each instance counts as an open
     * reference that the receiver is expected to close.
     */
    @Provides
    static Realm provideRealm(RealmConfiguration configuration) {
        return Realm.getInstance(configuration);
    }

    @Provides
    @PerApplication
    static SessionUtil provideAuthUtil(@AppContext Context context) {
        return new SessionUtil(context);
    }
}
