/*
 * Ranges for beacons through the library's BeaconManager and uploads the nearest newly seen one to
 * EventeeApi. beginScan stores the region UUID, sets the parser and background scan periods, and
 * binds. The library then calls onBeaconServiceConnect, which registers rangeNotifier and starts
 * ranging. On each ranging callback, beacons within maxDistance are kept, each is throttled by its
 * UUID, major and minor in scannedBeacons, and the nearest that remains goes to processBeacon for
 * upload on the io scheduler. stopScan stops ranging, and unbindManager unbinds and disposes
 * pending uploads.
 */
package com.ralneno.eventee.util.beacon

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.RemoteException
import android.support.v4.content.ContextCompat
import com.ralneno.eventee.data.remote.EventeeApi
import com.ralneno.eventee.injection.qualifier.AppContext
import com.ralneno.eventee.injection.scopes.PerApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import timber.log.Timber

@PerApplication
class BeaconScanManager @Inject constructor(@AppContext val context: Context, private val api : EventeeApi
) : IBeaconManager, BeaconConsumer {

    /**
     * Required by BeaconConsumer; the library uses this context, together with bindService and
     * unbindService below, to attach to its scanning service.
     */
    override fun getApplicationContext(): Context = context

    /**
     * Set by beginScan before bind and read in onBeaconServiceConnect; while null, ranging uses
     * the fallback uuidEstimote.
     */
    private var uuid : Identifier? = null
    /**
     * Collects upload subscriptions so that unbindManager can dispose those still running.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Application-wide instance from the library, so parsers, periods and notifiers set here apply
     * to every user of it in this process.
     */
    private val beaconManager: BeaconManager = BeaconManager.getInstanceForApplication(context)
    /**
     * Throttle memory keyed by hex UUID, major and minor; entries are only added or re-stamped,
     * never removed.
     */
    private val scannedBeacons = mutableListOf<ScannedBeacon>()

    private val rangeNotifier: RangeNotifier = object : RangeNotifier {
        override fun didRangeBeaconsInRegion(collection: Collection<Beacon>, region: Region) {
            if (collection.isEmpty()) {
                //when nothing is detected
                Timber.d("list of beacon is empty")
            } else {
                // Sorted only to log the nearest beacon; the selection below filters the unsorted
                // collection and sorts again at the end.
                val beaconsList = collection.sortedBy { it.distance }
                val closestBeacon = beaconsList.first()
                Timber.d("closest DETECTED BEACON: UUID: ${closestBeacon.id1}," +
                        " %s", "Major: ${closestBeacon.id2}, Minor: ${closestBeacon.id3}, distance: ${closestBeacon.distance}")

                // Whole seconds, the same unit as lastProcessedTimestamp and minIntervalToSend.
                val currentTimeStamp = System.currentTimeMillis()/1000

                //check if closer that maxDistance
                val closeEnough = collection.filter { it.distance <= maxDistance }

                //check last processing timestamp
                val beaconsToSend = closeEnough.filter { detected ->

                    //find if we have this beacon in the list of beacons
                    val beacon = scannedBeacons.firstOrNull {
                        // A beacon's identity is the full triple, so the same major and minor
                        // under another UUID gets its own entry.
                        it.uuid == detected.id1.toHexString() &&
                                it.major == detected.id2.toInt() &&
                                it.minor == detected.id3.toInt()
                    }

                    //if have this beacon - then we may have processed it && 10 minutes have not passed since previous check
                    val takeInScan = if (beacon != null) {
                        // Strictly more than minIntervalToSend seconds must pass: if the beacon
                        // was processed at 1000, a reading at 1600 is skipped and one at 1601 is
                        // taken and re-stamped. Stamps change inside the filter, so every beacon
                        // that passes starts a new interval whether or not it is the one sent.
                        if (beacon.lastProcessedTimestamp + minIntervalToSend < currentTimeStamp) {
                            beacon.lastProcessedTimestamp = currentTimeStamp
                            true
                        } else {
                            false
                        }
                    } else {
                        //if we do not have this beacon in list - then add it to list and const timestamp to currentTS
                        scannedBeacons.add(ScannedBeacon().apply {
                            // A first sighting is taken at once, and its interval starts at this
                            // callback's time.
                            uuid = detected.id1.toHexString()
                            major = detected.id2.toInt()
                            minor = detected.id3.toInt()
                            lastProcessedTimestamp = currentTimeStamp
                        })

                        true
                    }

                    takeInScan
                }

                //sort remaining not processed beacons by closeness and return the closest one if it exists
                val closestBeaconToSend = beaconsToSend.asSequence().sortedBy { it.distance }.firstOrNull()
                // At most one beacon is uploaded per callback; when every close beacon is still
                // throttled, nothing is sent.
                if (closestBeaconToSend != null) {
                    // Converts seconds back to milliseconds for Date, which drops the sub-second
                    // part: 12345678 ms becomes 12345 s and then 12345000 ms.
                    processBeacon(listOf(closestBeaconToSend), currentTimeStamp * 1000)
                }
            }
        }
    }

    /**
     * Removes notifiers and stops every ranged region but leaves the manager bound; unbindManager
     * releases the binding. Failures are logged and swallowed.
     */
    override fun stopScan() {
        try {
            beaconManager.removeAllRangeNotifiers()
            for (region in beaconManager.rangedRegions) {
                beaconManager.stopRangingBeaconsInRegion(region)
            }
        } catch (e: Exception) {
            Timber.e("unable to stop Beacon Scan")
        }

    }

    /**
     * The uuid, parser and periods must be set before bind, because binding leads to
     * onBeaconServiceConnect, which starts ranging with the stored uuid. If Identifier.parse
     * rejects a malformed uuid, the catch logs it and no scan starts.
     */
    override fun beginScan(uuid: String) {
        try {
            Timber.d("beacon Manager bound")
            this.uuid = Identifier.parse(uuid)

            // Clearing first makes IBEACON_FORMAT the only layout the manager parses.
            beaconManager.beaconParsers.clear()
            beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout(IBEACON_FORMAT))

            // In background mode the manager scans for backgroundScanPeriod ms, then waits
            // backgroundBetweenScanPeriod ms.
            beaconManager.setBackgroundBetweenScanPeriod(backgroundBetweenScanPeriod)
            beaconManager.setBackgroundScanPeriod(backgroundScanPeriod)

            beaconManager.bind(this)
        } catch (e: Exception) {
            Timber.e("unable to start Beacon Scan")
        }

    }

    override fun unbindManager() {
        Timber.d("beacon Manager unbound")
        beaconManager.unbind(this)
        // clear, unlike dispose, cancels the current uploads but leaves the container usable for
        // later adds.
        compositeDisposable.clear()
    }

    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, i: Int): Boolean {
        return context.bindService(intent, serviceConnection, i)
    }

    override fun unbindService(serviceConnection: ServiceConnection) {
        context.unbindService(serviceConnection)
    }

    /**
     * Maps each beacon to a DetectedBeacon with the same formatted time and posts them as one
     * body; the result is only logged, with no retry.
     */
    private fun processBeacon(beacons: List<Beacon>, timestamp : Long) {

        // No time zone is set, so the time is formatted in the device's default zone.
        @SuppressLint("SimpleDateFormat")
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val formattedTS = format.format(Date(timestamp))

        Timber.d("processing beacon")

        val body = DetectedBeaconBody()

        val result : MutableList<DetectedBeacon> = mutableListOf()
        val queue : MutableList<Beacon> = mutableListOf()
        queue.addAll(beacons)

        // beaconId comes from majorMinorToId, and the double distance is narrowed to float.
        queue.mapTo(result) {
            DetectedBeacon().apply {
                this.beaconId = majorMinorToId(it.id2.toInt(), it.id3.toInt())
                this.distance = it.distance.toFloat()
                this.timestamp = formattedTS
            }
        }

        body.detections.addAll(result)

        // The request runs on the io scheduler and its outcome is logged on the main thread; the
        // error callback keeps failures from reaching RxJava's global handler.
        compositeDisposable.add(api.sendDetectedBeacons(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Timber.d("beacon event uploaded successfully") },
                        { Timber.w("beacon event upload error: $it") }
                ))
    }

    /**
     * Called by the library once bind completes; the notifier is added before ranging starts so
     * that it receives the first ranging results.
     */
    override fun onBeaconServiceConnect() {
        Timber.d("beacon service connect")

        beaconManager.addRangeNotifier(rangeNotifier)
        try {
            // Null second and third identifiers make the region match every major and minor under
            // this UUID.
            beaconManager.startRangingBeaconsInRegion(Region(REGION, uuid ?: uuidEstimote, null, null))
        } catch (e: RemoteException) {
            Timber.e("unable to start ranging: $e")
        }
    }

    companion object {

        /**
         * Compared against Beacon.distance, the library's distance estimate.
         */
        private const val maxDistance = 50
        /**
         * In seconds, matching the seconds-based timestamps in rangeNotifier.
         */
        private const val minIntervalToSend = 600L // 10 minutes
        /**
         * Region UUID used when beginScan has not stored one.
         */
        private val uuidEstimote = Identifier.parse("B9407F30-F5F8-466E-AFF9-25556B57FE6D")
        private const val REGION = "Eventee_beacon"
        /**
         * Layout string given to BeaconParser in beginScan.
         */
        private const val IBEACON_FORMAT = "m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"

        /**
         * In milliseconds; both periods are applied in beginScan before bind.
         */
        private const val backgroundBetweenScanPeriod = 2000L
        private const val backgroundScanPeriod = 3100L

        private fun majorMinorToId(major: Int, minor: Int): Int {
            val low = minor and 0xFFFF
            return low
        }

        /**
         * Runs every check without returning early so that each missing prerequisite is logged;
         * returns true only if all four pass.
         */
        fun checkBeaconSupport(context: Context): Boolean {
            var support = true
            //check if BLE supported
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Timber.d("bluetooth BLE is not available")
                support = false
            }

            //check if Bluetooth is enabled
            val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // A null default adapter means the device reports no Bluetooth, which counts the same
            // as Bluetooth being switched off.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                Timber.d("bluetooth is disabled")
                support = false
            }

            // Only the coarse location permission is checked.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Timber.d("no location permission")
                support = false
            }

            // Only the GPS provider counts: a missing LocationManager or disabled GPS yields
            // false, even if another location provider is on.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val isGPSEnabled: Boolean = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            if (!isGPSEnabled) {
                Timber.d("location is disabled")
                support = false
            }
            return support
        }
    }
}
