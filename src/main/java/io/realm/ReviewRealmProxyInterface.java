/*
 * Declares paired get and set accessors for a lecture review: star rating, comment, author name
 * and photo, client OS and device, timestamps and an offline flag.
 */
package io.realm;

public interface ReviewRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$lecture_id();
    public void realmSet$lecture_id(long value);
    /**
     * user_id is a nullable Long here, while the question interface stores it as a String.
     */
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    /**
     * stars is a primitive int, and this interface sets no range on it.
     */
    public int realmGet$stars();
    public void realmSet$stars(int value);
    public Long realmGet$created_at();
    public void realmSet$created_at(Long value);
    public Long realmGet$updated_at();
    public void realmSet$updated_at(Long value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$userphoto();
    public void realmSet$userphoto(String value);
    public String realmGet$OS();
    public void realmSet$OS(String value);
    public String realmGet$device();
    public void realmSet$device(String value);
    /**
     * offline is a primitive boolean, so it has no null state.
     */
    public boolean realmGet$offline();
    public void realmSet$offline(boolean value);
}
