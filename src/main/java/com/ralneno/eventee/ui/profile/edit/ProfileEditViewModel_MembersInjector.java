/*
 * Gives a ProfileEditViewModel its Navigator. The injector keeps the Navigator provider and passes
 * it to the base view model's injector, so the navigator is set in the same way as for any other
 * view model built on that base class.
 */
package com.ralneno.eventee.ui.profile.edit;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditViewModel_MembersInjector implements MembersInjector<ProfileEditViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public ProfileEditViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileEditViewModel> create(Provider<Navigator> navigatorProvider) {
    return new ProfileEditViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ProfileEditViewModel instance) {
    // A null instance is rejected at once, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
