/*
 * Hands each FeedViewModel to BaseViewModel_MembersInjector.injectNavigator together with its
 * provider, after rejecting null; the view model's own fields come through its constructor
 * instead.
 */
package com.ralneno.eventee.ui.main.viewpager.news.feed;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the navigator that FeedViewModel inherits from BaseViewModel.
 */
public final class FeedViewModel_MembersInjector
    implements MembersInjector<FeedViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public FeedViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FeedViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new FeedViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FeedViewModel instance) {
    // Injecting into null is rejected up front.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on rather than read here, so injectNavigator decides when to ask it
    // for a value.
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
