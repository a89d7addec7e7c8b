package com.ralneno.eventee.util.instagram.domain;

/**
 * An Instagram account as a post's owner.
 */
public class Account {
    public String id;
    public String username;
    public String fullName;
    public String profilePicUrl;
}
