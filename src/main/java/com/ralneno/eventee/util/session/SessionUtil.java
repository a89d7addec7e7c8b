/*
 * Keeps the user's session as one UserSession object. The constructor loads it once from
 * preferences as JSON, and each persisting setter writes it back as JSON through saveUserSession.
 * Login, logout, the setters and the getters all work on that single in-memory object. A user
 * counts as logged in only while the token is non-null. Because isBusiness is the constant true,
 * the event id is fixed and choosing or leaving an event does nothing.
 */
package com.ralneno.eventee.util.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.util.EventeePreferences;
import com.ralneno.eventee.util.Logcat;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@PerApplication
public class SessionUtil {

    /**
     * Constant true, so every isBusiness check below takes the business branch.
     */
    private static final boolean isBusiness = true;
    private static final boolean isEnterprise = false;
    /**
     * Held only in memory and not part of UserSession, so it starts at true again whenever a new
     * SessionUtil is built.
     */
    private boolean shouldScroll = true;


    /**
     * Replaced by a fresh object on logout, so any field not set again afterwards returns to its
     * UserSession default.
     */
    private UserSession userSession;
    private Context mAppContext;

    @Inject
    public SessionUtil(Context appContext) {
        Logcat.d("session construct");
        mAppContext = appContext;

        String sessionString = EventeePreferences.getUserSession(mAppContext);
        userSession = (new Gson()).fromJson(sessionString, UserSession.class);

        // Gson returns null for a null JSON string, so when nothing is stored a blank session is
        // used instead; the other methods dereference userSession without checking it.
        if (userSession == null) {
            userSession = new UserSession();
        }
    }

    /**
     * Only the token decides login state, so logInUser alone does not make this true until
     * setToken stores a non-null token.
     */
    public boolean isUserLogged() {
        return userSession.getToken() != null;
    }

    public void setToken(String token) {
        userSession.setToken(token);
        saveUserSession();
    }

    /**
     * Overwrites the identity fields on the current session and resets the selected day to 0,
     * leaving the token, event and other fields as they were, then persists the session.
     */
    public void logInUser(String username, boolean isFbSession, boolean isTwSession, boolean isAnonymSession, Long id) {

        userSession.setUsername(username);
        userSession.setFacebookSession(isFbSession);
        userSession.setAnonymousSession(isAnonymSession);
        userSession.setUserId(id);
        userSession.selectedDay = 0;
        saveUserSession();

    }

    /**
     * Replacing the object clears every field, including the token, so isUserLogged becomes false;
     * the log line prints what was written back.
     */
    public void logOutUser() {
        userSession = new UserSession();


        saveUserSession();
        Logcat.d(EventeePreferences.getUserSession(mAppContext));

    }

    /**
     * Same as logOutUser, except that the event id is carried over into the new blank session.
     */
    public void logOutAnonymUser() {
        Long event = userSession != null ? userSession.getEventId() : null;
        userSession = new UserSession();
        userSession.setEventId(event);
        saveUserSession();
        Logcat.d(EventeePreferences.getUserSession(mAppContext));
    }

    private void saveUserSession() {
        String sessionString = (new Gson()).toJson(userSession);
        EventeePreferences.setUserSession(mAppContext, sessionString);
    }

    public String getUsername() {
        return userSession.getUsername();
    }

    /**
     * Same result as reading the token directly, since isUserLogged is itself a non-null token
     * test.
     */
    public String getToken() {
        return isUserLogged() ? userSession.getToken() : null;
    }

    public boolean hasDiscussionHash() {
        return !(getDiscussionHash() == null);
    }

    public String getDiscussionHash() {

        return userSession.getHash();
    }

    public void setDiscussionHash(String hash) {
        userSession.setHash(hash);
        saveUserSession();
    }

    /**
     * With isBusiness true this returns 217 on every call; the session lookup and the -1 fallback
     * are reached only if that constant changes.
     */
    public Long getEventId() {

        if (isBusiness()) {
            return 217L;
        }

        if (userSession != null) {
            return userSession.getEventId();
        } else {
            return -1l;
        }
    }

    public void chooseEvent(long id) {
        if (isBusiness()) {
            return;
        }
    }


    public void setRole(String role) {
        userSession.setRole(role);
        saveUserSession();
    }

    public String getRole() {
        return userSession.getRole();
    }

