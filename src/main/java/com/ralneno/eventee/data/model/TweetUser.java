/*
 * Stores one tweet from the event account's timeline as a Realm object. createTweet copies a
 * twitter4j Status into a new instance: its id, creation time, author names and avatar, the first
 * attached media URL and the text. The plain getters and setters and the realmGet$/realmSet$ pairs
 * read and write the same seven fields. twitterId is the primary key, so Realm keeps at most one
 * stored object for each status id.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.TweetUserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import twitter4j.MediaEntity;
import twitter4j.Status;

/**
 * Realm model for one tweet of the event's Twitter account timeline. createdAt is epoch milliseconds.
 */
public class TweetUser extends RealmObject implements TweetUserRealmProxyInterface {
    /**
     * Epoch milliseconds of the status; 0 when the status has no creation date.
     */
    private long createdAt;
    @PrimaryKey
    private long twitterId;
    private String screenname;
    private String profileImageUrl;
    private String photoUrl;
    private String username;
    private String text;

    public TweetUser() {
    }

    /**
     * Takes the fields shown in the list from a twitter4j status; photoUrl is the first attached
     * photo, if any.
     */
    public static TweetUser createTweet(Status status) {
        TweetUser tweet = new TweetUser();
        // A null date gives 0, placing the tweet before all dated ones; a date 2000 ms after the
        // epoch gives 2000.
        tweet.createdAt = status.getCreatedAt() != null ? status.getCreatedAt().getTime() : 0;
        tweet.twitterId = status.getId();
        // If the status has no user, the three author fields are left null.
        if (status.getUser() != null) {
            tweet.screenname = status.getUser().getScreenName();
            tweet.username = status.getUser().getName();
            tweet.profileImageUrl = status.getUser().getBiggerProfileImageURLHttps();
        }
        // Only index 0 is read: two attached photos still yield one photoUrl, and an empty or null
        // array leaves it null.
        MediaEntity[] media = status.getMediaEntities();
        if (media != null && media.length > 0) {
            tweet.photoUrl = media[0].getMediaURLHttps();
        }
        // The text is taken as the status returns it, without any trimming.
        tweet.text = status.getText();
        return tweet;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(long twitterId) {
        this.twitterId = twitterId;
    }

    public String getScreenname() {
        return screenname;
    }

    public void setScreenname(String screenname) {
        this.screenname = screenname;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /*
    Accessors named as Realm's bytecode transformer names them (the proxy interface).
     */
    public long realmGet$createdAt() {
        // Reads the same field as getCreatedAt, so the proxy pair and the plain accessors agree on
        // an object built by createTweet.
        return createdAt;
    }

    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    public long realmGet$twitterId() {
        return twitterId;
    }

    public void realmSet$twitterId(long value) {
        this.twitterId = value;
    }

    public String realmGet$screenname() {
        return screenname;
    }

    public void realmSet$screenname(String value) {
        this.screenname = value;
    }

    public String realmGet$profileImageUrl() {
        return profileImageUrl;
    }

    public void realmSet$profileImageUrl(String value) {
        this.profileImageUrl = value;
    }

    public String realmGet$photoUrl() {
        return photoUrl;
    }

    public void realmSet$photoUrl(String value) {
        this.photoUrl = value;
    }

    public String realmGet$username() {
        return username;
    }

    public void realmSet$username(String value) {
        this.username = value;
    }

    public String realmGet$text() {
        return text;
    }

    public void realmSet$text(String value) {
        this.text = value;
    }

}
