/*
 * Dagger members injector that fills ProfileViewModel's inherited navigator field by passing its
 * Navigator provider to BaseViewModel_MembersInjector. ProfileViewModel_Factory runs it right
 * after construction, which is what lets the click handlers use navigator.
 */
package com.ralneno.eventee.ui.profile.detail;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector
    implements MembersInjector<ProfileViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public ProfileViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileViewModel> create(Provider<Navigator> navigatorProvider) {
    return new ProfileViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // A null instance fails here with a clear message instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
