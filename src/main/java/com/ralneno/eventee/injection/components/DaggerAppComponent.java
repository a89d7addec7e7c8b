/*
 * Implements AppComponent by wiring factories into a graph of Providers. Builder collects the
 * AppModule, and build checks it is present. The constructor runs initialize, which creates each
 * provider in dependency order and wraps most of them in DoubleCheck, so the first get creates the
 * object and later gets return that same instance. Provision methods and inject then read these
 * providers, so no provided object is created until something asks for it.
 */
package com.ralneno.eventee.injection.components;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.ralneno.eventee.data.local.EventeeRepo;
import com.ralneno.eventee.data.local.RealmEventeeRepo;
import com.ralneno.eventee.data.local.RealmEventeeRepo_Factory;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.injection.modules.AppModule;
import com.ralneno.eventee.injection.modules.AppModule_ProvideAppContextFactory;
import com.ralneno.eventee.injection.modules.AppModule_ProvideAuthUtilFactory;
import com.ralneno.eventee.injection.modules.AppModule_ProvideRealmConfigurationFactory;
import com.ralneno.eventee.injection.modules.AppModule_ProvideRealmFactory;
import com.ralneno.eventee.injection.modules.AppModule_ProvideResourcesFactory;
import com.ralneno.eventee.injection.modules.NetModule;
import com.ralneno.eventee.injection.modules.NetModule_ProvideEventeeApiFactory;
import com.ralneno.eventee.injection.modules.NetModule_ProvideGsonFactory;
import com.ralneno.eventee.injection.modules.NetModule_ProvideInterceptorFactory;
import com.ralneno.eventee.injection.modules.NetModule_ProvideOkHttpClientFactory;
import com.ralneno.eventee.services.SocketIOService;
import com.ralneno.eventee.services.SocketIOService_MembersInjector;
import com.ralneno.eventee.util.DataSyncUtil;
import com.ralneno.eventee.util.DataSyncUtil_Factory;
import com.ralneno.eventee.util.DataSyncUtil_MembersInjector;
import com.ralneno.eventee.util.UpdateManager;
import com.ralneno.eventee.util.UpdateManager_Factory;
import com.ralneno.eventee.util.beacon.BeaconScanManager;
import com.ralneno.eventee.util.beacon.BeaconScanManager_Factory;
import com.ralneno.eventee.util.beacon.IBeaconManager;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field is assigned once, in initialize. Each factory captures the providers
   * already assigned at that point.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  private Provider<Realm> provideRealmProvider;

  private Provider<SessionUtil> provideAuthUtilProvider;

  private Provider<UpdateManager> updateManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<EventeeApi> provideEventeeApiProvider;

  private MembersInjector<DataSyncUtil> dataSyncUtilMembersInjector;

  private Provider<DataSyncUtil> dataSyncUtilProvider;

  private Provider<RealmEventeeRepo> realmEventeeRepoProvider;

  private Provider<EventeeRepo> bindMyRepoProvider;

  private MembersInjector<SocketIOService> socketIOServiceMembersInjector;

  private Provider<BeaconScanManager> beaconScanManagerProvider;

  private Provider<IBeaconManager> bindBeaconScanManager$app_businessReleaseProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A factory given a provider field that has not been assigned yet would
   * capture null. For example, the Realm configuration needs provideAppContextProvider, so that
   * provider is set first.
   */
  private void initialize(final Builder builder) {
    this.provideAppContextProvider =
        DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));

    this.provideResourcesProvider =
        DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

    this.provideRealmConfigurationProvider =
        DoubleCheck.provider(
            AppModule_ProvideRealmConfigurationFactory.create(provideAppContextProvider));

    // Left without DoubleCheck, so each get produces a new Realm from the cached configuration.
    this.provideRealmProvider =
        AppModule_ProvideRealmFactory.create(provideRealmConfigurationProvider);

    this.provideAuthUtilProvider =
        DoubleCheck.provider(AppModule_ProvideAuthUtilFactory.create(provideAppContextProvider));

    this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());

    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create());

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create());

    // The interceptor needs the session util and Gson, and the API needs Gson, the client and the
    // interceptor. That is why these are assigned in this order.
    this.provideInterceptorProvider =
        DoubleCheck.provider(
            NetModule_ProvideInterceptorFactory.create(
                provideAuthUtilProvider, provideGsonProvider));

    this.provideEventeeApiProvider =
        DoubleCheck.provider(
            NetModule_ProvideEventeeApiFactory.create(
                provideGsonProvider, provideOkHttpClientProvider, provideInterceptorProvider));

    // DataSyncUtil receives the API, session util and Realm configuration through field injection.
    // This injector is handed to its factory to fill each instance it creates.
    this.dataSyncUtilMembersInjector =
        DataSyncUtil_MembersInjector.create(
            provideEventeeApiProvider, provideAuthUtilProvider, provideRealmConfigurationProvider);

    this.dataSyncUtilProvider = DoubleCheck.provider(DataSyncUtil_Factory.create(dataSyncUtilMembersInjector));

    this.realmEventeeRepoProvider =
        DoubleCheck.provider(
            RealmEventeeRepo_Factory.create(provideRealmProvider, provideAuthUtilProvider));

    // The raw cast lets the cached RealmEventeeRepo provider also serve as the EventeeRepo
    // provider, so myRepo and SocketIOService share one repo instance.
    this.bindMyRepoProvider = (Provider) realmEventeeRepoProvider;

    this.socketIOServiceMembersInjector =
        SocketIOService_MembersInjector.create(bindMyRepoProvider, provideAuthUtilProvider);

    this.beaconScanManagerProvider =
        DoubleCheck.provider(
            BeaconScanManager_Factory.create(provideAppContextProvider, provideEventeeApiProvider));

    // Same raw-cast reuse as the repo. beaconScanManager returns the single cached
    // BeaconScanManager.
    this.bindBeaconScanManager$app_businessReleaseProvider = (Provider) beaconScanManagerProvider;
  }

  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResourcesProvider.get();
  }

  @Override
  public Realm realm() {
    // Calls the module method directly with the cached configuration, skipping
    // provideRealmProvider. Nothing is cached here, just as with that provider.
    return AppModule_ProvideRealmFactory.proxyProvideRealm(provideRealmConfigurationProvider.get());
  }

  @Override
  public SessionUtil authUtil() {
    return provideAuthUtilProvider.get();
  }

  @Override
  public UpdateManager updateManager() {
    return updateManagerProvider.get();
  }

  @Override
  public DataSyncUtil dataSynUtil() {
    return dataSyncUtilProvider.get();
  }

  @Override
  public EventeeRepo myRepo() {
    return bindMyRepoProvider.get();
  }

  @Override
  public EventeeApi myApi() {
    return provideEventeeApiProvider.get();
  }

  @Override
  public void inject(SocketIOService socketIOService) {
    // The service gets the shared repo and session util, which are the same instances myRepo and
    // authUtil return.
    socketIOServiceMembersInjector.injectMembers(socketIOService);
  }

  @Override
  public IBeaconManager beaconScanManager() {
    return bindBeaconScanManager$app_businessReleaseProvider.get();
  }

  /**
   * Only an AppModule instance is kept, because the other modules' factories here take no module
   * instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * The argument is null-checked and then discarded, since every NetModule factory above is
     * created without a module instance.
     */
    @Deprecated
    public Builder netModule(NetModule netModule) {
      Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException when appModule was never set, because the AppModule factories
     * in initialize need that instance.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
