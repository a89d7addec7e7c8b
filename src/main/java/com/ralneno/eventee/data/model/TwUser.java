/*
 * Keeps a linked Twitter account as a Realm object with no primary key. Realm therefore cannot
 * match two copies of it by key. All fields are boxed numbers or strings, so every field is null
 * on a new instance. Plain getters and setters and the realmGet$/realmSet$ pairs act on the same
 * fields without checks.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.TwUserRealmProxyInterface;

/**
 * Realm model for the Twitter account linked to a user.
 */
public class TwUser extends RealmObject implements TwUserRealmProxyInterface {
    /**
     * Nothing here ties id to twitterId; both are boxed and set independently.
     */
    private Long id;
    private String name;
    private String screenName;
    private String url;
    private String description;
    private Long twitterId;

    public TwUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        // Not a primary key, so it may be changed even after the object is stored.
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(Long twitterId) {
        this.twitterId = twitterId;
    }

    /*
    Accessors named as Realm's bytecode transformer names them (the proxy interface).
     */
    public Long realmGet$id() {
        // Reads and writes the same field as getId/setId, and the same holds for every pair below.
        return id;
    }

    public void realmSet$id(Long value) {
        this.id = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$screenName() {
        return screenName;
    }

    public void realmSet$screenName(String value) {
        this.screenName = value;
    }

    public String realmGet$url() {
        return url;
    }

    public void realmSet$url(String value) {
        this.url = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public Long realmGet$twitterId() {
        return twitterId;
    }

    public void realmSet$twitterId(Long value) {
        // Backs getTwitterId/setTwitterId, and stays null until set.
        this.twitterId = value;
    }

}
