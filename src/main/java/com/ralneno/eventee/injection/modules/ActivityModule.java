/*
 * Supplies objects tied to the AppCompatActivity given to its constructor: the activity itself
 * under the ActivityContext qualifier, its support fragment manager, and an ActivityNavigator
 * around it. All three are PerActivity, so each component instance creates them once and reuses
 * them.
 */
package com.ralneno.eventee.injection.modules;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.ralneno.eventee.injection.qualifier.ActivityContext;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.navigator.ActivityNavigator;
import com.ralneno.eventee.ui.base.navigator.Navigator;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Activity provideActivityContext() {
        return mActivity;
    }

    /**
     * The support manager is looked up on first request and then reused for the life of the
     * component.
     */
    @Provides
    @PerActivity
    FragmentManager provideFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    @Provides
    @PerActivity
    Navigator provideNavigator() {
        return new ActivityNavigator(mActivity);
    }
}
