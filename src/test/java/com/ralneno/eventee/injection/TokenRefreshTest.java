/*
 * Tests the token check NetModule adds to the API client, with user 21 logged in before each test:
 * a token whose exp has passed is swapped for a new one through a single GET /api/v1/token before
 * the request, and a token the server rejects ends the session and starts LoginActivity.
 */
package com.ralneno.eventee.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.util.session.SessionUtil;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import standin.RestApi;

/** The API client's token check (NetModule): refresh once exp has passed, kick-out when that fails. */
public class TokenRefreshTest extends AppTestSupport {

    private SessionUtil session;

    @Before
    public void setUp() throws Exception {
        session = app().authUtil();
        session.logInUser("Demo User", false, false, false, 21L);
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheRequest() {
        // A negative validity puts exp a minute in the past.
        String expired = RestApi.token(21, -60_000);
        session.setToken(expired);

        assertEquals("Demo User", app().myApi().getProfile().toBlocking().first().getName());

        assertNotEquals(expired, session.getToken());
        assertEquals(1, server.received("GET", "/api/v1/token").size());
    }

    @Test
    public void aTokenTheServerWillNotRefreshLogsTheUserOut() {
        // Signed with another key and expired at the epoch, so the server refuses to refresh it.
        session.setToken(Jwts.builder().setSubject("21").setExpiration(new Date(0))
                .signWith(SignatureAlgorithm.HS256, "not the server's key".getBytes(StandardCharsets.UTF_8))
                .compact());

        try {
            // toBlocking rethrows the request's error as a RuntimeException, which the catch
            // expects.
            app().myApi().getProfile().toBlocking().first();
            fail("the request went through without a session");
        } catch (RuntimeException expected) {
            // 401: the kicked-out user's request carries no token
        }

        assertFalse(session.isUserLogged());
        // The kick-out starts the login screen, which Robolectric records instead of launching.
        Intent launcher = nextStarted();
        assertNotNull(launcher);
        assertEquals("com.ralneno.eventee.ui.login.LoginActivity", launcher.getComponent().getClassName());
    }
}
