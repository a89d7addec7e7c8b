package com.ralneno.eventee.ui.main.viewpager.news.feed;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields: viewModel through the shared base fragment injector, then
 * mUpdateManager.
 */
public final class FeedFragment_MembersInjector
    implements MembersInjector<FeedFragment> {
  private final Provider<FeedMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public FeedFragment_MembersInjector(
      Provider<FeedMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }

  /**
   * Stores the providers; each injectMembers call asks them for values again.
   */
  public static MembersInjector<FeedFragment> create(
      Provider<FeedMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new FeedFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }
}
