/*
 * Copies a Speaker or a UserInfo into one immutable object that the person screen reads. Each
 * constructor reads every source getter once and stores the values in final fields. After that,
 * the getters only return those stored values. The two constructors differ only in which getters
 * supply the social links and in how a missing id is handled.
 */
package com.ralneno.eventee.data.model;

/**
 * A speaker or a networking user, shown by the same person screen. Not stored: it is built from
 * an unmanaged copy of either. Their social links are named differently (Speaker.linkedIn,
 * UserInfo.linkedIn_link, ...) and meet here under one name.
 */
public class Person {
    /**
     * A primitive long, so a user without an id is stored as 0 rather than null.
     */
    private final long id;
    private final String name;
    private final String bio;
    private final String company;
    private final String phone;
    private final String position;
    private final String email;
    private final String country;
    private final String photo;
    private final String facebook;
    private final String linkedIn;
    private final String twitter;
    private final String web;

    /**
     * Values are taken at construction time, so a later change to the speaker does not show up in
     * this object.
     */
    public Person(Speaker speaker) {
        this.id = speaker.getId();
        this.name = speaker.getName();
        this.bio = speaker.getBio();
        this.company = speaker.getCompany();
        this.phone = speaker.getPhone();
        this.position = speaker.getPosition();
        this.email = speaker.getEmail();
        this.country = speaker.getCountry();
        this.photo = speaker.getPhoto();
        this.facebook = speaker.getFacebook();
        this.linkedIn = speaker.getLinkedIn();
        this.twitter = speaker.getTwitter();
        this.web = speaker.getWeb();
    }

    public Person(UserInfo user) {
        // UserInfo's id is a reference type that can be null, and unboxing a null straight into
        // the long field would throw NullPointerException. A null id becomes 0L instead; for
        // example, a user with no id yields getId() == 0.
        this.id = user.getId() != null ? user.getId() : 0L;
        this.name = user.getName();
        this.bio = user.getBio();
        this.company = user.getCompany();
        this.phone = user.getPhone();
        this.position = user.getPosition();
        this.email = user.getEmail();
        this.country = user.getCountry();
        this.photo = user.getPhoto();
        // The values that the Speaker constructor takes from getFacebook, getLinkedIn and
        // getTwitter come here from the *_link getters.
        this.facebook = user.getFacebook_link();
        this.linkedIn = user.getLinkedIn_link();
        this.twitter = user.getTwitter_link();
        this.web = user.getWeb();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBio() {
        return bio;
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWeb() {
        return web;
    }
}
