/*
 * Fills the LiveQuestionsActivity's view model and Realm fields from their providers. Both are
 * passed on to the base activity's injector, so the activity receives them exactly as the base
 * class defines them.
 */
package com.ralneno.eventee.ui.questions;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class LiveQuestionsActivity_MembersInjector implements MembersInjector<LiveQuestionsActivity> {
  private final Provider<LiveQuestionsMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public LiveQuestionsActivity_MembersInjector(
      Provider<LiveQuestionsMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<LiveQuestionsActivity> create(
      Provider<LiveQuestionsMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new LiveQuestionsActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(LiveQuestionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is injected before the Realm instance, and these are the only two members
    // filled.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
