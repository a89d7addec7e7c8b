/*
 * Dagger factory for the repository. It passes the Realm provider straight through but resolves
 * the session provider once per get, so each get builds a new repository with the SessionUtil
 * current at that moment.
 */
package com.ralneno.eventee.data.local;

import com.ralneno.eventee.util.session.SessionUtil;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class RealmEventeeRepo_Factory implements Factory<RealmEventeeRepo> {
  private final Provider<Realm> realmProvider;

  private final Provider<SessionUtil> utilProvider;

  public RealmEventeeRepo_Factory(Provider<Realm> realmProvider, Provider<SessionUtil> utilProvider) {
    this.realmProvider = realmProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public RealmEventeeRepo get() {
    return new RealmEventeeRepo(realmProvider, utilProvider.get());
  }

  public static Factory<RealmEventeeRepo> create(Provider<Realm> realmProvider, Provider<SessionUtil> utilProvider) {
    return new RealmEventeeRepo_Factory(realmProvider, utilProvider);
  }
}
