/*
 * Fills a NetworkingFragment's injected fields from two providers: the view model through the base
 * fragment's injection helper, and the update manager directly into its field. The providers are
 * kept and read on each injectMembers call, so every call takes whatever instance they return at
 * that moment.
 */
package com.ralneno.eventee.ui.main.viewpager.networking;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkingFragment_MembersInjector implements MembersInjector<NetworkingFragment> {
  private final Provider<NetworkingMvvm.ViewModel> viewModelProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public NetworkingFragment_MembersInjector(
      Provider<NetworkingMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<NetworkingFragment> create(
      Provider<NetworkingMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new NetworkingFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(NetworkingFragment instance) {
    // Null instances are rejected up front with a NullPointerException instead of failing partway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }
}
