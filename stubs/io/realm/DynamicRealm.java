// Stands in for Realm (io.realm 4.x API as the app calls it): only the type a RealmMigration
// receives; the in-memory store never migrates, so none is ever made.
package io.realm;

public class DynamicRealm {

    private DynamicRealm() {
    }
}
