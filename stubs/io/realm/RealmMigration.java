// Stands in for Realm (io.realm 4.x API as the app calls it): the in-memory store has no schema
// versions, so nothing calls a migration; the type is here for the app's EventeeMigration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
