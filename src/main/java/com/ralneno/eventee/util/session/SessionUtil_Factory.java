/*
 * Dagger factory for SessionUtil. Each get call asks the context provider for a Context and builds
 * a new SessionUtil, which loads the stored session in its constructor; create wraps a provider in
 * such a factory.
 */
package com.ralneno.eventee.util.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionUtil_Factory implements Factory<SessionUtil> {
  private final Provider<Context> appContextProvider;

  public SessionUtil_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SessionUtil get() {
    return new SessionUtil(appContextProvider.get());
  }

  public static Factory<SessionUtil> create(Provider<Context> appContextProvider) {
    return new SessionUtil_Factory(appContextProvider);
  }
}
