/*
 * Contract between the profile screen and its view model. The View only needs to show a message.
 * The ViewModel exposes the loaded Profile, has checks the screen uses to show or hide fields,
 * click handlers for the link rows, and a readable country name.
 */
package com.ralneno.eventee.ui.profile.detail;

import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

public interface ProfileMvvm extends MvvmView {

	interface View extends MvvmView {
        void showMessage(String message);
    }

	interface ViewModel extends MvvmViewModel<View> {
		/**
		 * Reloads the profile, so callers should read getUser and the has checks only after
		 * calling it.
		 */
		void update();
        Profile getUser();

        boolean userCheck();

        boolean hasCompany();

        boolean hasPosition();

        boolean hasBio();

        boolean hasFacebook();

        boolean hasTwitter();

        boolean hasLinkedIn();

        boolean hasPhone();

        boolean hasEmail();

        boolean hasWeb();

        boolean hasCountry();

        boolean hasLanguage();

        void onFacebookLayoutClick();

        void onLinkedinLayoutClick();

        void onTwitterLayoutClick();

        void onWebLayoutClick();

        String getCountry();
    }
}
