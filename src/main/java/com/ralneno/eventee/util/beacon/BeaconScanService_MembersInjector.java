/*
 * Dagger's injector for BeaconScanService. Both injectMembers and the static injectBeaconManager
 * set the service's beaconManager field from a provider, calling the provider's get() on every
 * injection.
 */
package com.ralneno.eventee.util.beacon;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the service's field directly, so the injected field of BeaconScanService cannot be
 * private.
 */
public final class BeaconScanService_MembersInjector implements MembersInjector<BeaconScanService> {
  private final Provider<IBeaconManager> beaconManagerProvider;

  public BeaconScanService_MembersInjector(Provider<IBeaconManager> beaconManagerProvider) {
    this.beaconManagerProvider = beaconManagerProvider;
  }

  public static MembersInjector<BeaconScanService> create(
      Provider<IBeaconManager> beaconManagerProvider) {
    return new BeaconScanService_MembersInjector(beaconManagerProvider);
  }

  @Override
  public void injectMembers(BeaconScanService instance) {
    // A null service fails at once with a clear NullPointerException instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beaconManager = beaconManagerProvider.get();
  }

  /**
   * Static form for callers that hold only the provider; unlike injectMembers it does no null
   * check on the service.
   */
  public static void injectBeaconManager(
      BeaconScanService instance, Provider<IBeaconManager> beaconManagerProvider) {
    instance.beaconManager = beaconManagerProvider.get();
  }
}
