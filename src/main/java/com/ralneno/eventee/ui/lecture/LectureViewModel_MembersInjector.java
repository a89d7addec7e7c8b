/*
 * Sets the injected field that LectureViewModel inherits from BaseViewModel by passing the
 * navigator provider to the base class's injector. It fills the MembersInjector slot that
 * LectureViewModel_Factory calls after construction.
 */
package com.ralneno.eventee.ui.lecture;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LectureViewModel_MembersInjector implements MembersInjector<LectureViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public LectureViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LectureViewModel> create(Provider<Navigator> navigatorProvider) {
    return new LectureViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LectureViewModel instance) {
    // A null instance fails here with an explicit message, not later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
