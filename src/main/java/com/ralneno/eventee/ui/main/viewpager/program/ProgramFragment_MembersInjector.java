/*
 * Injects a ProgramFragment's dependencies from the providers passed to the constructor or to
 * create. The view model goes through BaseFragment_MembersInjector, and the UpdateManager is
 * written straight into mUpdateManager. Each injectMembers call asks the providers again, so each
 * fragment gets whatever they return at that moment.
 */
package com.ralneno.eventee.ui.main.viewpager.program;

import com.ralneno.eventee.ui.base.BaseFragment_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  private final Provider<UpdateManager> mUpdateManagerProvider;

  public ProgramFragment_MembersInjector(
      Provider<ProgramMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  private final Provider<ProgramMvvm.ViewModel> viewModelProvider;

  public static MembersInjector<ProgramFragment> create(
      Provider<ProgramMvvm.ViewModel> viewModelProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
  return new ProgramFragment_MembersInjector(viewModelProvider, mUpdateManagerProvider);
}

  @Override
  public void injectMembers(ProgramFragment instance) {  
  // Rejects a null target before any provider is queried.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // The provider itself is handed over, and the base injector decides how the viewModel field is
    // filled from it.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider);
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }
}
