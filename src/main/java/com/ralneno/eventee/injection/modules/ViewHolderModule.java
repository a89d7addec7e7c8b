/*
 * Gives each ViewHolder's injector the activity it sits in, that activity's support
 * FragmentManager, and an ActivityNavigator over it, all taken from the View passed to the
 * constructor.
 */
package com.ralneno.eventee.injection.modules;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralneno.eventee.injection.qualifier.ActivityContext;
import com.ralneno.eventee.injection.scopes.PerViewHolder;
import com.ralneno.eventee.ui.base.navigator.ActivityNavigator;
import com.ralneno.eventee.ui.base.navigator.Navigator;

import dagger.Provides;

/**
 * Module which provides dependencies of the ViewHolder.
 * Injector for this module should be initialised for each ViewHolder instance.
 */
@dagger.Module
public class ViewHolderModule {

	private final AppCompatActivity activity;

	public ViewHolderModule(View view) {
		// The cast needs the view's context to be an AppCompatActivity itself; a wrapping context
		// such as a ContextThemeWrapper would throw ClassCastException here.
		activity = (AppCompatActivity) view.getContext();
	}

	@Provides
	@PerViewHolder
	@ActivityContext
	Context provideActivityContext() {
		return activity;
	}

	@Provides
	@PerViewHolder
	FragmentManager provideFragmentManager() {
		// Returns the activity's own support fragment manager, not a child fragment's.
		return activity.getSupportFragmentManager();
	}

	@Provides
	@PerViewHolder
	Navigator provideNavigator() {
		// Under @PerViewHolder, one navigator is created per ViewHolder component and reused
		// within it.
		return new ActivityNavigator(activity);
	}
}
