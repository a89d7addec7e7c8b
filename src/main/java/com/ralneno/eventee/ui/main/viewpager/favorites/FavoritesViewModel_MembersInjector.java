/*
 * Injects the navigator into FavoritesViewModel through BaseViewModel's injector;
 * FavoritesViewModel_Factory calls it after construction.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesViewModel_MembersInjector
    implements MembersInjector<FavoritesViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public FavoritesViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(FavoritesViewModel instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a resolved value; the view model calls navigator.get() when
    // a lecture is clicked.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }

  public static MembersInjector<FavoritesViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new FavoritesViewModel_MembersInjector(navigatorProvider);
  }
}
