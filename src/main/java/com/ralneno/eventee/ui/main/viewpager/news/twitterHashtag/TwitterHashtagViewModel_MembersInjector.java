/*
 * Sets the view model's navigator from navigatorProvider through
 * BaseViewModel_MembersInjector.injectNavigator. create wraps a provider into an injector.
 * injectMembers throws a NullPointerException for a null view model before touching it.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterHashtagViewModel_MembersInjector
    implements MembersInjector<TwitterHashtagViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public TwitterHashtagViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TwitterHashtagViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new TwitterHashtagViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TwitterHashtagViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
