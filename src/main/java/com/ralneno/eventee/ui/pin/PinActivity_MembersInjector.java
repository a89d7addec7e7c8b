/*
 * Fills a PinActivity's injected fields from two providers, one for the view model and one for the
 * Realm instance, by delegating to the base activity's static injection helpers.
 */
package com.ralneno.eventee.ui.pin;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PinActivity_MembersInjector implements MembersInjector<PinActivity> {
  private final Provider<PinMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public PinActivity_MembersInjector(
      Provider<PinMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<PinActivity> create(
      Provider<PinMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {

    return new PinActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(PinActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each helper takes a value from its provider and stores it in the field declared on the base
    // activity.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
