/*
 * Stores one Instagram post as a Realm row, built by createInstagramPost from an already decoded
 * map. That method reads the id, the time and the photo URL itself, and takes the caption from
 * captionOf. Each step falls back to null or zero when a key is absent or has an unexpected type.
 * The plain getters and the realmGet$/realmSet$ pairs act on the same fields. Only getCreatedAt
 * changes a value on the way out, turning stored seconds into milliseconds.
 */
package com.ralneno.eventee.data.model;

import io.realm.PostInstagramRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Map;

/**
 * Realm model for one Instagram post of the event's hashtag. createdAt is the post time in epoch
 * seconds as the hashtag page gives it; getCreatedAt() gives milliseconds.
 */
public class PostInstagram extends RealmObject implements PostInstagramRealmProxyInterface {
    /**
     * Boxed, so a row without a time holds null; getCreatedAt turns that null into 0.
     */
    private Double createdAt;
    /**
     * As the primary key, two posts with the same instagramId cannot exist as separate rows.
     */
    @PrimaryKey
    private String instagramId;
    private String screenname;
    private String profileImageUrl;
    private String photoUrl;
    private String text;
    private String username;

    public PostInstagram() {
    }

    /**
     * Builds a post from one edge of the hashtag page, {"node": {"id", "shortcode", "display_url",
     * "taken_at_timestamp", "edge_media_to_caption": {"edges": [{"node": {"text"}}]}}}, and the
     * owner's name and picture looked up separately.
     */
    @SuppressWarnings("unchecked")
    public static PostInstagram createInstagramPost(Map<String, Object> post, String username,
            String profilePicUrl) {
        // The post must hold a "node" map. If it is absent, node is null and the next get throws
        // NullPointerException. A value of another type throws ClassCastException here.
        Map<String, Object> node = (Map<String, Object>) post.get("node");
        PostInstagram result = new PostInstagram();
        Object id = node.get("id");
        // The id may arrive as a number or a string, so toString() gives it one form. When the id
        // is absent, the shortcode is used instead.
        result.instagramId = id != null ? id.toString() : String.valueOf(node.get("shortcode"));
        Object takenAt = node.get("taken_at_timestamp");
        // Accepts any Number the JSON parser produced (Integer, Long or Double); a missing or
        // non-numeric value is stored as 0. For example, 1500000000 is stored as 1500000000.0, and
        // getCreatedAt later returns 1500000000000.
        result.createdAt = takenAt instanceof Number ? ((Number) takenAt).doubleValue() : 0d;
        // An absent key leaves null, while a non-string value throws ClassCastException.
        result.photoUrl = (String) node.get("display_url");
        result.text = captionOf(node);
        result.username = username;
        // Both fields get the same name passed in by the caller.
        result.screenname = username;
        result.profileImageUrl = profilePicUrl;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static String captionOf(Map<String, Object> node) {
        Object caption = node.get("edge_media_to_caption");
        if (caption instanceof Map) {
            Object edges = ((Map<String, Object>) caption).get("edges");
            if (edges instanceof List && !((List<Object>) edges).isEmpty()) {
                Object first = ((List<Object>) edges).get(0);
                if (first instanceof Map) {
                    Object captionNode = ((Map<String, Object>) first).get("node");
                    if (captionNode instanceof Map) {
                        Object text = ((Map<String, Object>) captionNode).get("text");
                        return text != null ? text.toString() : null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getCreatedAt() {
        // Multiplies by 1000 before the cast, so fractional seconds survive as milliseconds. For
        // example, 1.5 gives 1500, and 1500000000.0 gives 1500000000000. A null value gives 0.
        return createdAt == null ? 0L : (long) (createdAt * 1000d);
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getScreenname() {
        return screenname;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getText() {
        return text;
    }

    public String getUsername() {
        return username;
    }

    /*
    Accessors named as Realm's bytecode transformer names them (the proxy interface).
     */
    public Double realmGet$createdAt() {
        return createdAt;
    }

    public void realmSet$createdAt(Double value) {
        this.createdAt = value;
    }

    public String realmGet$instagramId() {
        return instagramId;
    }

    public void realmSet$instagramId(String value) {
        this.instagramId = value;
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

    public String realmGet$text() {
        return text;
    }

    public void realmSet$text(String value) {
        this.text = value;
    }

    public String realmGet$username() {
        return username;
    }

    public void realmSet$username(String value) {
        this.username = value;
    }


}
