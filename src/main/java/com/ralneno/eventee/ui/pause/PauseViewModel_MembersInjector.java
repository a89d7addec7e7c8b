/*
 * Sets the navigator that PauseViewModel inherits from its base view model, passing the stored
 * provider to the base class's injector after construction.
 */
package com.ralneno.eventee.ui.pause;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PauseViewModel_MembersInjector implements MembersInjector<PauseViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public PauseViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PauseViewModel> create(Provider<Navigator> navigatorProvider) {
    return new PauseViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PauseViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
