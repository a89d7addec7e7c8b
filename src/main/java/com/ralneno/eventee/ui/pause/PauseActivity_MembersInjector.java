/*
 * Sets the two fields PauseActivity inherits from its base activity: the view model and a Realm
 * instance. Each is taken from its own provider and written through the base class's injector.
 */
package com.ralneno.eventee.ui.pause;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class PauseActivity_MembersInjector implements MembersInjector<PauseActivity> {
  private final Provider<PauseMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  public PauseActivity_MembersInjector(
      Provider<PauseMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<PauseActivity> create(
      Provider<PauseMvvm.ViewModel> viewModelProvider, Provider<Realm> realmProvider) {
    return new PauseActivity_MembersInjector(viewModelProvider, realmProvider);
  }

  @Override
  public void injectMembers(PauseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
  }
}
