/*
 * Produces the Realm configuration by calling AppModule.provideRealmConfiguration with the context
 * from the given provider. Each get() runs Realm.init and builds a new configuration, since this
 * class keeps no result between calls.
 */
package com.ralneno.eventee.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class AppModule_ProvideRealmConfigurationFactory
    implements Factory<RealmConfiguration> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRealmConfigurationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    // The context provider is read on every call, before Realm.init runs inside the module method.
    return Preconditions.checkNotNull(
        AppModule.provideRealmConfiguration(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRealmConfigurationFactory(contextProvider);
  }

  /** Proxies {@link AppModule#provideRealmConfiguration(Context)}. */
  public static RealmConfiguration proxyProvideRealmConfiguration(Context context) {
    return AppModule.provideRealmConfiguration(context);
  }
}
