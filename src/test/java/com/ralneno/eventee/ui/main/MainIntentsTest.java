/*
 * Drives MainActivity through Robolectric with user 21 logged in and event 217 moved to today, so
 * that the app's start-up paths run against the test server's store. Two tests start the activity
 * twice with identical notification extras and check that the second start acts on nothing. The
 * other two make the device report Bluetooth LE with the adapter on, or remove the event's beacon
 * UUID, and then follow the BeaconScanService that MainActivity starts. The `app` shadow is
 * shared: it grants permissions, and `scanService()` drains its queue of started services.
 */
package com.ralneno.eventee.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonNull;
import com.ralneno.eventee.AppTestSupport;
import com.ralneno.eventee.R;
import com.ralneno.eventee.ui.chat.ChatActivity;
import com.ralneno.eventee.util.beacon.BeaconScanService;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

/** MainActivity's notification extras, its beacon permission flow and scan, and the attendee statistics. */
public class MainIntentsTest extends AppTestSupport {

    /**
     * Shadow of the test application, set before each test; it lets tests grant permissions and
     * read the services the app started.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh application, so the shadow has to be fetched again in every
        // setUp.
        app = shadowOf(RuntimeEnvironment.getApplication());
        // the event runs from midnight, so a start now counts as during it
        server.store().event(217).addProperty("start", LocalDate.now() + " 00:00:00");
        // The event is edited before logging in, so the changed start time is already in the store
        // when the app first loads event 217.
        logIn(21, false);
    }

    @Test
    public void aFeedNotificationOpensTheNewsTabOnce() {
        // Each start is given its own copy of this intent, so both starts carry exactly the same
        // extras.
        Intent notification = new Intent().putExtra("SHOW_FEEDS", true).putExtra("feed_id", 301L);
        MainActivity main = startMain(new Intent(notification));
        // Bottom navigation index 2 is the tab the test name calls news; the wait also covers
        // MainActivity's asynchronous handling of the extras.
        until("the news tab", () -> bindingOf(main).bottomNavigation.getCurrentItem() == 2);
        // Opening the feed is reported as one POST to the interact endpoint for feed 301.
        until("the interaction", () -> server.received("POST", "v1/feed/301/interact").size() == 1);

        MainActivity again = startMain(new Intent(notification));
        // The fixed idle gives a second, unwanted reaction time to happen before the assertions
        // check that there was none.
        idle(1000);
        // The second activity stays on the first tab, and the server count below stays at one
        // interaction.
        assertEquals(0, bindingOf(again).bottomNavigation.getCurrentItem());
        assertEquals(1, server.received("POST", "v1/feed/301/interact").size());
    }

    @Test
    public void aChatNotificationOpensTheChatOnce() {
        Intent notification = new Intent().putExtra("SHOW_CHAT", true).putExtra("message_id", 9L).putExtra("user_id", 22L);
        MainActivity main = startMain(new Intent(notification));
        // The chat is launched for a result, so it appears in the for-result queue and not the
        // plain started-activity queue.
        ShadowActivity.IntentForResult chat = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChatActivity.class.getName(), chat.intent.getComponent().getClassName());
        assertEquals(22L, chat.intent.getLongExtra("user_id", 0));

        MainActivity again = startMain(new Intent(notification));
        // A null here means the second start with the same message extras launched no chat.
        assertNull(shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void afterThePermissionsTheScanStartsForTheEventsUuidAndStatisticsAreSentOnce() {
        // Both system features and an enabled default adapter are set before the activity starts,
        // because MainActivity reads them during start-up and only then shows the location
        // rationale expected below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = startMain(new Intent());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.location_permission_rationale),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // The rationale has only a neutral button; clicking it leads to the runtime permission
        // request that the short idle lets happen.
        rationale.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        // The grant is recorded on the application shadow so that later permission checks pass,
        // and the activity is then called back directly. The new int array is all zeros, and 0 is
        // PackageManager.PERMISSION_GRANTED, so every requested permission reads as granted.
        app.grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Intent scan = scanService();
        // The UUID reaches the scan service as a string extra on its start intent.
        assertEquals("B9407F30-F5F8-466E-AFF9-25556B57FE6D", scan.getStringExtra("EXTRA_UUID"));

        // The statistics are posted asynchronously. After the first one arrives, the extra idle
        // proves that no second copy follows.
        until("the statistics", () -> server.store().statistics.size() == 1);
        idle(1000);
        assertEquals(1, server.store().statistics.size());
        // The event started at midnight in setUp, so this view counts as during it and
        // views_during is 1.
        assertEquals(1, server.store().statistics.get(0).getAsJsonObject().get("views_during").getAsInt());
    }

    @Test
    public void withoutAUuidTheScanServiceStopsItself() {
        // A JSON null replaces the event's beacon UUID, which MainActivity then passes on as an
        // empty string extra.
        server.store().event(217).add("beacon_uuid", JsonNull.INSTANCE);
        startMain(new Intent());
        Intent scan = scanService();
        assertEquals("", scan.getStringExtra("EXTRA_UUID"));
        // The service is built from the very intent MainActivity sent, then created and given one
        // start command with flags 0 and start id 1.
        ServiceController<BeaconScanService> service = Robolectric.buildService(BeaconScanService.class, scan).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Pops started services until it finds BeaconScanService. Intents for other services are
     * consumed and lost, so a second call only sees services started after the match, and it
     * throws if the queue runs out first.
     */
    private Intent scanService() {
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(BeaconScanService.class.getName())) {
                return intent;
            }
        }
        throw new AssertionError("BeaconScanService not started");
    }
}
