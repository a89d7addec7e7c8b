/*
 * Dagger member injector for SingleProgramFragment. It holds providers for the view model and the
 * update manager. injectMembers passes the view model to the base fragment injector and assigns
 * the update manager directly.
 */
package com.ralneno.eventee.ui.main.viewpager.singlehallprogram;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleProgramFragment_MembersInjector implements MembersInjector<SingleProgramFragment> {
  private final Provider<SingleProgramMvvm.ViewModel> viewModelProvider;
  private final Provider<UpdateManager> mUpdateManagerProvider;

  public SingleProgramFragment_MembersInjector(
      Provider<SingleProgramMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<SingleProgramFragment> create(
      Provider<SingleProgramMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new SingleProgramFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(SingleProgramFragment instance) {
    // A null fragment fails immediately instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector receives the provider rather than a ready instance.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
    // get() is called once per injected fragment.
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }
}
