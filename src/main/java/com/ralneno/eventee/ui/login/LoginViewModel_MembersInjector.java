/*
 * Sets a LoginViewModel's navigator from its provider after construction. The work is delegated to
 * the base view model's injector.
 */
package com.ralneno.eventee.ui.login;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public LoginViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<Navigator> navigatorProvider) {
    return new LoginViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Rejects a null target with an explicit exception before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
