/*
 * Creates NetworkingViewModel instances for dependency injection. Each get call builds a new view
 * model from the repository, session and API providers, then runs the members injector on it
 * before returning it. Every get produces a fresh instance rather than a shared one; the static
 * create method only wraps the constructor.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetworkingViewModel_Factory implements Factory<NetworkingViewModel> {
  private final MembersInjector<NetworkingViewModel> networkingViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeApi> apiProvider;

  public NetworkingViewModel_Factory(
      MembersInjector<NetworkingViewModel> networkingViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeApi> apiProvider) {
    this.networkingViewModelMembersInjector = networkingViewModelMembersInjector;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkingViewModel get() {
    // Constructor arguments are taken first, and field injection then runs on the finished object.
    return MembersInjectors.injectMembers(
        networkingViewModelMembersInjector,
        new NetworkingViewModel(
            repoProvider.get(), sessionUtilProvider.get(), apiProvider.get()));
  }

  public static Factory<NetworkingViewModel> create(
      MembersInjector<NetworkingViewModel> networkingViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeApi> apiProvider) {
    return new NetworkingViewModel_Factory(
        networkingViewModelMembersInjector, repoProvider, sessionUtilProvider, apiProvider);
  }
}
