/*
 * Completes a RatingViewModel after construction. injectMembers sets the inherited navigator
 * through BaseViewModel_MembersInjector, then assigns the repo field from its provider; a null
 * instance raises NullPointerException. injectRepo is a static helper that sets only the repo
 * field.
 */
package com.ralneno.eventee.ui.rating;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingViewModel_MembersInjector implements MembersInjector<RatingViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventeeRepo> repoProvider;

  public RatingViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<EventeeRepo> repoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<RatingViewModel> create(
      Provider<Navigator> navigatorProvider, Provider<EventeeRepo> repoProvider) {
    return new RatingViewModel_MembersInjector(navigatorProvider, repoProvider);
  }

  @Override
  public void injectMembers(RatingViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    // Each injection calls repoProvider.get() again, so whether view models share one repository
    // depends on how that provider is scoped.
    instance.repo = repoProvider.get();
  }

  public static void injectRepo(RatingViewModel instance, Provider<EventeeRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }
}
