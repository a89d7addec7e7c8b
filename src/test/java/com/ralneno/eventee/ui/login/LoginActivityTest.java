/*
 * Drives LoginActivity from each way in and checks where it leads. A stored token logs in behind
 * the loading view. With no token, or with "is_logout", the form shows. E-mail login, sign-up and
 * password reset are checked on the device first and then sent to the test server, whose refusals
 * appear on screen. Successful logins (by token, e-mail, sign-up, anonymous, Facebook, or a deep
 * link with a token and PIN) join event 217 and start MainActivity with the "OPEN_ON_DAY" extra
 * while the login screen finishes. Each launch replaces the activity and binding fields, so later
 * assertions read the newest screen.
 */
package com.ralneno.eventee.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityLoginNewBinding;
import com.ralneno.eventee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The launcher: auto-login, e-mail login, sign-up, forgotten password, anonymous, Facebook, deep link. */
public class LoginActivityTest extends AppTestSupport {

    private LoginActivity activity;
    private ActivityLoginNewBinding binding;

    private void launch(Intent intent) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent);
        activity = controller.setup().get();
        binding = binding(activity);
    }

    private void launchForm() {
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The visible content layout marks the form as ready; without a stored token this is the
        // state the screen settles in.
        waitUntil("the login form", () -> binding.contentLayout.getVisibility() == View.VISIBLE);
    }

    private void assertMainStarted() {
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), className(main));
        assertTrue(main.getBooleanExtra("OPEN_ON_DAY", false));
        // The login screen finishes after handing over to MainActivity; waiting for that keeps
        // later checks from running before the hand-over is done.
        waitUntil("the login screen to finish", activity::isFinishing);
    }

    private String text() {
        return visibleText(binding.getRoot());
    }

    @Test
    public void storedTokenLogsInAndJoinsTheEvent() {
        storeToken(21);
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Right after setup the loading view is up while the stored token is used, before any form
        // is shown.
        assertEquals(View.VISIBLE, binding.loadingLayout.getVisibility());
        assertMainStarted();
        // One profile request and one join: the stored token is checked, and then event 217 is
        // joined.
        assertEquals(1, server.received("GET", "/v1/me").size());
        assertEquals(1, server.received("POST", "/v2/event/217/join").size());
    }

    @Test
    public void formWithoutTokenAndAfterLogout() {
        launchForm();
        assertTrue(text().contains("Log in"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        storeToken(21);
        // With "is_logout" the stored token is not used, so no profile request is made;
        // "unknown_err" makes the form show the generic error.
        launch(new Intent(activity, LoginActivity.class).putExtra("is_logout", true).putExtra("unknown_err", true));
        waitUntil("the error message", () -> text().contains(activity.getString(R.string.global_error_unknown)));
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        assertTrue(server.received("GET", "/v1/me").isEmpty());
    }

    @Test
    public void emailLoginValidatesThenLogsIn() {
        launchForm();
        binding.loginBtn.performClick();
        assertEquals(activity.getString(R.string.login_error_email), binding.loginEmailLayout.getError());
        assertEquals(activity.getString(R.string.login_error_password), binding.loginPassLayout.getError());

        binding.emailEt.setText("demo@example");
        binding.passEt.setText("secret123");
        // The password error from the empty attempt is cleared by hand, so the null check below
        // shows that the second attempt set no error for a valid password.
        binding.loginPassLayout.setError(null);
        binding.loginBtn.performClick();
        assertEquals(activity.getString(R.string.login_error_email), binding.loginEmailLayout.getError());
        assertNull(binding.loginPassLayout.getError());
        // The malformed address stops the attempt on the device, so no login post reaches the
        // server.
        assertTrue(server.received("POST", "/v1/login").isEmpty());

        binding.emailEt.setText("demo@example.com");
        binding.passEt.setText("wrong");
        binding.loginBtn.performClick();
        waitUntil("the server's refusal", () -> text().contains("These credentials do not match our records."));
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());

        binding.passEt.setText("secret123");
        binding.loginBtn.performClick();
        assertMainStarted();
        List<StandInServer.Request> logins = server.received("POST", "/v1/login");
        // Index 1, because the wrong-password attempt is at index 0.
        assertEquals("demo@example.com", logins.get(1).json().getAsJsonObject().get("email").getAsString());
        assertEquals(1, server.received("POST", "/v2/event/217/join").size());
    }

    @Test
    public void refusedJoinAfterLoginReturnsToTheForm() {
        // Locking event 217 behind a PIN makes the join after a good login fail with HTTP 403.
        server.store().event(217).addProperty("locked", true);
        server.store().event(217).addProperty("_pin", "9999");
        launchForm();
        binding.emailEt.setText("demo@example.com");
        binding.passEt.setText("secret123");
        binding.loginBtn.performClick();
        // The join's answer arrives on a background thread; the message must still reach the screen.
        waitUntil("the refusal", () -> text().contains("HTTP 403"));
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
        // The screen stays on the form instead of starting MainActivity and finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUpAndBackToLogin() {
        launchForm();
        binding.createLayout.performClick();
        assertEquals(View.VISIBLE, binding.variantSignup.getVisibility());
        assertEquals(View.GONE, binding.variantLogin.getVisibility());
        binding.signupBtn.performClick();
        assertEquals(activity.getString(R.string.login_error_username), binding.signupUserLayout.getError());
        // Back from the sign-up variant returns to the login variant instead of closing the
        // activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, binding.variantLogin.getVisibility());
        assertFalse(activity.isFinishing());

        binding.createLayout.performClick();
        binding.signupUsernameEt.setText("New Person");
        binding.signupEmailEt.setText("demo@example.com");
        binding.signupPassEt.setText("pass1234");
        binding.signupBtn.performClick();
        waitUntil("the taken e-mail", () -> text().contains("The email has already been taken."));

        binding.signupEmailEt.setText("new@example.com");
        binding.signupBtn.performClick();
        assertMainStarted();
        // Index 1, because the attempt with the taken e-mail is at index 0.
        assertEquals("New Person", server.received("POST", "/v1/register").get(1).json()
                .getAsJsonObject().get("name").getAsString());
        // The username stored after sign-up is the name that was sent to the server.
        assertEquals("New Person", EventeeApp.appComponent.authUtil().getUsername());
    }

    @Test
    public void forgottenPassword() {
        launchForm();
        binding.forgotTw.performClick();
        assertEquals(View.VISIBLE, binding.variantForgotPass.getVisibility());
        binding.forgotEmailEt.setText("nobody");
        binding.forgotBtn.performClick();
        // The forgot-password field shows the same e-mail error string as the login form.
        assertEquals(activity.getString(R.string.login_error_email), binding.forgotPassLayout.getError());

        binding.forgotEmailEt.setText("demo@example.com");
        binding.forgotBtn.performClick();
        waitUntil("the confirmation", () -> text().contains(activity.getString(R.string.reset_dialog_title_success)));
        assertEquals("demo@example.com", server.received("PUT", "/v1/reset/send").get(0).json()
                .getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void anonymousLoginAfterItsDialog() {
        launchForm();
        ShadowActivity shadow = shadowOf(activity);
        // Menu item 1 opens the anonymous login's dialog; clickMenuItem returns true when the
        // activity handled the click.
        assertTrue(shadow.clickMenuItem(1));
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only confirming the dialog's positive button starts the anonymous login.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertMainStarted();
        assertEquals(1, server.received("POST", "/v1/login/anonymous").size());
        assertTrue(EventeeApp.appComponent.authUtil().isAnonymous());

        // The next start logs the same user in again, still as anonymous.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // This relaunch uses the token stored by the anonymous login, and no form is filled in.
        assertMainStarted();
        assertTrue(EventeeApp.appComponent.authUtil().isAnonymous());
    }

    @Test
    public void facebookLoginGoesOnFromTheSdkCallback() throws Exception {
        launchForm();
        binding.facebookLoginBtn.performClick();
        // The Facebook button starts FacebookActivity for a result; Robolectric records it without
        // running it, so the SDK's answer is built by hand below.
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", className(awaitStarted()));

        // What FacebookActivity answers after the user allowed the app: the request with a token.
        Parcelable request = facebook.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token-7", FacebookSdk.getApplicationId(), "1007",
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // LoginClient.Result.createTokenResult is not public, so it is reached through reflection
        // and made accessible before the call.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        // Delivering RESULT_OK with that data lets the SDK's callback run as after a real
        // approval; the app then posts the Facebook token, checked below.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, data);

        assertMainStarted();
        assertEquals("fb-token-7", server.received("POST", "/v1/login/facebook").get(0).json()
                .getAsJsonObject().get("access_token").getAsString());
        assertTrue(EventeeApp.appComponent.authUtil().isFacebookSession());
    }

    @Test
    public void deepLinkLogsInAndJoinsWithItsPin() {
        String token = standin.RestApi.token(21, 3_600_000);
        // The link separates its parameters with "?" rather than "&"; the conference id, token and
        // PIN are still read from it, since the join for event 217 carries PIN 4321 and the stored
        // token is the one in the link.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://link.example/join?conference_id=217?token=" + token + "?pin_code=4321")));
        assertMainStarted();
        assertEquals("4321", server.received("POST", "/v2/event/217/join").get(0).json()
                .getAsJsonObject().get("pin").getAsString());
        assertEquals(token, EventeeApp.appComponent.authUtil().getToken());
    }
}
