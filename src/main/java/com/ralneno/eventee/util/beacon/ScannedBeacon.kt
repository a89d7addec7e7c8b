package com.ralneno.eventee.util.beacon

/**
 * A beacon seen during a scan, with the last time (in seconds) it was taken for upload.
 */
class ScannedBeacon {
    var uuid: String = ""
    var major: Int = 0
    var minor: Int = 0
    var lastProcessedTimestamp: Long = 0L
}
