/*
 * Fills the three injected fields of a DataSyncUtil from Dagger providers. The providers are given
 * once, through the constructor or create(). injectMembers asks each provider for a value every
 * time it runs, so whether instances are shared depends on the providers themselves. The static
 * inject methods set one field each, for callers that need only that field.
 */
package com.ralneno.eventee.util;

import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataSyncUtil_MembersInjector implements MembersInjector<DataSyncUtil> {
  private final Provider<EventeeApi> apiProvider;
  private final Provider<SessionUtil> sessionUtilProvider;
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataSyncUtil_MembersInjector(
      Provider<EventeeApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {  
    this.apiProvider = apiProvider;
    this.sessionUtilProvider = sessionUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static MembersInjector<DataSyncUtil> create(
      Provider<EventeeApi> apiProvider,
      Provider<SessionUtil> sessionUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {  
      return new DataSyncUtil_MembersInjector(
          apiProvider, sessionUtilProvider, realmConfigurationProvider);
  }

  @Override
  public void injectMembers(DataSyncUtil instance) {  
    // A null target fails at once with a NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in DataSyncUtil, so this class, which is in the same package,
    // assigns them directly.
    instance.api = apiProvider.get();
    instance.sessionUtil = sessionUtilProvider.get();
    instance.realmConfiguration = realmConfigurationProvider.get();
  }

  public static void injectApi(DataSyncUtil instance, Provider<EventeeApi> apiProvider) {  
    instance.api = apiProvider.get();
  }

  public static void injectSessionUtil(DataSyncUtil instance, Provider<SessionUtil> sessionUtilProvider) {  
    instance.sessionUtil = sessionUtilProvider.get();
  }

  public static void injectRealmConfiguration(DataSyncUtil instance, Provider<RealmConfiguration> realmConfigurationProvider) {  
    instance.realmConfiguration = realmConfigurationProvider.get();
  }
}
