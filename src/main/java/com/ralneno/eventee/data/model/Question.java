/*
 * Keeps one lecture question as a Realm row keyed by its numeric id, filled by Gson from the
 * socket message. Each field has a plain getter and setter plus a realmGet$/realmSet$ pair over
 * the same storage, with no logic in any of them. Only created_at and updated_at go through
 * TimestampGsonAdapter. Every other field is read by Gson under its own snake_case name. Primitive
 * fields default to 0 or false when a key is missing, while boxed fields default to null.
 */
package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.QuestionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a live question asked in a lecture's discussion, as the questions socket sends
 * it. Times are epoch milliseconds (UTC), sent as "yyyy-MM-dd HH:mm:ss".
 */
public class Question extends RealmObject implements QuestionRealmProxyInterface {
    /**
     * A primitive long primary key, so a question decoded without an id gets 0. A second object
     * with the same id maps to the same row. Realm does not allow the key to be changed once the
     * object is stored.
     */
    @PrimaryKey
    private long id;
    /**
     * A plain number rather than a Realm link to a lecture object.
     */
    private long lecture_id;
    /**
     * A String here, whereas Review.user_id is a Long, so compare the two types accordingly.
     */
    private String user_id;
    /**
     * A primitive int that is 0 when the key is missing; it is not checked against has_upvoted.
     */
    private int upvotes;
    private String question;
    /**
     * A primitive boolean, so a missing key leaves it false. The same holds for has_upvoted.
     */
    private boolean can_edit;
    /**
     * Boxed, so a row without a time holds null rather than 0.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long created_at;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long updated_at;
    private String username;
    private boolean has_upvoted;

    public Question() {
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getUpvotes() {
        return upvotes;
    }

    public void setUpvotes(int upvotes) {
        this.upvotes = upvotes;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    /**
     * May return null, and assigning the result straight to a primitive long would then throw
     * NullPointerException.
     */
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

    public boolean isHas_upvoted() {
        return has_upvoted;
    }

    public void setHas_upvoted(boolean has_upvoted) {
        this.has_upvoted = has_upvoted;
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

    public String realmGet$user_id() {
        return user_id;
    }

    public void realmSet$user_id(String value) {
        this.user_id = value;
    }

    public int realmGet$upvotes() {
        return upvotes;
    }

    public void realmSet$upvotes(int value) {
        this.upvotes = value;
    }

    public String realmGet$question() {
        return question;
    }

    public void realmSet$question(String value) {
        this.question = value;
    }

    public boolean realmGet$can_edit() {
        return can_edit;
    }

    public void realmSet$can_edit(boolean value) {
        this.can_edit = value;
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

    public boolean realmGet$has_upvoted() {
        // Backs isHas_upvoted/setHas_upvoted, with the same default of false.
        return has_upvoted;
    }

    public void realmSet$has_upvoted(boolean value) {
        this.has_upvoted = value;
    }

}
