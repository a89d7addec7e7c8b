/*
 * Dagger factory for FavoritesViewModel. Each get() builds a new view model from the session,
 * repository and API providers, then runs the members injector to fill in the navigator, and
 * returns the injected instance.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final MembersInjector<FavoritesViewModel> favoritesViewModelMembersInjector;
  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  public FavoritesViewModel_Factory(
      MembersInjector<FavoritesViewModel> favoritesViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    this.favoritesViewModelMembersInjector = favoritesViewModelMembersInjector;
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // The constructor arguments are resolved first and the members injector runs afterwards, so
    // the navigator is not set inside the constructor.
    return MembersInjectors.injectMembers(
        favoritesViewModelMembersInjector,
        new FavoritesViewModel(
            sessionUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  public static Factory<FavoritesViewModel> create(
      MembersInjector<FavoritesViewModel> favoritesViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    // Same result as calling the constructor with these arguments.
    return new FavoritesViewModel_Factory(
        favoritesViewModelMembersInjector, sessionUtilProvider, repoProvider, apiProvider);
  }
}
