/*
 * Produces LiveQuestionsViewModel instances for Dagger. get pulls a repository, API and session
 * helper from their providers, calls the constructor, then passes the new object to the members
 * injector to set its injected fields before returning it. create is a static entry point that
 * wraps the four collaborators in a new factory.
 */
package com.ralneno.eventee.ui.questions;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveQuestionsViewModel_Factory implements Factory<LiveQuestionsViewModel> {
  private final MembersInjector<LiveQuestionsViewModel> liveQuestionsViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  public LiveQuestionsViewModel_Factory(
      MembersInjector<LiveQuestionsViewModel> liveQuestionsViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    this.liveQuestionsViewModelMembersInjector = liveQuestionsViewModelMembersInjector;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  @Override
  public LiveQuestionsViewModel get() {
    // Constructor injection runs first and field injection second, so the constructor, including
    // its generateUpvote call, runs before the base class navigator is set.
    return MembersInjectors.injectMembers(
        liveQuestionsViewModelMembersInjector,
        new LiveQuestionsViewModel(repoProvider.get(), apiProvider.get(), sessionUtilProvider.get()));
  }

  public static Factory<LiveQuestionsViewModel> create(
      MembersInjector<LiveQuestionsViewModel> liveQuestionsViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    return new LiveQuestionsViewModel_Factory(
        liveQuestionsViewModelMembersInjector, repoProvider, apiProvider, sessionUtilProvider);
  }
}
