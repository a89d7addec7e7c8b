/*
 * Defines the two-sided contract for the login screen. The View side only receives display
 * commands: validation errors, messages, loading and content toggles, and a variant switch. The
 * ViewModel side holds the form fields, runs each login mode, applies deep links and takes
 * activity results from the screen.
 */
package com.ralneno.eventee.ui.login;

import android.content.Intent;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.ralneno.eventee.ui.base.view.MvvmView;
import com.ralneno.eventee.ui.base.viewmodel.MvvmViewModel;

import rx.Observable;

public interface LoginMvvm extends MvvmView {

    interface View extends MvvmView {

        void showValidationError(LoginActivity.ValidationError field);

        void showMessage(String m);

        void showLoadingView(boolean show);

        void showContentView(boolean show);

        void toggleVariant(LoginActivity.Variant variant);

    }
    interface ViewModel extends MvvmViewModel<LoginMvvm.View> {

        String getActivityTitle();

        /**
         * Lets the screen pass activity results back so a login flow that started an external
         * screen can finish.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        String getLoginEmail();

        void setLoginEmail(String loginEmail);

        String getLoginPassword();

        void setLoginPassword(String loginPassword);

        String getSignupUsername();

        void setSignupUsername(String signupUsername);

        String getSignupEmail();

        void setSignupEmail(String signupEmail);

        String getSignupPassword();

        void setSignupPassword(String signupPassword);

        String getForgotEmail();

        void setForgotEmail(String forgotEmail);

        boolean isLogin();

        void setLogin(boolean login);

        /**
         * Returns an untyped stream that errors when no saved session can be restored.
         */
        Observable autologin();

        void clearUserSession();

        boolean isEventChoosen();

        void onEmailLogin();

        void onFacebookLogin();

        void onAnonymLogin();

        void onSignup();

        void resetPassword();

        void handleDeeplink(PendingDynamicLinkData deeplink);
    }


}
