/*
 * Data holder for the session that SessionUtil converts to and from JSON with Gson. SessionUtil
 * reads and writes several public fields directly rather than through accessors. The constructors
 * prefill only some fields, and every other field keeps its declared default.
 */
package com.ralneno.eventee.util.session;

public class UserSession {

    /**
     * Gson uses field names as JSON keys by default, so renaming a field here makes its previously
     * stored value load as the default instead.
     */
    private String username;
    private String token;
    private Long userId;

    public Long eventId;
    private String hash;
    private Boolean networking;
    private String role;
    /**
     * Set to true by setDiscussionNickname even when the nickname passed is null. It records that
     * a nickname was assigned, not that one exists, and nothing on this object sets it back to
     * false.
     */
    private boolean nicknameSet = false;
    private String discussionNickname;

    /**
     * Index of the chosen event day, counted from the event start; SessionUtil resets it to 0 on
     * login.
     */
    public int selectedDay;
    public Long lastClickedLecture;
    public boolean shouldShowFeeds = false;

    private boolean isAnonymousSession = false;
    private boolean mIsTwitterSession = false;
    private boolean isFacebookSession = false;

    private boolean supportBeaconStatistic = false;

    /**
     * SessionUtil uses this constructor for a blank session. Gson also uses a no-argument
     * constructor when one exists, so the field defaults apply to keys missing from the stored
     * JSON.
     */
    public UserSession() {
    }

    public UserSession(String nick, String token) {
        this.username = nick;
        this.token = token;
    }

    public UserSession(String nick, String token, boolean isFacebookSession) {
        this.username = nick;
        this.token = token;
        this.isFacebookSession = isFacebookSession;
    }

    public UserSession(String nick, String token, boolean isFbSession, boolean isAnonymSession, Long id) {
        this.username = nick;
        this.token = token;
        this.isFacebookSession = isFbSession;
        this.userId = id;
        this.isAnonymousSession = isAnonymSession;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isNicknameSet() {
        return nicknameSet;
    }

    public String getDiscussionNickname() {
        return discussionNickname;
    }

    public void setDiscussionNickname(String discussionNickname) {
        this.nicknameSet = true;
        this.discussionNickname = discussionNickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public boolean isFacebookSession() {
        return isFacebookSession;
    }

    public boolean isTwitterSession() {
        return mIsTwitterSession;
    }

    public void setFacebookSession(boolean facebookSession) {
        isFacebookSession = facebookSession;
    }

    public boolean isAnonymous() {
        return isAnonymousSession;
    }

    public void setAnonymousSession(boolean anonymousSession) {
        isAnonymousSession = anonymousSession;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getRole() {
        return role;

    }

    public void setRole(String role) {
        this.role = role;
    }

    public Boolean getNetworking() {
        return networking;
    }

    public void setNetworking(Boolean networking) {
        this.networking = networking;
    }

    public boolean isShouldShowFeeds() {
        return shouldShowFeeds;
    }

    public void setShouldShowFeeds(boolean shouldShowFeeds) {
        this.shouldShowFeeds = shouldShowFeeds;
    }

    public boolean isSupportBeaconStatistic() {
        return supportBeaconStatistic;
    }

    public void setSupportBeaconStatistic(boolean supportBeaconStatistic) {
        this.supportBeaconStatistic = supportBeaconStatistic;
    }
}
