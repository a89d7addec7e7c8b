/*
 * Sets the fields LiveQuestionsViewModel inherits from BaseViewModel after construction. The only
 * dependency it holds is a Navigator provider, which it hands to BaseViewModel_MembersInjector.
 */
package com.ralneno.eventee.ui.questions;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveQuestionsViewModel_MembersInjector
    implements MembersInjector<LiveQuestionsViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public LiveQuestionsViewModel_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LiveQuestionsViewModel> create(
      Provider<Navigator> navigatorProvider) {
    return new LiveQuestionsViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LiveQuestionsViewModel instance) {
    // A null target fails at once with NullPointerException instead of being partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
