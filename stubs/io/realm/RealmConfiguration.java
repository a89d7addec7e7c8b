// Stands in for Realm (io.realm 4.x API as the app calls it): names the store. Configurations
// built alike name the same file ("default.realm" in the app's files directory), so every Realm
// opened with one of them shares one in-memory store, as they would share the file.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String path;
    /**
     * Recorded as the app asks; the in-memory store holds no data of an older schema, so there is
     * never anything to delete.
     */
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        path = builder.path;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final String path;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            path = new File(Realm.applicationContext.getFilesDir(), "default.realm").getAbsolutePath();
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
