/*
 * Builds ProgramViewModel instances. Each get() asks the three providers for a session helper,
 * repository and API, passes them to the constructor, and then runs the members injector on the
 * new object before returning it. The static create method only wraps the constructor with the
 * same arguments.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  private final MembersInjector<ProgramViewModel> programViewModelMembersInjector;

  private final Provider<SessionUtil> sessionUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  public ProgramViewModel_Factory(
      MembersInjector<ProgramViewModel> programViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {  
    this.programViewModelMembersInjector = programViewModelMembersInjector;
    this.sessionUtilProvider = sessionUtilProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProgramViewModel get() {  
    // Field injection runs after construction, so fields it fills, such as the navigator from
    // ProgramViewModel_MembersInjector, are not set inside the constructor.
    return MembersInjectors.injectMembers(
        programViewModelMembersInjector,
        new ProgramViewModel(sessionUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  public static Factory<ProgramViewModel> create(
      MembersInjector<ProgramViewModel> programViewModelMembersInjector,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {  
    return new ProgramViewModel_Factory(
        programViewModelMembersInjector, sessionUtilProvider, repoProvider, apiProvider);
  }
}
