/*
 * Fills a ProgramViewModel's fields after construction. The only one is the navigator, set through
 * BaseViewModel_MembersInjector from the provider given to the constructor or create.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramViewModel_MembersInjector implements MembersInjector<ProgramViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public ProgramViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProgramViewModel> create(
      Provider<Navigator> navigatorProvider) {  
    return new ProgramViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ProgramViewModel instance) {  
    // A null target fails fast with a NullPointerException before the navigator provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself, and the base injector decides how the navigator field is
    // filled from it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
