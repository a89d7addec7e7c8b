/*
 * Dagger members injector for the fragment: it hands the view model provider to the base fragment
 * injector, which sets the fragment's view model.
 */
package com.ralneno.eventee.ui.main.viewpager.news.instagram;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramFragment_MembersInjector implements MembersInjector<InstagramFragment> {
  private final Provider<InstagramMvvm.ViewModel> viewModelProvider;

  public InstagramFragment_MembersInjector(Provider<InstagramMvvm.ViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InstagramFragment> create(
      Provider<InstagramMvvm.ViewModel> viewModelProvider) {
    return new InstagramFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InstagramFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model field belongs to the base fragment, so its injector does the assignment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
