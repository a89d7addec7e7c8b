/*
 * Dagger members injector for LectureActivity. It holds providers for the view model, Realm and
 * UpdateManager. injectMembers fills the two base-class fields through
 * BaseActivity_MembersInjector, then sets updateManager from its provider.
 */
package com.ralneno.eventee.ui.lecture;

import com.ralneno.eventee.ui.base.BaseActivity_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class LectureActivity_MembersInjector implements MembersInjector<LectureActivity> {
  private final Provider<LectureMvvm.ViewModel> viewModelProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  public LectureActivity_MembersInjector(
      Provider<LectureMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.realmProvider = realmProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<LectureActivity> create(
      Provider<LectureMvvm.ViewModel> viewModelProvider,
      Provider<Realm> realmProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new LectureActivity_MembersInjector(
        viewModelProvider, realmProvider, updateManagerProvider);
  }

  @Override
  public void injectMembers(LectureActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own field.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider);
    instance.updateManager = updateManagerProvider.get();
  }

  /**
   * Static helper that sets only updateManager, for callers that inject that single field.
   */
  public static void injectUpdateManager(
      LectureActivity instance, Provider<UpdateManager> updateManagerProvider) {
    instance.updateManager = updateManagerProvider.get();
  }
}
