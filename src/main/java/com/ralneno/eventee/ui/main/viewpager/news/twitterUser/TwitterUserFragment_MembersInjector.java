/*
 * Puts the view model into a TwitterUserFragment by passing the stored provider to the base
 * fragment's injector, which sets the inherited viewModel field. create is the static entry point
 * for building one, and injectMembers is called with the fragment, as the fragment's onCreate does
 * through its component.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterUser;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterUserFragment_MembersInjector
        implements MembersInjector<TwitterUserFragment> {
  private final Provider<TwitterUserMvvm.ViewModel> viewModelProvider;

  public TwitterUserFragment_MembersInjector(Provider<TwitterUserMvvm.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TwitterUserFragment> create(
      Provider<TwitterUserMvvm.ViewModel> viewModelProvider) {
    return new TwitterUserFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TwitterUserFragment instance) {
    // Fails fast on a null fragment rather than letting the base injector fail later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
