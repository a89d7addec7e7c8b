/*
 * Dagger members injector for the view model: it rejects a null instance with a
 * NullPointerException, then sets the navigator from its provider.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramViewModel_MembersInjector implements MembersInjector<InstagramViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public InstagramViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InstagramViewModel> create(Provider<Navigator> navigatorProvider) {
    return new InstagramViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(InstagramViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator is a base view model member, so the base class injector assigns it.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
