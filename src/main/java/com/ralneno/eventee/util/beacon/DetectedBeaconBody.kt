/*
 * Request body for sendDetectedBeacons; processBeacon adds one DetectedBeacon per uploaded beacon.
 */
package com.ralneno.eventee.util.beacon

class DetectedBeaconBody {

    var detections: MutableList<DetectedBeacon> = mutableListOf()

}
