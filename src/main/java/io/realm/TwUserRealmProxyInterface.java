/*
 * Declares paired get and set accessors for a Twitter user: boxed Long id and twitterId that may
 * be null, plus name, screen name, URL and description strings.
 */
package io.realm;

public interface TwUserRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$screenName();
    public void realmSet$screenName(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * twitterId is held apart from id, so the two values may differ.
     */
    public Long realmGet$twitterId();
    public void realmSet$twitterId(Long value);
}
