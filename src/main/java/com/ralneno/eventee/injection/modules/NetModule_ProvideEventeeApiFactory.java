/*
 * A Dagger factory that, on each get(), pulls Gson, OkHttpClient and Interceptor from their
 * providers and passes them to NetModule.provideEventeeApi. The factory caches nothing, so each
 * get() builds a new client and Retrofit service.
 */
package com.ralneno.eventee.injection.modules;

import com.google.gson.Gson;
import com.ralneno.eventee.data.remote.EventeeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideEventeeApiFactory implements Factory<EventeeApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NetModule_ProvideEventeeApiFactory(
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> interceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public EventeeApi get() {
    // checkNotNull throws with this message if the module method returns null.
    return Preconditions.checkNotNull(
        NetModule.provideEventeeApi(
            gsonProvider.get(), okHttpClientProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventeeApi> create(
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> interceptorProvider) {
    // create and the constructor do the same thing; the providers are stored and not called until
    // get().
    return new NetModule_ProvideEventeeApiFactory(
        gsonProvider, okHttpClientProvider, interceptorProvider);
  }

  /** Proxies {@link NetModule#provideEventeeApi(Gson, OkHttpClient, Interceptor)}. */
  public static EventeeApi proxyProvideEventeeApi(
      Gson gson, OkHttpClient okHttpClient, Interceptor interceptor) {
    // Calls the module method directly with the given objects, skipping the providers and the null
    // check.
    return NetModule.provideEventeeApi(gson, okHttpClient, interceptor);
  }
}
