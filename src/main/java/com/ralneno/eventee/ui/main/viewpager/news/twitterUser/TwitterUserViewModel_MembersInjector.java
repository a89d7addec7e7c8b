/*
 * Sets the navigator on a TwitterUserViewModel by passing the stored provider to the base view
 * model's injector. create is the static entry point, and the factory runs injectMembers right
 * after constructing each view model.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterUserViewModel_MembersInjector
    implements MembersInjector<TwitterUserViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public TwitterUserViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TwitterUserViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new TwitterUserViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TwitterUserViewModel instance) {
    // Fails fast on a null view model rather than letting the base injector fail later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
