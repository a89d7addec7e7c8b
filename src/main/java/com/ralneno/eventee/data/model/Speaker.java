/*
 * Keeps one speaker as a Realm row keyed by a numeric id. The row holds contact details, two image
 * URLs, a language and four web or social links as plain strings. Plain getters and setters and
 * the realmGet$/realmSet$ pairs act on the same fields without checks or conversion. The Speaker
 * constructor in Person reads these getters, but it copies neither thumbnail nor language.
 * toString prints only the id and the name.
 */
package com.ralneno.eventee.data.model;

import io.realm.RealmObject;
import io.realm.SpeakerRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for a speaker of the event, as the event day lists them.
 */
public class Speaker extends RealmObject implements SpeakerRealmProxyInterface {
    /**
     * A primitive long primary key, so a speaker decoded without an id gets 0. Two speakers with
     * the same id map to one row.
     */
    @PrimaryKey
    private long id;
    private String email;
    private String name;
    /**
     * Kept next to photo; Person copies only photo.
     */
    private String thumbnail;
    private String photo;
    private String company;
    private String position;
    private String country;
    /**
     * Not carried into Person, so the person screen cannot show it from there.
     */
    private String language;
    private String phone;
    private String bio;
    /**
     * Named without the _link suffix that Profile uses for the same three networks.
     */
    private String linkedIn;
    private String facebook;
    private String web;
    private String twitter;

    public Speaker() {
    }

    public long getId() {
        return id;
    }

    /**
     * Realm does not allow the primary key of an already stored object to change, so set the id
     * before the speaker is saved.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public void setLinkedIn(String linkedIn) {
        this.linkedIn = linkedIn;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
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

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$thumbnail() {
        return thumbnail;
    }

    public void realmSet$thumbnail(String value) {
        this.thumbnail = value;
    }

    public String realmGet$photo() {
        return photo;
    }

    public void realmSet$photo(String value) {
        this.photo = value;
    }

    public String realmGet$company() {
        return company;
    }

    public void realmSet$company(String value) {
        this.company = value;
    }

    public String realmGet$position() {
        return position;
    }

    public void realmSet$position(String value) {
        this.position = value;
    }

    public String realmGet$country() {
        return country;
    }

    public void realmSet$country(String value) {
        this.country = value;
    }

    public String realmGet$language() {
        return language;
    }

    public void realmSet$language(String value) {
        this.language = value;
    }

    public String realmGet$phone() {
        return phone;
    }

    public void realmSet$phone(String value) {
        this.phone = value;
    }

    public String realmGet$bio() {
        return bio;
    }

    public void realmSet$bio(String value) {
        this.bio = value;
    }

    public String realmGet$linkedIn() {
        return linkedIn;
    }

    public void realmSet$linkedIn(String value) {
        this.linkedIn = value;
    }

    public String realmGet$facebook() {
        return facebook;
    }

    public void realmSet$facebook(String value) {
        this.facebook = value;
    }

    public String realmGet$web() {
        return web;
    }

    public void realmSet$web(String value) {
        this.web = value;
    }

    public String realmGet$twitter() {
        return twitter;
    }

    public void realmSet$twitter(String value) {
        // Backs getTwitter/setTwitter; Person reads this value through getTwitter.
        this.twitter = value;
    }

    @Override
    public String toString() {
        // Leaves out every other field. Java string concatenation prints a null name as null, so a
        // speaker with id 7 and no name prints "Speaker [id=7, name=null]".
        return "Speaker [id=" + id + ", name=" + name + "]";
    }
}
