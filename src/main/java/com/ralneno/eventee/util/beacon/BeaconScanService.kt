/*
 * Runs beacon scanning as a started service. Each start command with a non-empty EXTRA_UUID begins
 * a scan through the injected IBeaconManager, and a missing or empty one stops scanning and then
 * the service itself. onCreate builds a ServiceComponent from the application component, and
 * onDestroy unbinds the manager.
 */
package com.ralneno.eventee.util.beacon

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ralneno.eventee.EventeeApp
import com.ralneno.eventee.injection.components.DaggerServiceComponent
import com.ralneno.eventee.injection.components.ServiceComponent
import javax.inject.Inject
import timber.log.Timber

class BeaconScanService : Service() {

    @Inject protected lateinit var beaconManager: IBeaconManager
    internal lateinit var serviceComponent:ServiceComponent
        private set

    override fun onCreate() {
        // The component must be built and injected here, before onStartCommand uses beaconManager.
        serviceComponent = DaggerServiceComponent.builder().appComponent(EventeeApp.appComponent).build()
        super.onCreate()
        serviceComponent.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("Beacon Scan Service started")
        // A missing intent or extra becomes an empty string, which takes the stop path.
        val uuid = intent?.getStringExtra(EXTRA_UUID)?: ""
        if (uuid.isNotEmpty() && uuid.length > 0) {
            beaconManager.beginScan(uuid)
        } else {
            Timber.d("Stopping beacon scan")
            beaconManager.stopScan()
            stopSelf()
        }
        // Returns the Service superclass result as the restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        //this service does not have a way to communicate with its binders at the moment
        return null
    }

    override fun onDestroy() {
        Timber.d("beacon scan service finished")
        beaconManager.unbindManager()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_UUID = "EXTRA_UUID"

    }
}