    public Boolean getNetworking() {
        return userSession.getNetworking();
    }

    /**
     * Not persisted: the value lives only in this instance's session and is absent from what a new
     * SessionUtil loads from preferences.
     */
    public void setNetworking(Boolean networking) {
        userSession.setNetworking(networking);
    }

    /**
     * Returns at once in business mode. Otherwise it clears the nickname through the setter, which
     * also marks it as set, so isNicknameSet then reports false because the nickname is null.
     */
    public void leaveEvent() {

        if (isBusiness()) {
            return;
        }
        userSession.eventId = null;
        userSession.setDiscussionNickname(null);
        saveUserSession();

    }

    public boolean isTodaySelected(EventInfo info) {
        if (info == null) return false;

        // Event day and today keep their wall-clock fields and are only relabelled as UTC, so the
        // check compares calendar days. Example: an event starting on day D at 18:00 with
        // selectedDay 2 gives D+2 at 00:00, which is true only when the device's date is D+2.
        DateTime eventDay = info.getStart()
                .withZoneRetainFields(DateTimeZone.UTC)
                .withTimeAtStartOfDay()
                .plusDays(getSelectedDay());

        // Today keeps the device's wall-clock fields and is relabelled as UTC, the same way as the
        // event day, so both are compared as local dates.
        DateTime today = DateTime.now()
                .withZoneRetainFields(DateTimeZone.UTC)
                .withTimeAtStartOfDay();

        return eventDay.isEqual(today);
    }


    public boolean isFacebookSession() {
        return isUserLogged() && userSession.isFacebookSession();
    }

    public boolean isTwitterSession() {
        return isUserLogged() && userSession.isTwitterSession();
    }

    public boolean isAnonymous() {
        return isUserLogged() && userSession.isAnonymous();
    }

    /**
     * Always true while isBusiness is the constant true.
     */
    public boolean isEventChosen() {
        return isBusiness() || userSession.eventId != null;
    }

    public int getSelectedDay() {
        return userSession.selectedDay;
    }

    /**
     * Day offset from the event start that isTodaySelected uses; 0 means the first day.
     */
    public void setSelectedDay(int selectedDay) {
        userSession.selectedDay = selectedDay;
        saveUserSession();
    }

    public Long getLastClickedLecture() {
        return userSession.lastClickedLecture;
    }

    public void setLastClickedLecture(Long lastClickedLecture) {
        userSession.lastClickedLecture = lastClickedLecture;
        saveUserSession();
    }

    public Long getUserId() {
        return userSession != null ? userSession.getUserId() : null;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public boolean isShouldScroll() {
        return shouldScroll;
    }

    public void setShouldScroll(boolean shouldScroll) {
        Logcat.d("setting scroll to " + shouldScroll);

        this.shouldScroll = shouldScroll;
    }

    /**
     * Requires both that a nickname was assigned at some point and that it is non-empty, so a null
     * or empty nickname counts as not set.
     */
    public boolean isNicknameSet() {
        return userSession.isNicknameSet() && !TextUtils.isEmpty(userSession.getDiscussionNickname());
    }

    public String getDiscussionNickname() {
        return userSession.getDiscussionNickname();
    }

    public void setDiscussionNickname(String discussionNickname) {
        userSession.setDiscussionNickname(discussionNickname);
        saveUserSession();
    }

    /**
     * Re-reads the stored session if userSession is null before changing the flag, then persists.
     */
    public void setShowFeeds(boolean shouldShowFeeds) {

        if (userSession == null) {
            userSession = (new Gson()).fromJson(EventeePreferences.getUserSession(mAppContext), UserSession.class);
        }

        userSession.setShouldShowFeeds(shouldShowFeeds);
        saveUserSession();
    }

    public boolean shoudShowFeeds() {

        if (userSession == null) {
            userSession = (new Gson()).fromJson(EventeePreferences.getUserSession(mAppContext), UserSession.class);
        }

        return userSession.isShouldShowFeeds();
    }

    public boolean isSupportBeaconStatistic() {
        return userSession.isSupportBeaconStatistic();
    }

    public void setSupportBeaconStatistic(boolean supportBeaconStatistic) {
        this.userSession.setSupportBeaconStatistic(supportBeaconStatistic);
        saveUserSession();
    }
}
