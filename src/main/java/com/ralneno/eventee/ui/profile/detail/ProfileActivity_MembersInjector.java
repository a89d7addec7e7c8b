/*
 * Dagger members injector for ProfileActivity. It sets the inherited viewModel and Realm fields by
 * passing each Provider to BaseActivity_MembersInjector, view model first and Realm second.
 */
package com.ralneno.eventee.ui.profile.detail;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public ProfileActivity_MembersInjector(
      Provider<ProfileMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfileMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new ProfileActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null target fails here with a clear message instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
