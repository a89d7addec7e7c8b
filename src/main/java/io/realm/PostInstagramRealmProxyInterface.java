/*
 * Declares paired get and set accessors for an Instagram post record, holding its creation time,
 * Instagram id, user names, profile and photo URLs, and text.
 */
package io.realm;

public interface PostInstagramRealmProxyInterface {
    /**
     * createdAt is a boxed Double, so it may be null and can hold a fractional value, unlike the
     * primitive long createdAt in the two tweet interfaces.
     */
    public Double realmGet$createdAt();
    public void realmSet$createdAt(Double value);
    public String realmGet$instagramId();
    public void realmSet$instagramId(String value);
    public String realmGet$screenname();
    public void realmSet$screenname(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
