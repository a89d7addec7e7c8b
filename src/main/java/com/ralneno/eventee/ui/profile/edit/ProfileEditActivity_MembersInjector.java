/*
 * Sets a ProfileEditActivity's view model and Realm fields by handing each provider to
 * BaseActivity_MembersInjector, view model first. onCreate reaches it through
 * activityComponent().inject(this).
 */
package com.ralneno.eventee.ui.profile.edit;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<ProfileEditMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public ProfileEditActivity_MembersInjector(
      Provider<ProfileEditMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same two providers.
   */
  public static MembersInjector<ProfileEditActivity> create(
      Provider<ProfileEditMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new ProfileEditActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // A null activity fails at once, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
