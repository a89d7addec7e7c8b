/*
 * Sets MenuFragment's injected fields: the view model through BaseFragment_MembersInjector, and
 * mUpdateManager from its own provider. A null instance is rejected with a NullPointerException
 * before any field is set.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MenuFragment_MembersInjector(
      Provider<MenuMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MenuFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
    // get() is called once per injection, so the provider's scope decides whether the
    // UpdateManager is shared.
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }
}
