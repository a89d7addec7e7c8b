package com.ralneno.eventee.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * provideAppContext is an instance method, so this factory needs the AppModule object, like the
 * resources factory.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  /** Proxies {@link AppModule#provideAppContext()}. */
  public static Context proxyProvideAppContext(AppModule instance) {
    // Unlike get(), a null result passes through unchecked.
    return instance.provideAppContext();
  }
}
