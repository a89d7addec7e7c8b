/*
 * Gson-mapped body holding a user id, a beacon support flag and a timestamp; the defaults are -1
 * and true.
 */
package com.ralneno.eventee.util.beacon

import com.google.gson.annotations.SerializedName

class BeaconSupportUserBody {

    @SerializedName("user_id") var userId = -1L
    @SerializedName("beacon_support") var beaconSupport = true
    var timestamp = ""

}
