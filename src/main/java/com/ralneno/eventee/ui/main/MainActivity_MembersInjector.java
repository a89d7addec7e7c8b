/*
 * Fills in the injected fields of a MainActivity after the activity already exists. The view model
 * and the Realm instance are set through the base activity's injector helpers, and the update
 * manager is assigned straight to the activity's field. Each provider is asked for its value only
 * when injectMembers runs, so how each provider is bound decides whether the activity gets a
 * shared instance or a fresh one.
 */
package com.ralneno.eventee.ui.main;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  private final Provider<MainMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<UpdateManager> mUpdateManagerProvider;

  public MainActivity_MembersInjector(
      Provider<MainMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
    this.mUpdateManagerProvider = mUpdateManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> mUpdateManagerProvider) {
    return new MainActivity_MembersInjector(
        viewModelProvider, realmProvider, mUpdateManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any field is touched, so a half-injected activity can't
    // result from this path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are filled first and the subclass field last, in the same order
    // on every call.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }

  /**
   * Sets only the update manager field, for callers that inject that single member without running
   * the full injectMembers.
   */
  public static void injectMUpdateManager(
      MainActivity instance, Provider<UpdateManager> mUpdateManagerProvider) {
    instance.mUpdateManager = mUpdateManagerProvider.get();
  }
}
