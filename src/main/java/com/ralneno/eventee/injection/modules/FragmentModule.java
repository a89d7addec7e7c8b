package com.ralneno.eventee.injection.modules;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.ralneno.eventee.injection.scopes.PerFragment;
import com.ralneno.eventee.ui.base.navigator.ActivityNavigator;
import com.ralneno.eventee.ui.base.navigator.Navigator;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @PerFragment
    FragmentManager provideChildFragmentManager() {
        return mFragment.getChildFragmentManager();
    }

    /**
     * Navigates from the hosting activity, not the fragment, so results of
     * startActivityForResult reach the activity's onActivityResult with the request code as given.
     * The activity is looked up on first use, when the fragment is attached.
     */
    @Provides
    @PerFragment
    Navigator provideNavigator() {
        return new ActivityNavigator((AppCompatActivity) mFragment.getActivity());
    }
}
