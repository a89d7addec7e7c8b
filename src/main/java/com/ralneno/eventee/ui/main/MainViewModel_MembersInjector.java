/*
 * Fills MainViewModel's field-injected members. The navigator is set through the base view model's
 * injector and dataSyncUtil directly, each taken from its provider at injection time.
 */
package com.ralneno.eventee.ui.main;

import com.ralneno.eventee.ui.base.navigator.Navigator;
import com.ralneno.eventee.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.ralneno.eventee.util.DataSyncUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector
    implements MembersInjector<MainViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DataSyncUtil> dataSyncUtilProvider;

  public MainViewModel_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<DataSyncUtil> dataSyncUtilProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dataSyncUtilProvider = dataSyncUtilProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<Navigator> navigatorProvider, Provider<DataSyncUtil> dataSyncUtilProvider) {
    return new MainViewModel_MembersInjector(navigatorProvider, dataSyncUtilProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // A null instance is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewModel_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.dataSyncUtil = dataSyncUtilProvider.get();
  }

  /**
   * Sets only dataSyncUtil, for callers that inject that single field on its own.
   */
  public static void injectDataSyncUtil(
      MainViewModel instance, Provider<DataSyncUtil> dataSyncUtilProvider) {
    instance.dataSyncUtil = dataSyncUtilProvider.get();
  }
}
