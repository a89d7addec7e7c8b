/*
 * Holds the signed-in user's own profile as a single Realm row that Gson can fill from JSON. Of
 * all the fields, only fbUser and twUser carry @SerializedName, which maps them to fb_user and
 * tw_user. The others have no annotation, so their JSON key follows the field name under Gson's
 * naming policy. Every field has a plain getter and setter plus a realmGet$/realmSet$ pair over
 * the same storage, and none of these check or convert anything. The network and offline flags are
 * primitive booleans and start as false on a new instance.
 */
package com.ralneno.eventee.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ProfileRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for the logged-in user's own profile (GET and POST v1/me). Edited offline, it keeps
 * offline set until the next sync uploads it.
 */
public class Profile extends RealmObject implements ProfileRealmProxyInterface {
    /**
     * A boxed Long primary key, so new Profile() has a null id until setId or JSON fills it. On an
     * object already stored in Realm, the primary key cannot be changed, so set it before saving.
     */
    @PrimaryKey
    private Long id;
    private String name;
    private String email;
    private String position;
    private String bio;
    private String country;
    private String phone;
    /**
     * Boxed, so it stays null when the JSON does not carry it.
     */
    private Long secretNumber;
    private String web;
    private String company;
    /**
     * A URL, or a "data:image/...;base64," URI when a new photo is uploaded.
     */
    private String photo;
    private String thumbnail;
    private String language;
    /**
     * The three link fields keep underscores in their names and carry no annotation, so the JSON
     * keys must match these names as written.
     */
    private String linkedIn_link;
    private String facebook_link;
    private String twitter_link;
    /**
     * The JSON key fb_user fills this link. It stays null when the key is absent, because the
     * no-argument constructor leaves it unset.
     */
    @SerializedName("fb_user")
    private FbUser fbUser;
    /**
     * TwUser is itself a RealmObject, so the Twitter account is kept as a separate row linked from
     * this profile. That row has no primary key of its own.
     */
    @SerializedName("tw_user")
    private TwUser twUser;
    /**
     * A primitive boolean, so an absent key leaves it false rather than null.
     */
    private boolean network;
    /**
     * Never null. It starts false on a new instance and on JSON without the key, so only an
     * explicit setOffline(true) marks the profile as changed offline.
     */
    private boolean offline;

    public Profile() {
    }

    /**
     * The plain accessors do no validation, so any value, including null for the boxed fields, is
     * stored as given.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getSecretNumber() {
        return secretNumber;
    }

    public void setSecretNumber(Long secretNumber) {
        this.secretNumber = secretNumber;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        // Stores either form of photo value unchanged; nothing here checks which form it is.
        this.photo = photo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLinkedIn_link() {
        return linkedIn_link;
    }

    public void setLinkedIn_link(String linkedIn_link) {
        this.linkedIn_link = linkedIn_link;
    }

    public String getFacebook_link() {
        return facebook_link;
    }

    public void setFacebook_link(String facebook_link) {
        this.facebook_link = facebook_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public FbUser getFbUser() {
        return fbUser;
    }

    public void setFbUser(FbUser fbUser) {
        this.fbUser = fbUser;
    }

    public TwUser getTwUser() {
        return twUser;
    }

    public void setTwUser(TwUser twUser) {
        this.twUser = twUser;
    }

    public boolean isNetwork() {
        return network;
    }

    public void setNetwork(boolean network) {
        this.network = network;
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
    public Long realmGet$id() {
        // Reads and writes the same field as getId/setId, so both paths see one value on this
        // instance. The same holds for each pair below.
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

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$position() {
        return position;
    }

    public void realmSet$position(String value) {
        this.position = value;
    }

    public String realmGet$bio() {
        return bio;
    }

    public void realmSet$bio(String value) {
        this.bio = value;
    }

    public String realmGet$country() {
        return country;
    }

    public void realmSet$country(String value) {
        this.country = value;
    }

    public String realmGet$phone() {
        return phone;
    }

    public void realmSet$phone(String value) {
        this.phone = value;
    }

    public Long realmGet$secretNumber() {
        return secretNumber;
    }

    public void realmSet$secretNumber(Long value) {
        this.secretNumber = value;
    }

    public String realmGet$web() {
        return web;
    }

    public void realmSet$web(String value) {
        this.web = value;
    }

    public String realmGet$company() {
        return company;
    }

    public void realmSet$company(String value) {
        this.company = value;
    }

    public String realmGet$photo() {
        return photo;
    }

    public void realmSet$photo(String value) {
        this.photo = value;
    }

    public String realmGet$thumbnail() {
        return thumbnail;
    }

    public void realmSet$thumbnail(String value) {
        this.thumbnail = value;
    }

    public String realmGet$language() {
        return language;
    }

    public void realmSet$language(String value) {
        this.language = value;
    }

    public String realmGet$linkedIn_link() {
        return linkedIn_link;
    }

    public void realmSet$linkedIn_link(String value) {
        this.linkedIn_link = value;
    }

    public String realmGet$facebook_link() {
        return facebook_link;
    }

    public void realmSet$facebook_link(String value) {
        this.facebook_link = value;
    }

    public String realmGet$twitter_link() {
        return twitter_link;
    }

    public void realmSet$twitter_link(String value) {
        this.twitter_link = value;
    }

    public FbUser realmGet$fbUser() {
        return fbUser;
    }

    public void realmSet$fbUser(FbUser value) {
        this.fbUser = value;
    }

    public TwUser realmGet$twUser() {
        return twUser;
    }

    public void realmSet$twUser(TwUser value) {
        this.twUser = value;
    }

    public boolean realmGet$network() {
        return network;
    }

    public void realmSet$network(boolean value) {
        this.network = value;
    }

    /**
     * Backs isOffline/setOffline, with the same default of false.
     */
    public boolean realmGet$offline() {
        return offline;
    }

    public void realmSet$offline(boolean value) {
        this.offline = value;
    }

}
