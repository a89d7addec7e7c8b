/*
 * Sets the navigator on a constructed PersonViewModel, whose click handlers use it through
 * navigator.get() to start activities.
 */
package com.ralneno.eventee.ui.speaker;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonViewModel_MembersInjector implements MembersInjector<PersonViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public PersonViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PersonViewModel> create(Provider<Navigator> navigatorProvider) {
    return new PersonViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PersonViewModel instance) {
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // navigator is inherited from BaseViewModel, so the base injector helper performs the
    // assignment.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
