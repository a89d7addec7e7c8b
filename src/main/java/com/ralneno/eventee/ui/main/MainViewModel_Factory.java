/*
 * Builds MainViewModel instances. Each get call fetches a SessionUtil, repository and API from
 * their providers and passes them to the constructor. It then runs the members injector on the new
 * instance to fill the navigator and DataSyncUtil fields. Constructor injection therefore always
 * comes before field injection, so those fields are unset while the constructor runs.
 */
package com.ralneno.eventee.ui.main;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final MembersInjector<MainViewModel> mainViewModelMembersInjector;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  public MainViewModel_Factory(
      MembersInjector<MainViewModel> mainViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    this.mainViewModelMembersInjector = mainViewModelMembersInjector;
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainViewModel get() {
    // Returns the same instance it passed to the members injector, now with its fields filled.
    return MembersInjectors.injectMembers(
        mainViewModelMembersInjector,
        new MainViewModel(sessionUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  public static Factory<MainViewModel> create(
      MembersInjector<MainViewModel> mainViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    return new MainViewModel_Factory(
        mainViewModelMembersInjector, sessionUtilProvider, repoProvider, apiProvider);
  }
}
