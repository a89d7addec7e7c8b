/*
 * Supplies a Realm migration that makes no schema changes when the stored version differs from the
 * new one.
 */
package com.ralneno.eventee.data.local;

import com.ralneno.eventee.injection.scopes.PerApplication;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

@PerApplication public class EventeeMigration implements RealmMigration {

  /**
   * All instances compare equal, matching the constant hash code, so any two count as the same
   * migration.
   */
  @Override public boolean equals(Object obj) {
    return obj instanceof EventeeMigration;
  }

  @Override public int hashCode() {
    return 37;
  }

  @Override public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

  }
}
