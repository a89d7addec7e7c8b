/*
 * Drives the app's EventeeApi against the test server: an email login returns a JWT whose expiry
 * is still ahead, and that token, once stored in the session, authenticates the profile request as
 * a Bearer header; a wrong password or a taken address returns a JSON error body keyed by the
 * field.
 */
package com.ralneno.eventee.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.remote.Response.TokenResponse;
import com.ralneno.eventee.data.remote.body.LoginEmailBody;
import com.ralneno.eventee.data.remote.body.SignupBody;

import io.jsonwebtoken.Jwts;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;

import retrofit2.Response;

/** The app's own REST client, as NetModule builds it, against the stand-in server. */
public class StandInServerClientTest extends AppTestSupport {

    @Test
    public void loginGivesAJwtWithExpiryThatReadsTheProfile() throws Exception {
        EventeeApi api = EventeeApp.appComponent.myApi();

        // A Response wrapper keeps a failed status from being thrown, so the error bodies below
        // can be read.
        Response<TokenResponse> login = api.loginEmail(new LoginEmailBody("demo@example.com", "secret123", 217L)).toBlocking().single();
        String token = login.body().getToken();
        // read as NetModule.checkTokenExpiration reads it: the payload without the signature
        Date expiry = Jwts.parser().parseClaimsJwt(token.substring(0, token.lastIndexOf('.') + 1)).getBody().getExpiration();
        assertTrue(expiry.after(new Date()));

        EventeeApp.appComponent.authUtil().setToken(token);
        Profile me = api.getProfile().toBlocking().single();
        assertEquals("Demo User", me.getName());
        // The server records each request, so the header the client attached can be read back.
        assertEquals("Bearer " + token, server.received("GET", "/api/v1/me").get(0).headers.get("Authorization"));

        // the error bodies LoginViewModel reads
        Response<TokenResponse> wrong = api.loginEmail(new LoginEmailBody("demo@example.com", "wrong", 217L)).toBlocking().single();
        assertTrue(new JSONObject(wrong.errorBody().string()).getString("password").length() > 0);
        Response<TokenResponse> taken = api.signup(new SignupBody("Demo", "demo@example.com", "secret456", "device")).toBlocking().single();
        // The address is the one just logged in with, so signup is refused with one message under
        // email.
        assertEquals(1, new JSONObject(taken.errorBody().string()).getJSONArray("email").length());
    }
}
