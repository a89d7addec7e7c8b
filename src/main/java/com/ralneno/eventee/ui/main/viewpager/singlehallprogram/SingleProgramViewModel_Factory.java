/*
 * Builds SingleProgramViewModel instances for dependency injection. get() pulls a SessionUtil,
 * EventeeRepo and EventeeApi from their providers and passes them to the constructor. It then runs
 * the members injector, so inherited fields such as the navigator are set before the instance is
 * returned. The static create method wires the four collaborators into a new factory.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SingleProgramViewModel_Factory implements Factory<SingleProgramViewModel> {
  private final MembersInjector<SingleProgramViewModel> singleProgramViewModelMembersInjector;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  /**
   * The assertions reject null providers only when Java assertions are enabled; otherwise a null
   * is stored and fails later, when get() uses it.
   */
  public SingleProgramViewModel_Factory(
      MembersInjector<SingleProgramViewModel> singleProgramViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    assert singleProgramViewModelMembersInjector != null;
    this.singleProgramViewModelMembersInjector = singleProgramViewModelMembersInjector;
    assert sessionUtilProvider != null;
    this.sessionUtilProvider = sessionUtilProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SingleProgramViewModel get() {
    return MembersInjectors.injectMembers(
        singleProgramViewModelMembersInjector,
        new SingleProgramViewModel(sessionUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  public static Factory<SingleProgramViewModel> create(
      MembersInjector<SingleProgramViewModel> singleProgramViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    return new SingleProgramViewModel_Factory(
        singleProgramViewModelMembersInjector,
        sessionUtilProvider,
        repoProvider,
        apiProvider);
  }
}
