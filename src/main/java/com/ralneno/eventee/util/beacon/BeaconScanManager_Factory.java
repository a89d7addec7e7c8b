package com.ralneno.eventee.util.beacon;

import android.content.Context;

import com.ralneno.eventee.data.remote.EventeeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new manager from the current context and API; the component's DoubleCheck
 * keeps the one it shares.
 */
public final class BeaconScanManager_Factory implements Factory<BeaconScanManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventeeApi> apiProvider;

  public BeaconScanManager_Factory(
      Provider<Context> contextProvider, Provider<EventeeApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public BeaconScanManager get() {
    return new BeaconScanManager(contextProvider.get(), apiProvider.get());
  }

  public static Factory<BeaconScanManager> create(
      Provider<Context> contextProvider, Provider<EventeeApi> apiProvider) {
    return new BeaconScanManager_Factory(contextProvider, apiProvider);
  }
}
