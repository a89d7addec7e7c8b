/*
 * Declares paired get and set accessors for a user profile: identity and contact strings, social
 * link strings, linked FbUser and TwUser objects, and two boolean flags. Each getter's return type
 * matches its setter's parameter, so a value that is read can be written back unchanged.
 */
package io.realm;

import com.ralneno.eventee.data.model.FbUser;
import com.ralneno.eventee.data.model.TwUser;

public interface ProfileRealmProxyInterface {
    /**
     * id and secretNumber are boxed Long, so they may be null, unlike the primitive long ids in
     * the question, review and speaker interfaces.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public Long realmGet$secretNumber();
    public void realmSet$secretNumber(Long value);
    public String realmGet$web();
    public void realmSet$web(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    /**
     * The *_link strings are stored apart from the fbUser and twUser objects; nothing here keeps
     * the two in step.
     */
    public String realmGet$linkedIn_link();
    public void realmSet$linkedIn_link(String value);
    public String realmGet$facebook_link();
    public void realmSet$facebook_link(String value);
    public String realmGet$twitter_link();
    public void realmSet$twitter_link(String value);
    /**
     * fbUser and twUser hold references to other model objects rather than plain values, and their
     * declared types allow null.
     */
    public FbUser realmGet$fbUser();
    public void realmSet$fbUser(FbUser value);
    public TwUser realmGet$twUser();
    public void realmSet$twUser(TwUser value);
    /**
     * network and offline are primitive booleans, so they have no null state.
     */
    public boolean realmGet$network();
    public void realmSet$network(boolean value);
    public boolean realmGet$offline();
    public void realmSet$offline(boolean value);
}
