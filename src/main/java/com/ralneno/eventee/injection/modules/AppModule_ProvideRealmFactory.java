/*
 * Opens a Realm by asking the configuration provider first and then calling
 * AppModule.provideRealm. Each get() returns the result of a fresh Realm.getInstance call, because
 * this factory holds no instance.
 */
package com.ralneno.eventee.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public AppModule_ProvideRealmFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    // If the configuration provider is the unscoped factory, this call also repeats Realm.init and
    // rebuilds the configuration.
    return Preconditions.checkNotNull(
        AppModule.provideRealm(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(Provider<RealmConfiguration> realmConfigurationProvider) {
    return new AppModule_ProvideRealmFactory(realmConfigurationProvider);
  }

  /** Proxies {@link AppModule#provideRealm(RealmConfiguration)}. */
  public static Realm proxyProvideRealm(RealmConfiguration realmConfiguration) {
    return AppModule.provideRealm(realmConfiguration);
  }
}
