// Stands in for Realm (io.realm 4.x API as the app calls it): the marker of classes the store
// keeps.
package io.realm;

public interface RealmModel {
}
