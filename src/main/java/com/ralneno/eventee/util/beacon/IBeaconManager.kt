package com.ralneno.eventee.util.beacon

/**
 * Scans for the event's beacons and reports the ones detected to the server.
 */
interface IBeaconManager {

    fun beginScan(uuid: String)

    fun stopScan()

    /**
     * Releases the scanning service; call when the scan is no longer wanted.
     */
    fun unbindManager()
}
