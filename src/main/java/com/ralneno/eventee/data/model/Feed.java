package com.ralneno.eventee.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.ralneno.eventee.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a news feed post the organiser sent. rank is the user's own rating (1 up, -1
 * down, 0 none); positive and negative count all users' ratings. A rank given offline keeps
 * offline set until the next sync uploads it. created_at is epoch milliseconds (UTC), sent as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class Feed extends RealmObject {
    @PrimaryKey
    private Long id;
    private String title;
    /**
     * HTML text of the post.
     */
    private String text;
    private String photo;
    @JsonAdapter(TimestampGsonAdapter.class)
    private Long created_at;
    private int rank;
    private int positive;
    private int negative;
    private boolean interacted;
    private boolean offline;

    public Feed() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPositive() {
        return positive;
    }

    public void setPositive(int positive) {
        this.positive = positive;
    }

    public int getNegative() {
        return negative;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }

    public boolean isInteracted() {
        return interacted;
    }

    public void setInteracted(boolean interacted) {
        this.interacted = interacted;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

}
