/*
 * Declares paired get and set accessors for a user's information. It repeats the profile
 * interface's fields with the same types and adds connections, last_message and matchType, so code
 * that copies between the two kinds has no counterpart for those three.
 */
package io.realm;

import com.ralneno.eventee.data.model.Connection;
import com.ralneno.eventee.data.model.FbUser;
import com.ralneno.eventee.data.model.Message;
import com.ralneno.eventee.data.model.TwUser;

public interface UserInfoRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    /**
     * connections uses RealmList, Realm's list type, to hold several Connection objects;
     * last_message below holds a single Message reference.
     */
    public RealmList<Connection> realmGet$connections();
    public void realmSet$connections(RealmList<Connection> value);
    public Message realmGet$last_message();
    public void realmSet$last_message(Message value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * id and secretNumber are boxed Long and may be null, as in the profile interface.
     */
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
     * matchType is a primitive int; the interface gives no range or named values for it.
     */
    public int realmGet$matchType();
    public void realmSet$matchType(int value);
    public boolean realmGet$offline();
    public void realmSet$offline(boolean value);
    public String realmGet$linkedIn_link();
    public void realmSet$linkedIn_link(String value);
    public String realmGet$facebook_link();
    public void realmSet$facebook_link(String value);
    public String realmGet$twitter_link();
    public void realmSet$twitter_link(String value);
    public FbUser realmGet$fbUser();
    public void realmSet$fbUser(FbUser value);
    public TwUser realmGet$twUser();
    public void realmSet$twUser(TwUser value);
    public boolean realmGet$network();
    public void realmSet$network(boolean value);
}
