/*
 * Wraps a specific AppModule instance because provideResources is an instance method that reads
 * that module's Application.
 */
package com.ralneno.eventee.injection.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // Each get() asks the module's Application for its Resources again.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AppModule module) {
    return new AppModule_ProvideResourcesFactory(module);
  }

  /** Proxies {@link AppModule#provideResources()}. */
  public static Resources proxyProvideResources(AppModule instance) {
    return instance.provideResources();
  }
}
