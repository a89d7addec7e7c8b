/*
 * Dagger factory for NewsContainerViewModel. Each get builds a new instance with a repository from
 * repoProvider. It then runs the members injector on that instance and returns it.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import com.ralneno.eventee.data.local.EventeeRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsContainerViewModel_Factory implements Factory<NewsContainerViewModel> {
  private final MembersInjector<NewsContainerViewModel> newsContainerViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  public NewsContainerViewModel_Factory(
      MembersInjector<NewsContainerViewModel> newsContainerViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider) {
    this.newsContainerViewModelMembersInjector = newsContainerViewModelMembersInjector;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsContainerViewModel get() {
    // Constructor injection must come first because field injection needs an existing object; the
    // members injector then sets the base class's navigator.
    return MembersInjectors.injectMembers(
        newsContainerViewModelMembersInjector, new NewsContainerViewModel(repoProvider.get()));
  }

  public static Factory<NewsContainerViewModel> create(
      MembersInjector<NewsContainerViewModel> newsContainerViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider) {
    return new NewsContainerViewModel_Factory(newsContainerViewModelMembersInjector, repoProvider);
  }
}
