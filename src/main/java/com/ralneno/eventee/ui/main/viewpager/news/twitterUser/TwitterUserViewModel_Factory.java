/*
 * Builds a TwitterUserViewModel in two steps: it constructs one with a repo taken from the
 * provider, then runs the members injector to fill inherited fields such as the navigator. Each
 * get call makes a new instance, and create is the static way to build the factory from its two
 * dependencies.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

import com.ralneno.eventee.data.local.EventeeRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TwitterUserViewModel_Factory implements Factory<TwitterUserViewModel> {
  private final MembersInjector<TwitterUserViewModel> twitterUserViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  public TwitterUserViewModel_Factory(
      MembersInjector<TwitterUserViewModel> twitterUserViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider) {
    this.twitterUserViewModelMembersInjector = twitterUserViewModelMembersInjector;
    this.repoProvider = repoProvider;
  }

  @Override
  public TwitterUserViewModel get() {
    // Construction has to come first because the repo goes through the constructor; member
    // injection can only run on the finished instance.
    return MembersInjectors.injectMembers(
        twitterUserViewModelMembersInjector, new TwitterUserViewModel(repoProvider.get()));
  }

  public static Factory<TwitterUserViewModel> create(
      MembersInjector<TwitterUserViewModel> twitterUserViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider) {
    return new TwitterUserViewModel_Factory(twitterUserViewModelMembersInjector, repoProvider);
  }
}
