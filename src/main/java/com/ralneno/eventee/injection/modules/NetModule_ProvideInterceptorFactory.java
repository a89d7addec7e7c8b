/*
 * A Dagger factory that resolves SessionUtil and Gson at each get() and passes them to
 * NetModule.provideInterceptor, failing on a null result. Each call returns a new interceptor
 * closure over whichever SessionUtil the provider supplied at that moment.
 */
package com.ralneno.eventee.injection.modules;

import com.google.gson.Gson;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideInterceptorFactory(
      Provider<SessionUtil> sessionUtilProvider, Provider<Gson> gsonProvider) {
    this.sessionUtilProvider = sessionUtilProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are resolved only here, at get() time, not at construction.
    return Preconditions.checkNotNull(
        NetModule.provideInterceptor(sessionUtilProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      Provider<SessionUtil> sessionUtilProvider, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideInterceptorFactory(sessionUtilProvider, gsonProvider);
  }

  /** Proxies {@link NetModule#provideInterceptor(SessionUtil, Gson)}. */
  public static Interceptor proxyProvideInterceptor(SessionUtil sessionUtil, Gson gson) {
    // Builds the interceptor from the given objects directly, bypassing the providers and the null
    // check.
    return NetModule.provideInterceptor(sessionUtil, gson);
  }
}
