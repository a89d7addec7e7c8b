/*
 * Implements ServiceComponent by handing every request on to an AppComponent that must be supplied
 * through the Builder. initialize wraps each AppComponent accessor in a small Provider that turns
 * a null result into a NullPointerException. It then builds two members injectors from those
 * providers, and the inject methods use them to fill fields of SocketIOService and
 * BeaconScanService. Nothing is cached here: each accessor call goes to the AppComponent again, so
 * whether the same instance comes back depends on that component.
 */
package com.ralneno.eventee.injection.components;

import android.content.Context;
import android.content.res.Resources;

import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.modules.ServiceModule;
import com.ralneno.eventee.services.SocketIOService;
import com.ralneno.eventee.services.SocketIOService_MembersInjector;
import com.ralneno.eventee.util.DataSyncUtil;
import com.ralneno.eventee.util.UpdateManager;
import com.ralneno.eventee.util.beacon.BeaconScanService;
import com.ralneno.eventee.util.beacon.BeaconScanService_MembersInjector;
import com.ralneno.eventee.util.beacon.IBeaconManager;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<Context> contextProvider;
  private Provider<Resources> resourcesProvider;
  private Provider<Realm> realmProvider;
  private Provider<SessionUtil> authUtilProvider;
  private Provider<UpdateManager> updateManagerProvider;
  private Provider<DataSyncUtil> dataSynUtilProvider;
  private Provider<EventeeRepo> myRepoProvider;
  private Provider<EventeeApi> myApiProvider;
  private MembersInjector<SocketIOService> socketIOServiceMembersInjector;
  private Provider<IBeaconManager> beaconScanManagerProvider;
  private MembersInjector<BeaconScanService> beaconScanServiceMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing AppComponent, so
   * initialize can read builder.appComponent without a null check.
   */
  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each members injector is created from provider fields, so those fields must be
   * assigned first or the injector would capture null.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.resourcesProvider = new ResourcesProvider(builder.appComponent);

    this.realmProvider = new RealmProvider(builder.appComponent);

    this.authUtilProvider = new AuthUtilProvider(builder.appComponent);

    this.updateManagerProvider = new UpdateManagerProvider(builder.appComponent);

    this.dataSynUtilProvider = new DataSynUtilProvider(builder.appComponent);

    this.myRepoProvider = new MyRepoProvider(builder.appComponent);

    this.myApiProvider = new MyApiProvider(builder.appComponent);

    // Takes myRepoProvider and authUtilProvider, so it must stay after the assignments of those
    // two fields.
    this.socketIOServiceMembersInjector =
        SocketIOService_MembersInjector.create(this.myRepoProvider, this.authUtilProvider);

    this.beaconScanManagerProvider = new BeaconScanManagerProvider(builder.appComponent);

    // Depends on beaconScanManagerProvider, which is assigned on the line just before it.
    this.beaconScanServiceMembersInjector =
        BeaconScanService_MembersInjector.create(this.beaconScanManagerProvider);
  }

  /**
   * Each of these accessors calls get() on every invocation, which forwards to the AppComponent
   * and fails with NullPointerException if that returns null.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Resources resources() {
    return resourcesProvider.get();
  }

  @Override
  public Realm realm() {
    return realmProvider.get();
  }

  @Override
  public SessionUtil authUtil() {
    return authUtilProvider.get();
  }

  @Override
  public UpdateManager updateManager() {
    return updateManagerProvider.get();
  }

  @Override
  public DataSyncUtil dataSynUtil() {
    return dataSynUtilProvider.get();
  }

  @Override
  public EventeeRepo myRepo() {
    return myRepoProvider.get();
  }

  @Override
  public EventeeApi myApi() {
    return myApiProvider.get();
  }

  /**
   * Fills the service's injected members from the repo and session providers set up in initialize.
   */
  @Override
  public void inject(SocketIOService service) {
    socketIOServiceMembersInjector.injectMembers(service);
  }

  @Override
  public IBeaconManager beaconScanManager() {
    return beaconScanManagerProvider.get();
  }

  /**
   * Uses the injector built from the beacon manager provider; its value comes from
   * AppComponent.beaconScanManager().
   */
  @Override
  public void inject(BeaconScanService service) {
    beaconScanServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the single required dependency; a new Builder starts with appComponent unset, and
   * build refuses to proceed until it is given.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * With no AppComponent set, throws IllegalStateException naming the AppComponent class;
     * otherwise each call creates a fresh component around the same AppComponent.
     */
    public ServiceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /** @deprecated ServiceModule don't need to be explicitly set. */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // The module is only null-checked and then dropped; nothing in this component reads it.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Null is rejected at once with NullPointerException; calling this again replaces the earlier
     * AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This provider and the ones below it share one pattern: hold the AppComponent, call one
   * accessor per get(), and reject a null result with the given message.
   */
  private static class BeaconScanManagerProvider implements Provider<IBeaconManager> {
    private final AppComponent appComponent;

    BeaconScanManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IBeaconManager get() {
      return Preconditions.checkNotNull(
          appComponent.beaconScanManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyApiProvider implements Provider<EventeeApi> {
    private final AppComponent appComponent;

    MyApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventeeApi get() {
      return Preconditions.checkNotNull(
          appComponent.myApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyRepoProvider implements Provider<EventeeRepo> {
    private final AppComponent appComponent;

    MyRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventeeRepo get() {
      return Preconditions.checkNotNull(
          appComponent.myRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSynUtilProvider implements Provider<DataSyncUtil> {
    private final AppComponent appComponent;

    DataSynUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataSyncUtil get() {
      return Preconditions.checkNotNull(
          appComponent.dataSynUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UpdateManagerProvider implements Provider<UpdateManager> {
    private final AppComponent appComponent;

    UpdateManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpdateManager get() {
      return Preconditions.checkNotNull(
          appComponent.updateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthUtilProvider implements Provider<SessionUtil> {
    private final AppComponent appComponent;

    AuthUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionUtil get() {
      return Preconditions.checkNotNull(
          appComponent.authUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourcesProvider implements Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(
          appComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
