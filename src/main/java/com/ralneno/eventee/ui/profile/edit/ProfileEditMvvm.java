/*
 * Defines the contract between the profile edit screen and its view model. View offers dialogs,
 * errors, activity launching and the three username fields; ViewModel offers loading, display
 * values, photo state and saving.
 */
package com.ralneno.eventee.ui.profile.edit;

import android.content.Intent;
import android.net.Uri;

import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import rx.Observable;

public interface ProfileEditMvvm extends MvvmView {
    interface View extends MvvmView {
        void showUploadingDialog();
        /**
         * Same signature as Activity.startActivityForResult, so the activity meets it without
         * extra code; pickPhoto calls it.
         */
        void startActivityForResult(Intent intent, int codePickImageGallery);
        String getFacebookUsername();
        String getTwitterUsername();
        String getLinkedinUsername();
        void showError();
        void setUsernameError();
    }

    interface ViewModel extends MvvmViewModel<View> {
        void update();
        Profile getUser();
        boolean userCheck();
        boolean hasCountry();
        String getCountry();
        String getFacebook();
        String getTwitter();
        String getLinkedin();
        /**
         * Raw type; the value emitted depends on whether the device is online.
         */
        Observable saveUserInfo();
        void pickPhoto();
        Uri getPhotoUri();
        void setPhotoUri(Uri photoUri);
    }
}
