/*
 * Dagger members injector for NewsContainerFragment. injectMembers rejects a null instance with
 * NullPointerException. It then hands the fragment and the view-model provider to
 * BaseFragment_MembersInjector, which fills the view model field declared on the base class.
 */
package com.ralneno.eventee.ui.main.viewpager.news;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsContainerFragment_MembersInjector
    implements MembersInjector<NewsContainerFragment> {
  private final Provider<NewsContainerMvvm.ViewModel> viewModelProvider;

  public NewsContainerFragment_MembersInjector(
      Provider<NewsContainerMvvm.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewsContainerFragment> create(
      Provider<NewsContainerMvvm.ViewModel> viewModelProvider) {
    return new NewsContainerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewsContainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
