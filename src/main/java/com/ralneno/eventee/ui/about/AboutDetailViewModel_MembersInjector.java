/*
 * Injects an AboutDetailViewModel in two steps. First it sets the navigator declared on
 * BaseViewModel through that class's static helper, then it writes the repo field of this package
 * directly.
 */
package com.ralneno.eventee.ui.about;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited navigator and the package-visible repo field.
 */
public final class AboutDetailViewModel_MembersInjector
    implements MembersInjector<AboutDetailViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventeeRepo> repoProvider;

  public AboutDetailViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<EventeeRepo> repoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<AboutDetailViewModel> create(
      Provider<Navigator> navigatorProvider, Provider<EventeeRepo> repoProvider) {
    return new AboutDetailViewModel_MembersInjector(navigatorProvider, repoProvider);
  }

  @Override
  public void injectMembers(AboutDetailViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the subclass field. A provider that throws leaves
    // the later field unset.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.repo = repoProvider.get();
  }

  /**
   * Sets only the repo and leaves the navigator as it is. Each call takes a new get() from the
   * provider.
   */
  public static void injectRepo(AboutDetailViewModel instance, Provider<EventeeRepo> repoProvider) {
    instance.repo = repoProvider.get();
  }
}
