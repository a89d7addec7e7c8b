/*
 * Drives the login screen: it validates form fields, calls the remote API for email, Facebook,
 * anonymous or signup login, then stores the returned token and profile before moving on. Every
 * login path follows the same chain: get a token, fetch the profile, replace the stored profile,
 * call logInUser, run afterLoginProcess, then startActivity on success or returnToLogin on
 * failure. afterLoginProcess joins the chosen event when there is one, sending any pin taken from
 * a deep link. Network work runs on the io scheduler and results are observed on the main thread,
 * where the view is updated.
 */
package com.ralneno.eventee.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.ProfilePictureView;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.body.JoinBody;
import com.ralneno.eventee.data.remote.body.LoginAnonymBody;
import com.ralneno.eventee.data.remote.body.LoginEmailBody;
import com.ralneno.eventee.data.remote.body.LoginFacebookBody;
import com.ralneno.eventee.data.remote.body.ResetPasswordBody;
import com.ralneno.eventee.data.remote.body.SignupBody;
import com.ralneno.eventee.injection.qualifier.AppContext;
import com.ralneno.eventee.injection.scopes.PerActivity;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel;
import com.ralneno.eventee.ui.event.EventSelectActivity;
import com.ralneno.eventee.ui.main.MainActivity;
import com.ralneno.eventee.util.DeviceUtils;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.NetworkUtils;
import com.ralneno.eventee.util.ResourceUtil;
import com.ralneno.eventee.util.session.SessionUtil;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class LoginViewModel extends BaseViewModel<LoginMvvm.View> implements LoginMvvm.ViewModel {

    /**
     * Injected collaborators, assigned once in the constructor and shared by all login flows.
     */
    Context context;
    Resources resources;
    SessionUtil sessionUtil;
    EventeeApi api;
    EventeeRepo repo;

    /**
     * Starts true; this class only reads and writes it through isLogin and setLogin.
     */
    boolean login = true;

    /**
     * Form values pushed in by the screen through the setters and read by the validators and
     * request bodies.
     */
    String loginEmail;
    String loginPassword;

    String signupUsername;
    String signupEmail;
    String signupPassword;

    String forgotEmail;

    /**
     * Created in onFacebookLogin; until then it is null and onActivityResult forwards nothing.
     */
    CallbackManager mCallbackManager;

    /**
     * Stays empty unless a deep link supplied pin_code; afterLoginProcess sends it in the
     * join-event body.
     */
    String deeplinkPin = "";


    @Inject
    public LoginViewModel(@AppContext Context context, EventeeApi api, EventeeRepo repo, SessionUtil sessionUtil,
                          Resources resources) {
        this.context = context;

        this.resources = resources;
        this.api = api;
        this.repo = repo;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only after a Facebook login has started, since that is the only
        // place the callback manager is created.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Observable autologin() {
        // With a saved session, the profile is refreshed and the event join is repeated without
        // asking for credentials. Otherwise the caller gets an error stream.
        if (sessionUtil.isUserLogged()) {
            Logcat.d("user is logged");
            return downloadProfile()
                    .subscribeOn(Schedulers.io())
                    .flatMap(o -> afterLoginProcess());
        }
        return Observable.error(new Throwable("autologin failed"));
    }

    @Override
    public void handleDeeplink(PendingDynamicLinkData deeplink) {
        // Decodes the link and splits it on "?", then splits each segment on "=". For example, the
        // segment "conference_id=42" chooses event 42. Segments whose key matches none of the
        // three cases are ignored, including the part before the first "?".
        String[] arguments = Uri.decode(deeplink.getLink().toString()).split("\\?");
        for (String argument : arguments) {
            String[] keyValue = argument.split("=");
            switch (keyValue[0]) {
                case "conference_id":
                    sessionUtil.chooseEvent(Long.parseLong(keyValue[1]));
                    break;
                case "token":
                    sessionUtil.setToken(keyValue[1]);
                    break;
                case "pin_code":
                    deeplinkPin = keyValue[1];
                    break;
            }
        }
    }

    @Override
    public void clearUserSession() {
        // Logs the failed autologin to analytics and logcat before dropping the stored session.
        Answers.getInstance().logCustom(new CustomEvent("logout in login - autologin failed"));
        Logcat.e("logout in login - autologin failed");
        sessionUtil.logOutUser();
    }

    @Override
    public void onEmailLogin() {

        // Validation reports its own field errors, so an invalid form just stops here with no
        // request sent.
        if (!validateEmailLogin())
            return;

        DeviceUtils.hideKeyboard((Activity) getView());
        // The currently chosen event id is sent with the credentials.
        LoginEmailBody body = new LoginEmailBody(loginEmail, loginPassword, sessionUtil.getEventId());

        getView().showLoadingView(true);

        subscribe(
                api.loginEmail(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(response -> {
                            // Only a 200 response yields a token; setToken runs before getProfile
                            // is called, so the session holds the new token when the profile
                            // request is made.
                            if (response.code() == 200) {
                                sessionUtil.setToken(response.body().getToken());
                                return api.getProfile();
                            } else {
                                String errorMessage = "";
                                try {
                                    JSONObject error = new JSONObject(response.errorBody().string());
                                    Logcat.d(error.toString());
                                    // The message comes from the "password" field of the JSON
                                    // error body. If the body can't be read or parsed, or has no
                                    // such field, the catch substitutes the generic unknown-error
                                    // string.
                                    if (!TextUtils.isEmpty(error.getString("password"))) {
                                        errorMessage = error.getString("password");
                                    }
                                } catch (JSONException | IOException e) {
                                    errorMessage = resources.getString(R.string.global_error_unknown);
                                }
                                Logcat.d(errorMessage);
                                // The message travels as the exception text, which
                                // returnToLogin(Throwable) later shows to the user.
                                return Observable.error(new Exception(errorMessage));
                            }
                        })
                        .flatMap(profile -> {
                            // Clears previously stored Profile entries before saving the fetched
                            // one. The flags passed to logInUser mark the session as Facebook,
                            // Twitter and anonymous in that order, matching downloadProfile; email
                            // login sets all three false.
                            repo.delete(Profile.class);
                            sessionUtil.logInUser(profile.getName(), false, false, false, profile.getId());
                            repo.createOrUpdate(profile);
                            return afterLoginProcess();
                        })
                        .subscribe(
                                o -> startActivity(),
                                o -> returnToLogin((Throwable) o)
                        )
        );
    }

    @Override
    public void onFacebookLogin() {

        DeviceUtils.hideKeyboard((Activity) getView());
        getView().showLoadingView(true);

        // Kept in a field so onActivityResult can route the Facebook result into the callback
        // registered below.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The Facebook access token is exchanged with the API for this app's own
                        // session token.
                        LoginFacebookBody body = new LoginFacebookBody(loginResult.getAccessToken().getToken());
                        subscribe(
                                api.loginViaFacebook(body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .flatMap(loginResponse -> {
                                            sessionUtil.setToken(loginResponse.getToken());
                                            return api.getProfile();
                                        })
                                        .flatMap(profile -> {
                                            // The first flag is true here, marking the session as
                                            // a Facebook session.
                                            sessionUtil.logInUser(profile.getName(), true, false, false, profile.getId());
                                            repo.delete(Profile.class);
                                            repo.createOrUpdate(profile);
                                            return afterLoginProcess();
                                        })
                                        .subscribe(
                                                o -> startActivity(),
                                                o -> returnToLogin(ResourceUtil.getString(R.string.login_error_title_login))
                                        )
                        );
                    }

                    @Override
                    public void onCancel() {
                        Log.i(ProfilePictureView.TAG, "onCancel() called");
                        returnToLogin(ResourceUtil.getString(R.string.login_error_title_login));
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.i(ProfilePictureView.TAG, "onError(), exception = " + exception.getMessage());
                        returnToLogin(ResourceUtil.getString(R.string.login_error_title_login));
                    }
                });
        // Registration must happen before this call, because the login result comes back through
        // onActivityResult into the callback above.
        LoginManager.getInstance().logInWithReadPermissions((LoginActivity) getView(), Arrays.asList("public_profile", "user_friends", "email"));
    }

    @Override
    public void onAnonymLogin() {
        DeviceUtils.hideKeyboard((Activity) getView());
        // Nothing is sent until the user confirms in the dialog; cancel only dismisses it.
        new AlertDialog.Builder((LoginActivity) getView())
                .setMessage(ResourceUtil.getString(R.string.login_dialog_description_anon))
                .setPositiveButton(R.string.global_ok, (dialogInterface, i) -> {
                    getView().showLoadingView(true);
                    // The device id serves as the anonymous identity sent to the API.
                    String deviceId = DeviceUtils.getDeviceId(getContext());
                    LoginAnonymBody body = new LoginAnonymBody(deviceId);
                    subscribe(
                            api.loginAnonym(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(loginResponse -> {
                                        sessionUtil.setToken(loginResponse.getToken());
                                        return api.getProfile();
                                    })
                                    .flatMap(profile -> {
                                        repo.delete(Profile.class);
                                        // The third flag is true, marking the session as
                                        // anonymous.
                                        sessionUtil.logInUser(profile.getName(), false, false, true, profile.getId());
                                        repo.createOrUpdate(profile);
                                        return afterLoginProcess();
                                    })
                                    .subscribe(
                                            o -> startActivity(),
                                            o -> returnToLogin(ResourceUtil.getString(R.string.login_error_title_login))
                                    )
                    );
                })
                .setNegativeButton(R.string.global_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    @Override
    public void onSignup() {

        // All three signup fields must pass; every failing field is reported.
        if (!validateSignup())
            return;

        DeviceUtils.hideKeyboard((Activity) getView());

        // The device id is sent along with the signup details.
        String deviceId = DeviceUtils.getDeviceId(getContext());
        SignupBody body = new SignupBody(signupUsername, signupEmail, signupPassword, deviceId);

        getView().showLoadingView(true);

        subscribe(
                api.signup(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(response -> {
                            if (response.code() == 200) {
                                sessionUtil.setToken(response.body().getToken());
                                return api.getProfile();
                            } else {
                                String errorMessage = "";
                                try {
                                    JSONObject error = new JSONObject(response.errorBody().string());
                                    Logcat.d(error.toString());
                                    if (!TextUtils.isEmpty(error.getString("email"))) {
                                        // Strips quotes and square brackets from the "email"
                                        // error, so a value like ["Email taken"] is shown as Email
                                        // taken.
                                        errorMessage = error.getString("email").replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "");
                                    }
                                } catch (JSONException | IOException e) {
                                    errorMessage = ResourceUtil.getString(R.string.global_error_unknown);
                                }
                                Logcat.d(errorMessage);
                                return Observable.error(new Exception(errorMessage));
                            }
                        })
                        .flatMap(profile -> {
                            repo.delete(Profile.class);
                            sessionUtil.logInUser(profile.getName(), false, false, false, profile.getId());
                            repo.createOrUpdate(profile);
                            return afterLoginProcess();
                        })
                        .subscribe(
                                o -> startActivity(),
                                o -> returnToLogin((Throwable) o)
                        )
        );
    }

    @Override
    public void resetPassword() {

        if (!validateForgotPass())
            return;

        DeviceUtils.hideKeyboard((Activity) getContext());
        // No loading view is shown here; success and failure each just show a message.
        subscribe(api.resetPassword(new ResetPasswordBody(forgotEmail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> getView().showMessage(ResourceUtil.getString(R.string.reset_dialog_title_success)),
                        e -> {
                            e.printStackTrace();
                            getView().showMessage(ResourceUtil.getString(R.string.reset_error_title));
                        }
                ));
    }

    /**
     * Emits a single value when the post-login work is done. Only the signal matters; the value
     * itself is ignored by startActivity.
     */
    private Observable afterLoginProcess() {
        Logcat.d("start after login process");
        // Without a chosen event, or when offline, the join step is skipped and the chain
        // completes at once.
        if (sessionUtil.isEventChosen()) {
            Logcat.d("event choosen");
            if (NetworkUtils.isDeviceOnline()) {
                // The join body carries the device name, OS version, a fixed code, the deep-link
                // pin and the Firebase messaging token.
                JoinBody body = new JoinBody(DeviceUtils.getDeviceName(), DeviceUtils.getVersionOs(), "a", deeplinkPin, FirebaseInstanceId.getInstance().getToken());
                return api.joinEvent(sessionUtil.getEventId(), body)
                        .flatMap(response -> {
                            // The role and networking values from the join response are stored in
                            // the session for later screens.
                            sessionUtil.setRole(response.getRole());
                            sessionUtil.setNetworking(response.getNetworking());

                            // Subscribes to a per-event push topic: event 42 gives "event_42".
                            FirebaseMessaging.getInstance().subscribeToTopic("event_" + sessionUtil.getEventId());
                            return Observable.just(1);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                return Observable.just(1);
            }
        } else {
            return Observable.just(1);
        }
    }

    /**
     * Prepares MainActivity launch (go to EventSelectActivity if necessary).
     */
    public void startActivity() {
        // Either branch finishes the login screen so it is not left on the back stack.
        // MainActivity is asked to open on the day view.
        if (sessionUtil.isEventChosen()) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("OPEN_ON_DAY", true);
            navigator.get().startActivity(intent);
            navigator.get().finishActivity();
        } else {
            navigator.get().startActivity(EventSelectActivity.class);
            navigator.get().finishActivity();
        }
    }

    /**
     * Reverts back to Login screen, showing fail message and re-enables button so user can try again.
     *
     * @param e fail info..
     */
    public void returnToLogin(Throwable e) {
        // Prepares a looper on the calling thread if it has none, then posts the UI update to the
        // main looper.
        if (Looper.myLooper() == null)
            Looper.prepare();
        e.printStackTrace();
        // After the 500 ms delay the view may already be detached, so the null check stops updates
        // to a gone screen. showContentView restores the form so the user can retry.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getView() != null) {
                getView().showMessage(e.getMessage());
                getView().showContentView(true);
            }
        }, 500);
    }

    /**
     * Reverts back to Login screen, showing fail message and re-enables button so user can try again.
     *
     * @param s fail text..
     */
    public void returnToLogin(String s) {
        if (Looper.myLooper() == null)
            Looper.prepare();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (getView() != null) {
                getView().showMessage(s);
                getView().showContentView(true);
            }
        }, 500);
    }

    /**
     * Refreshes the stored profile while keeping the session's existing Facebook, Twitter and
     * anonymous flags. It is used by autologin.
     */
    public Observable downloadProfile() {
        return api.getProfile()
                .flatMap(profile -> {
                    repo.delete(Profile.class);
                    sessionUtil.logInUser(profile.getName(), sessionUtil.isFacebookSession(), sessionUtil.isTwitterSession(), sessionUtil.isAnonymous(), profile.getId());
                    repo.createOrUpdate(profile);
                    return Observable.just(1);
                });
    }

    /**
     * Checks every field without stopping early, so all invalid fields are flagged at once. The
     * email must be non-empty and match the platform's email pattern.
     */
    public boolean validateEmailLogin() {
        boolean validated = true;
        if (!(!TextUtils.isEmpty(loginEmail) && Patterns.EMAIL_ADDRESS.matcher(loginEmail).matches())) {
            getView().showValidationError(LoginActivity.ValidationError.LOGIN_EMAIL);
            validated = false;
        }
        if (TextUtils.isEmpty(loginPassword)) {
            getView().showValidationError(LoginActivity.ValidationError.LOGIN_PASS);
            validated = false;
        }
        return validated;
    }

    /**
     * Same approach as email login: email format, then password, then username, with each failure
     * reported separately.
     */
    public boolean validateSignup() {
        boolean validated = true;
        if (!(!TextUtils.isEmpty(signupEmail) && Patterns.EMAIL_ADDRESS.matcher(signupEmail).matches())) {
            getView().showValidationError(LoginActivity.ValidationError.SIGNUP_EMAIL);
            validated = false;
        }
        if (TextUtils.isEmpty(signupPassword)) {
            getView().showValidationError(LoginActivity.ValidationError.SIGNUP_PASS);
            validated = false;
        }
        if (TextUtils.isEmpty(signupUsername)) {
            getView().showValidationError(LoginActivity.ValidationError.SIGNUP_USER);
            validated = false;
        }
        return validated;
    }

    /**
     * Only the email is checked; a failure is shown against the FORGOT_PASS field.
     */
    public boolean validateForgotPass() {
        boolean validated = true;
        if (!(!TextUtils.isEmpty(forgotEmail) && Patterns.EMAIL_ADDRESS.matcher(forgotEmail).matches())) {
            getView().showValidationError(LoginActivity.ValidationError.FORGOT_PASS);
            validated = false;
        }
        return validated;
    }

    @Override
    public boolean isEventChoosen() {
        return sessionUtil.isEventChosen();
    }

    @Override
    public String getActivityTitle() {
        // The title is read through the application's resources rather than the injected Resources
        // instance.
        return EventeeApp.getRes().getString(R.string.login_title);
    }

    //region Getters & Setters
    /*
    ********************************************************  !Getters & Setters! *********************************************************************
     */
    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getSignupUsername() {
        return signupUsername;
    }

    public void setSignupUsername(String signupUsername) {
        this.signupUsername = signupUsername;
    }

    public String getSignupEmail() {
        return signupEmail;
    }

    public void setSignupEmail(String signupEmail) {
        this.signupEmail = signupEmail;
    }

    public String getSignupPassword() {
        return signupPassword;
    }

    public void setSignupPassword(String signupPassword) {
        this.signupPassword = signupPassword;
    }

    public String getForgotEmail() {
        return forgotEmail;
    }

    public void setForgotEmail(String forgotEmail) {
        this.forgotEmail = forgotEmail;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
    //endregion

    class LoginException extends Throwable {

        String errorMsg = null;

        public LoginException(String errorMessage) {
            this.errorMsg = errorMessage;
        }
    }
}
