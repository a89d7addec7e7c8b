/*
 * Builds DataSyncUtil instances for Dagger. get() calls the no-argument constructor and then
 * passes the new object to the members injector, which fills the api, session and Realm
 * configuration fields. create() wraps an injector in a new factory.
 */
package com.ralneno.eventee.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DataSyncUtil_Factory implements Factory<DataSyncUtil> {
  private final MembersInjector<DataSyncUtil> dataSyncUtilMembersInjector;

  public DataSyncUtil_Factory(MembersInjector<DataSyncUtil> dataSyncUtilMembersInjector) {
    this.dataSyncUtilMembersInjector = dataSyncUtilMembersInjector;
  }

  @Override
  public DataSyncUtil get() {
    return MembersInjectors.injectMembers(
        dataSyncUtilMembersInjector, new DataSyncUtil());
  }

  public static Factory<DataSyncUtil> create(
      MembersInjector<DataSyncUtil> dataSyncUtilMembersInjector) {
    return new DataSyncUtil_Factory(dataSyncUtilMembersInjector);
  }
}
