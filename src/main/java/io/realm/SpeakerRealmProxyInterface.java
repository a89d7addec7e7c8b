/*
 * Declares paired get and set accessors for a speaker record: a primitive id plus String fields
 * for contact details, biography, photos and social or web links.
 */
package io.realm;

public interface SpeakerRealmProxyInterface {
    /**
     * id is a primitive long, so it always holds a value and cannot be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * thumbnail and photo are separate String fields; nothing here derives one from the other.
     */
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    /**
     * linkedIn, facebook and twitter are plain Strings, whereas the profile and user-info
     * interfaces use *_link names and also keep linked FbUser and TwUser objects.
     */
    public String realmGet$linkedIn();
    public void realmSet$linkedIn(String value);
    public String realmGet$facebook();
    public void realmSet$facebook(String value);
    public String realmGet$web();
    public void realmSet$web(String value);
    public String realmGet$twitter();
    public void realmSet$twitter(String value);
}
