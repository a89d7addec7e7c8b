/*
 * Creates a new FeedViewModel on each get. It takes a fresh value from every provider for the
 * constructor, then passes the new object through the members injector, so the inherited fields
 * are set before it is returned.
 */
package com.ralneno.eventee.ui.main.viewpager.news.feed;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the view model with the session, repository and api, then fills the members it inherits.
 */
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final MembersInjector<FeedViewModel> feedViewModelMembersInjector;

  private final Provider<SessionUtil> authUtilProvider;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<EventeeApi> apiProvider;

  public FeedViewModel_Factory(
      MembersInjector<FeedViewModel> feedViewModelMembersInjector,
      Provider<SessionUtil> authUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    this.feedViewModelMembersInjector = feedViewModelMembersInjector;
    this.authUtilProvider = authUtilProvider;
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedViewModel get() {
    // Constructor arguments come from the providers in the constructor's order: session,
    // repository, api.
    return MembersInjectors.injectMembers(
        feedViewModelMembersInjector,
        new FeedViewModel(authUtilProvider.get(), repoProvider.get(), apiProvider.get()));
  }

  public static Factory<FeedViewModel> create(
      MembersInjector<FeedViewModel> feedViewModelMembersInjector,
      Provider<SessionUtil> authUtilProvider,
      Provider<EventeeRepo> repoProvider,
      Provider<EventeeApi> apiProvider) {
    // create only stores the injector and providers; nothing is built until get is called.
    return new FeedViewModel_Factory(
        feedViewModelMembersInjector, authUtilProvider, repoProvider, apiProvider);
  }
}
