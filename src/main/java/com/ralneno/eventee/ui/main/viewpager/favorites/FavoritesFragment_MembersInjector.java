/*
 * Fills a FavoritesFragment's injected fields for Dagger: the view model through the base fragment
 * injector, and the update manager directly from its provider.
 */
package com.ralneno.eventee.ui.main.viewpager.favorites;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector
    implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public FavoritesFragment_MembersInjector(
      Provider<FavoritesMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // A null instance is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is set first, then the update manager, whose provider's get() is called once
    // per injection.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    // Same result as calling the constructor with these providers.
    return new FavoritesFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }
}
