/*
 * Injects TwitterHashtagFragment by handing viewModelProvider to
 * BaseFragment_MembersInjector.injectViewModel, which sets the fragment's view model. create is
 * the static entry point that wraps a provider. injectMembers rejects a null fragment with a
 * NullPointerException before touching it.
 */
package com.ralneno.eventee.ui.main.viewpager.news.twitterHashtag;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterHashtagFragment_MembersInjector
    implements MembersInjector<TwitterHashtagFragment> {
  private final Provider<TwitterHashtagMvvm.ViewModel> viewModelProvider;

  public TwitterHashtagFragment_MembersInjector(
      Provider<TwitterHashtagMvvm.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TwitterHashtagFragment> create(
      Provider<TwitterHashtagMvvm.ViewModel> viewModelProvider) {
    return new TwitterHashtagFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TwitterHashtagFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
