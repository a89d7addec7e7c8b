/*
 * Fills a PersonActivity's view model and Realm from the given providers, delegating each
 * assignment to the base activity's injector helpers.
 */
package com.ralneno.eventee.ui.speaker;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PersonActivity_MembersInjector implements MembersInjector<PersonActivity> {
  private final Provider<PersonMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public PersonActivity_MembersInjector(
      Provider<PersonMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PersonActivity> create(
      Provider<PersonMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new PersonActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(PersonActivity instance) {
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewModel is inherited from BaseActivity, which is why the base injector helper sets it
    // rather than this class.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
