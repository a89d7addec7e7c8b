/*
 * Fills the field SingleProgramViewModel inherits from its base view model after construction. The
 * only field it sets is the navigator, which it passes to the base class's injector along with the
 * stored provider.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleProgramViewModel_MembersInjector
    implements MembersInjector<SingleProgramViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public SingleProgramViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SingleProgramViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new SingleProgramViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SingleProgramViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
