/*
 * Dagger factory for the view model: get() takes the repository and session from their providers,
 * calls the injected constructor, then runs the members injector on the new object. Each get()
 * call builds a separate instance.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InstagramViewModel_Factory implements Factory<InstagramViewModel> {
  private final MembersInjector<InstagramViewModel> instagramViewModelMembersInjector;

  private final Provider<EventeeRepo> repoProvider;

  private final Provider<SessionUtil> sessionUtilProvider;

  public InstagramViewModel_Factory(
      MembersInjector<InstagramViewModel> instagramViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    this.instagramViewModelMembersInjector = instagramViewModelMembersInjector;
    this.repoProvider = repoProvider;
    this.sessionUtilProvider = sessionUtilProvider;
  }

  @Override
  public InstagramViewModel get() {
    // The object must be constructed before its base-class fields can be injected, so construction
    // comes first.
    return MembersInjectors.injectMembers(
        instagramViewModelMembersInjector,
        new InstagramViewModel(repoProvider.get(), sessionUtilProvider.get()));
  }

  /**
   * Static helper that wraps the three providers in a new factory.
   */
  public static Factory<InstagramViewModel> create(
      MembersInjector<InstagramViewModel> instagramViewModelMembersInjector,
      Provider<EventeeRepo> repoProvider,
      Provider<SessionUtil> sessionUtilProvider) {
    return new InstagramViewModel_Factory(
        instagramViewModelMembersInjector, repoProvider, sessionUtilProvider);
  }
}
