/*
 * Declares paired get and set accessors for a pause record: a primitive id, name and description
 * strings, and boxed Long start and end values that may be null.
 */
package io.realm;

public interface PauseRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Long realmGet$start();
    public void realmSet$start(Long value);
    public Long realmGet$end();
    public void realmSet$end(Long value);
}
