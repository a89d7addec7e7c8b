/*
 * A Dagger factory for NetModule.provideOkHttpClient; each get() returns a new OkHttpClient and
 * rejects null.
 */
package com.ralneno.eventee.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The factory holds no state, so create() always returns this one shared instance.
   */
  private static final NetModule_ProvideOkHttpClientFactory INSTANCE =
      new NetModule_ProvideOkHttpClientFactory();

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        NetModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create() {
    return INSTANCE;
  }

  /** Proxies {@link NetModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient() {
    // Calls the module directly, skipping the null check.
    return NetModule.provideOkHttpClient();
  }
}
