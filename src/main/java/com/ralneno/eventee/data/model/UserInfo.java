/*
 * Holds one attendee's profile, social links and networking state as a Realm-persisted object that
 * Gson can also fill from JSON. Three constructors cover an empty record, a quick record built
 * from a few fields, and a copy of a Profile. Each constructor first sets matchType to
 * MatchType.NONE's value and clears network and offline. The match state is kept as a plain int
 * and turned back into the enum only on request through getMatchTypeValue.
 */
package com.ralneno.eventee.data.model;

import com.google.gson.annotations.SerializedName;
import com.ralneno.eventee.common.MatchType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject {
    private String bio;
    private String company;
    private String email;
    private String country;
    /**
     * Gson reads the JSON key "fb_user" into this field and "tw_user" into the next. The
     * unannotated fields are matched under their Java names by Gson's default policy, so renaming
     * one such as last_message or facebook_link changes the key it reads.
     */
    @SerializedName("fb_user") private FbUser fbUser;
    @SerializedName("tw_user") private TwUser twUser;
    /**
     * Realm treats id as the primary key, so two stored records with the same id cannot coexist.
     * As a boxed Long it stays null until a constructor or setId assigns it.
     */
    @PrimaryKey private Long id;
    private String language;
    private String name;
    private String phone;
    private String photo;
    private String position;
    private String thumbnail;
    private Message last_message;
    private String web;
    private String facebook_link;
    private String linkedIn_link;
    private String twitter_link;
    private Long secretNumber;
    public boolean offline;
    private RealmList<Connection> connections;
    /**
     * Kept as a raw int because the MatchType enum is not stored directly. Use getMatchTypeValue
     * to get the enum.
     */
    private int matchType;
    private boolean network;

    /**
     * Realm needs a public no-argument constructor to build instances itself. Apart from the three
     * defaults set here, every field stays null or empty.
     */
    public UserInfo() {
        setMatchType(MatchType.NONE.getValue());
        this.network = false;
        setOffline(false);
    }

    /**
     * The primitive id is autoboxed into the Long field. matchType is first set to NONE and then
     * overwritten by the argument at the end, so the caller's value wins.
     */
    public UserInfo(long id, String name, String bio, String position, int matchType) {
        setMatchType(MatchType.NONE.getValue());
        this.network = false;
        setOffline(false);
        setId(id);
        setName(name);
        setBio(bio);
        setPosition(position);
        setMatchType(matchType);
    }

    /**
     * Copies only the contact and profile fields from profile, which must not be null or the first
     * getter throws. fbUser, twUser, last_message, secretNumber and connections stay null, and
     * matchType stays NONE.
     */
    public UserInfo(Profile profile) {
        setMatchType(MatchType.NONE.getValue());
        this.network = false;
        setOffline(false);
        setId(profile.getId());
        setName(profile.getName());
        setEmail(profile.getEmail());
        setPhoto(profile.getPhoto());
        setThumbnail(profile.getThumbnail());
        setPhone(profile.getPhone());
        setBio(profile.getBio());
        setWeb(profile.getWeb());
        setFacebook_link(profile.getFacebook_link());
        setLinkedIn_link(profile.getLinkedIn_link());
        setTwitter_link(profile.getTwitter_link());
        setPosition(profile.getPosition());
        setCompany(profile.getCompany());
        setCountry(profile.getCountry());
        setLanguage(profile.getLanguage());
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Message getLast_message() {
        return last_message;
    }

    public void setLast_message(Message last_message) {
        this.last_message = last_message;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getFacebook_link() {
        return facebook_link;
    }

    public void setFacebook_link(String facebook_link) {
        this.facebook_link = facebook_link;
    }

    public String getLinkedIn_link() {
        return linkedIn_link;
    }

    public void setLinkedIn_link(String linkedIn_link) {
        this.linkedIn_link = linkedIn_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public Long getSecretNumber() {
        return secretNumber;
    }

    public void setSecretNumber(Long secretNumber) {
        this.secretNumber = secretNumber;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public RealmList<Connection> getConnections() {
        return connections;
    }

    public void setConnections(RealmList<Connection> connections) {
        this.connections = connections;
    }

    public int getMatchType() {
        return matchType;
    }

    /**
     * Accepts any int without checking that it matches a MatchType value.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * Passes the stored int to MatchType.fromValue. The constructors store values obtained from
     * MatchType.getValue().
     */
    public MatchType getMatchTypeValue() {
        return MatchType.fromValue(getMatchType());
    }

}
