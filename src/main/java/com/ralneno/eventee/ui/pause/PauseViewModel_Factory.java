/*
 * Builds PauseViewModel instances for dependency injection. get() takes a SessionUtil, EventeeRepo
 * and EventeeApi from their providers and constructs the view model. It then runs the members
 * injector to set the inherited navigator before returning the instance. The static create method
 * wires the collaborators into a new factory.
 */
package com.ralneno.eventee.ui.pause;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PauseViewModel_Factory implements Factory<PauseViewModel> {
  private final MembersInjector<PauseViewModel> pauseViewModelMembersInjector;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  public PauseViewModel_Factory(
      MembersInjector<PauseViewModel> pauseViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    // These null checks are active only when Java assertions are enabled.
    assert pauseViewModelMembersInjector != null;
    this.pauseViewModelMembersInjector = pauseViewModelMembersInjector;
    assert sessionUtilProvider != null;
    this.sessionUtilProvider = sessionUtilProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PauseViewModel get() {
    return MembersInjectors.injectMembers(
        pauseViewModelMembersInjector,
        new PauseViewModel(sessionUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  public static Factory<PauseViewModel> create(
      MembersInjector<PauseViewModel> pauseViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    return new PauseViewModel_Factory(
        pauseViewModelMembersInjector,
        sessionUtilProvider,
        repoProvider,
        apiProvider);
  }
}
