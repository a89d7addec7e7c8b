/*
 * Builds a SessionUtil by passing the context from the given provider to the static
 * AppModule.provideAuthUtil on each get(). It does no caching, so the PerApplication scope is not
 * kept by this class.
 */
package com.ralneno.eventee.injection.modules;

import android.content.Context;

import com.ralneno.eventee.util.session.SessionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthUtilFactory implements Factory<SessionUtil> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAuthUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionUtil get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppModule.provideAuthUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionUtil> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthUtilFactory(contextProvider);
  }

  /** Proxies {@link AppModule#provideAuthUtil(Context)}. */
  public static SessionUtil proxyProvideAuthUtil(Context context) {
    return AppModule.provideAuthUtil(context);
  }
}
