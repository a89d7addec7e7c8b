package com.ralneno.eventee.util.instagram.domain;

/**
 * One Instagram post, looked up by its shortcode.
 */
public class Media {
    public String id;
    public String shortcode;
    public String displayUrl;
    public Account owner;
}
