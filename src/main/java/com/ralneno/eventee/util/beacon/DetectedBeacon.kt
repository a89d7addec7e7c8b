/*
 * Gson-mapped record of one detection: distance estimate, beacon_id and a formatted time string.
 */
package com.ralneno.eventee.util.beacon

import com.google.gson.annotations.SerializedName

class DetectedBeacon {

    var distance = 0f
    @SerializedName("beacon_id") var beaconId = -1
    var timestamp = ""

}
