/*
 * Keeps one lecture review as a Realm row. Gson fills it from the server, or the seven-argument
 * constructor builds it for a review written on the device. That constructor stamps created_at and
 * updated_at with the same current instant. getUpdated_atDate turns updated_at back into a Joda
 * DateTime through DateUtil. All other members are plain accessors and realmGet$/realmSet$ pairs
 * over the same fields, with no checks.
 */
package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.ReviewRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Realm model for a user's review of a lecture. A review written offline keeps offline set until
 * the next sync uploads it. Times are epoch milliseconds (UTC), sent as "yyyy-MM-dd HH:mm:ss".
 */
public class Review extends RealmObject implements ReviewRealmProxyInterface {
    /**
     * The primary key. The seven-argument constructor leaves it at 0, so a new review needs its id
     * set before it is stored alongside another new one. Realm does not allow the key to change
     * after saving.
     */
    @PrimaryKey
    private long id;
    private long lecture_id;
    /**
     * A Long here, whereas Question.user_id is a String.
     */
    private Long user_id;
    private String comment;
    /**
     * Neither the constructor nor setStars checks the range, so any int is stored.
     */
    private int stars;
    /**
     * Boxed, so a row decoded without this key holds null.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long created_at;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long updated_at;
    private String username;
    private String userphoto;
    private String OS;
    private String device;
    /**
     * A primitive boolean that starts false; the constructor does not set it.
     */
    private boolean offline;

    public Review() {
    }

    /**
     * A new review written now by the given user.
     */
    public Review(long lectureId, int stars, String comment, Long userId, String username, String os,
            String device) {
        this.lecture_id = lectureId;
        this.stars = stars;
        this.comment = comment;
        this.user_id = userId;
        this.username = username;
        this.OS = os;
        this.device = device;
        // Epoch milliseconds do not depend on the time zone, so the UTC zone only fixes the
        // DateTime's zone, not the number stored.
        this.created_at = DateTime.now(DateTimeZone.UTC).getMillis();
        // The same value is copied, so a new review's getUpdated_atDate gives its creation time
        // until updated_at is changed.
        this.updated_at = this.created_at;
    }

    public DateTime getUpdated_atDate() {
        // Passes the boxed value to DateUtil as it is, including null for a row decoded without
        // updated_at.
        return DateUtil.parseTimestamp(updated_at);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLecture_id() {
        return lecture_id;
    }

    public void setLecture_id(long lecture_id) {
        this.lecture_id = lecture_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public Long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /*
    Accessors named as Realm's bytecode transformer names them (the proxy interface).
     */
    public long realmGet$id() {
        // Reads and writes the same field as getId/setId, and the same holds for every pair below.
        return id;
    }

    public void realmSet$id(long value) {
        this.id = value;
    }

    public long realmGet$lecture_id() {
        return lecture_id;
    }

    public void realmSet$lecture_id(long value) {
        this.lecture_id = value;
    }

    public Long realmGet$user_id() {
        return user_id;
    }

    public void realmSet$user_id(Long value) {
        this.user_id = value;
    }

    public String realmGet$comment() {
        return comment;
    }

    public void realmSet$comment(String value) {
        this.comment = value;
    }

    public int realmGet$stars() {
        return stars;
    }

    public void realmSet$stars(int value) {
        this.stars = value;
    }

    public Long realmGet$created_at() {
        return created_at;
    }

    public void realmSet$created_at(Long value) {
        this.created_at = value;
    }

    public Long realmGet$updated_at() {
        return updated_at;
    }

    public void realmSet$updated_at(Long value) {
        this.updated_at = value;
    }

    public String realmGet$username() {
        return username;
    }

    public void realmSet$username(String value) {
        this.username = value;
    }

    public String realmGet$userphoto() {
        return userphoto;
    }

    public void realmSet$userphoto(String value) {
        this.userphoto = value;
    }

    public String realmGet$OS() {
        return OS;
    }

    public void realmSet$OS(String value) {
        this.OS = value;
    }

    public String realmGet$device() {
        return device;
    }

    public void realmSet$device(String value) {
        this.device = value;
    }

    public boolean realmGet$offline() {
        return offline;
    }

    public void realmSet$offline(boolean value) {
        this.offline = value;
    }

}
