// Stands in for Realm (io.realm 4.x API as the app calls it): told, on the looper of the thread
// that registered it, after a commit changed what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
