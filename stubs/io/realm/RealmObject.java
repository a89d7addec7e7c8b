// Stands in for Realm (io.realm 4.x API as the app calls it): the base of the app's models. An
// instance the store holds (one handed out by a query) is managed; any other is a plain object.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * The store that took this instance in, or null for an instance it never held. Transient, so
     * neither the store's copies nor Gson look at it.
     */
    transient Realm.Store realmStore;

    /**
     * Removes this managed object from the store (inside a write transaction); links to it become
     * null and lists drop it.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.remove(java.util.Collections.singletonList(this));
    }

    /**
     * True for a plain object and for a managed one still in the store; false once it was deleted
     * (or its insert rolled back).
     */
    public final boolean isValid() {
        return realmStore == null || realmStore.isLive(this);
    }
}
