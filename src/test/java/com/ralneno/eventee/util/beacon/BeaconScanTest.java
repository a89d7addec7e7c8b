/*
 * Starts a scan through the app's beacon manager for a logged-in user, waits until the beacon
 * library has a ranging notifier, then hands one ranged beacon to every notifier and checks the
 * detection the server stores. Because the library's scanning service is bound to an inert
 * messenger, no real scan runs, and the only beacon seen is the one the test supplies.
 */
package com.ralneno.eventee.util.beacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import com.google.gson.JsonObject;

import java.util.Collections;

import com.ralneno.eventee.AppTestSupport;
import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.BeaconService;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** BeaconScanManager, the app's IBeaconManager: a beacon the library ranges is posted to the server. */
public class BeaconScanTest extends AppTestSupport {

    private static final String UUID = "B9407F30-F5F8-466E-AFF9-25556B57FE6D";

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Declared so that the library sees the device as able to use Bluetooth LE.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // the library's scanning service, as bound: it takes the ranging requests and does nothing
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    }

    @Test
    public void theClosestBeaconRangedIsPosted() {
        logIn(21, "Demo User");
        IBeaconManager manager = app().beaconScanManager();
        manager.beginScan(UUID);
        BeaconManager library = BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication());
        await("the ranging notifier", () -> !library.getRangingNotifiers().isEmpty());

        // id2 is 3 and id3 is 7; the beacon_id the server receives is 7, the third identifier.
        Beacon beacon = new Beacon.Builder().setId1(UUID).setId2("3").setId3("7")
                .setRssi(-60).setTxPower(-59).build();
        for (RangeNotifier notifier : library.getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), new Region("Eventee_beacon", null, null, null));
        }

        // The post happens asynchronously, so the test waits until the store holds a detection
        // instead of checking right after the loop.
        await("the detection", () -> !server.store().beaconDetections.isEmpty());
        JsonObject detection = server.store().beaconDetections.get(0).getAsJsonObject()
                .getAsJsonArray("detections").get(0).getAsJsonObject();
        assertEquals(7, detection.get("beacon_id").getAsInt());
        // Releases the manager's binding to the library.
        manager.unbindManager();
    }
}
