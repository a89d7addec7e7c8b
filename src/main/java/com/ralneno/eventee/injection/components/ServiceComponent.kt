/*
 * Declares a PerService Dagger component that uses AppComponent's bindings plus ServiceModule to
 * inject BeaconScanService.
 */
package com.ralneno.eventee.injection.components

import com.ralneno.eventee.injection.modules.ServiceModule
import com.ralneno.eventee.injection.scopes.PerService
import com.ralneno.eventee.util.beacon.BeaconScanService
import dagger.Component

@PerService
@Component(dependencies = [AppComponent::class], modules = [ServiceModule::class])
interface ServiceComponent : AppComponent {

    fun inject(service: BeaconScanService)

}
