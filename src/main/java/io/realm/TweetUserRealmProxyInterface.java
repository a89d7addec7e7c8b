/*
 * Declares the same seven accessor pairs, with the same types, as the hashtag tweet interface, in
 * a different order; createdAt and twitterId are primitive longs.
 */
package io.realm;

public interface TweetUserRealmProxyInterface {
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$twitterId();
    public void realmSet$twitterId(long value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$screenname();
    public void realmSet$screenname(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
