/*
 * A Dagger factory for NetModule.provideGson; get() builds a new Gson each time and rejects null.
 */
package com.ralneno.eventee.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The factory has no state, so create() hands out this single shared instance.
   */
  private static final NetModule_ProvideGsonFactory INSTANCE = new NetModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        NetModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create() {
    return INSTANCE;
  }

  /** Proxies {@link NetModule#provideGson()}. */
  public static Gson proxyProvideGson() {
    // Calls the module directly without the null check.
    return NetModule.provideGson();
  }
}
