/*
 * Sets the two fields RatingActivity inherits from BaseActivity, the view model and a Realm
 * instance, by handing each provider to BaseActivity_MembersInjector. create builds an injector
 * from the two providers. injectMembers rejects a null target with NullPointerException, then
 * injects the view model before the Realm.
 */
package com.ralneno.eventee.ui.rating;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RatingActivity_MembersInjector implements MembersInjector<RatingActivity> {
  private final Provider<RatingMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public RatingActivity_MembersInjector(
      Provider<RatingMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<RatingActivity> create(
      Provider<RatingMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new RatingActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(RatingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
