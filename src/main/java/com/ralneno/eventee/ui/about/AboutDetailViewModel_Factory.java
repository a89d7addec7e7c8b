/*
 * Builds an AboutDetailViewModel with its no-argument constructor and at once runs the members
 * injector on it, so each get() here returns a new, fully injected instance.
 */
package com.ralneno.eventee.ui.about;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * The constructor takes nothing; the repo and navigator are set afterwards through field
 * injection.
 */
public final class AboutDetailViewModel_Factory implements Factory<AboutDetailViewModel> {
  private final MembersInjector<AboutDetailViewModel> aboutDetailViewModelMembersInjector;

  public AboutDetailViewModel_Factory(
      MembersInjector<AboutDetailViewModel> aboutDetailViewModelMembersInjector) {
    this.aboutDetailViewModelMembersInjector = aboutDetailViewModelMembersInjector;
  }

  @Override
  public AboutDetailViewModel get() {
    // Injection follows construction, so the constructor body must not use repo or navigator,
    // which are still unset at that point.
    return MembersInjectors.injectMembers(
        aboutDetailViewModelMembersInjector, new AboutDetailViewModel());
  }

  public static Factory<AboutDetailViewModel> create(
      MembersInjector<AboutDetailViewModel> aboutDetailViewModelMembersInjector) {
    return new AboutDetailViewModel_Factory(aboutDetailViewModelMembersInjector);
  }
}
