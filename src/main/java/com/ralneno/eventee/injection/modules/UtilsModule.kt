/*
 * Declares a Dagger module that supplies the injected BeaconScanManager wherever an IBeaconManager
 * is requested.
 */
package com.ralneno.eventee.injection.modules

import com.ralneno.eventee.util.beacon.BeaconScanManager
import com.ralneno.eventee.util.beacon.IBeaconManager
import dagger.Binds
import dagger.Module

@Module
abstract class UtilsModule {

  @Binds
  internal abstract fun bindBeaconScanManager(beaconScanManager : BeaconScanManager): IBeaconManager

}
