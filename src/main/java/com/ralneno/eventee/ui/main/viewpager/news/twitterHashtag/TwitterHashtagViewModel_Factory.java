/*
 * Builds a TwitterHashtagViewModel by constructing it with the repository from repoProvider and
 * then passing it through the given members injector. Each get creates a new view model. create
 * wraps the two dependencies into a factory.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

import com.ralneno.eventee.data.local.EventeeRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TwitterHashtagViewModel_Factory implements Factory<TwitterHashtagViewModel> {
  private final MembersInjector<TwitterHashtagViewModel> twitterHashtagViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  public TwitterHashtagViewModel_Factory(
      MembersInjector<TwitterHashtagViewModel> twitterHashtagViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider) {
    this.twitterHashtagViewModelMembersInjector = twitterHashtagViewModelMembersInjector;
    this.repoProvider = repoProvider;
  }

  @Override
  public TwitterHashtagViewModel get() {
    return MembersInjectors.injectMembers(
        twitterHashtagViewModelMembersInjector, new TwitterHashtagViewModel(repoProvider.get()));
  }

  public static Factory<TwitterHashtagViewModel> create(
      MembersInjector<TwitterHashtagViewModel> twitterHashtagViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider) {
    return new TwitterHashtagViewModel_Factory(twitterHashtagViewModelMembersInjector, repoProvider);
  }
}
