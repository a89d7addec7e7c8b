/*
 * Declares paired get and set accessors for an audience question tied to a lecture, with its
 * author, text, upvote count, edit and upvote flags, and timestamps.
 */
package io.realm;

public interface QuestionRealmProxyInterface {
    /**
     * id and lecture_id are primitive long and cannot be null; user_id is a String here but a Long
     * in the review interface.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$lecture_id();
    public void realmSet$lecture_id(long value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public int realmGet$upvotes();
    public void realmSet$upvotes(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public boolean realmGet$can_edit();
    public void realmSet$can_edit(boolean value);
    /**
     * created_at and updated_at are boxed Long, so either may be null.
     */
    public Long realmGet$created_at();
    public void realmSet$created_at(Long value);
    public Long realmGet$updated_at();
    public void realmSet$updated_at(Long value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public boolean realmGet$has_upvoted();
    public void realmSet$has_upvoted(boolean value);
}
