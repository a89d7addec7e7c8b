/*
 * Declares paired get and set accessors for a tweet record with primitive long createdAt and
 * twitterId, which cannot be null, plus user names, image URLs and text.
 */
package io.realm;

public interface TweetHashtagRealmProxyInterface {
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$twitterId();
    public void realmSet$twitterId(long value);
    public String realmGet$screenname();
    public void realmSet$screenname(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
