/*
 * Robolectric tests that drive the SDK through its static entry points and check what reaches the
 * recording server started for each test, and what the SDK writes to files. Most tests call
 * start(), which starts AnalyticsManager with a key and waits until it is initialized. await()
 * then polls a condition while running the main looper, and event() looks up what the server
 * received. setUp and tearDown save and restore the default uncaught-exception handler, which the
 * crash tests replace.
 */
package com.cyvazo.sdk.smartlook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.model.AnalyticsTracker;
import com.cyvazo.sdk.smartlook.core.session.TouchWindowCallback;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker;
import com.cyvazo.sdk.smartlook.core.session.recorder.WindowCapture;
import com.cyvazo.sdk.smartlook.network.RecordingUploader;
import com.cyvazo.sdk.smartlook.settings.AppContext;
import com.cyvazo.sdk.smartlook.settings.SdkActivator;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.RecordingServer;
import standin.StandInServer;

/** The SDK's jobs as a host calls them, against the stand-in recording server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingSdkTest {

    private StandInServer server;
    private Application app;
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Saved because the crash tests and the SDK's start replace this handler for the whole
        // process, and it would otherwise carry into later tests.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        server.stop();
    }

    @Test
    public void startChecksTheUserAndInitsItsRecording() throws Exception {
        start("key-start");

        // The project is found by its key. The first recording must belong to it and to the stored
        // visitor id, and its rid must match what AnalyticsManager returns for "0".
        RecordingServer.Project project = server.recorder.project("key-start");
        assertNotNull(project);
        RecordingServer.Recording recording = server.recorder.recordings().get(0);
        assertEquals(project.pid, recording.pid);
        assertEquals(SdkPreferences.getVid(), recording.vid);
        assertEquals(recording.rid, AnalyticsManager.getRecordingResponse("0").getRid());
    }

    @Test
    public void identifySendsTheUserOnce() throws Exception {
        start("key-identify");
        SdkPreferences.setCustomUserId("user-7");
        SdkPreferences.setCustomUserProps("{\"plan\":\"pro\"}");

        RecordingUploader.identify();
        await(SdkPreferences::isIdentifyDone);
        // The second call comes after the done flag is set and must send nothing, so
        // visitor.identified stays 1 after the 200 ms idle.
        RecordingUploader.identify();
        idle(200);

        RecordingServer.Visitor visitor = server.recorder.visitor(SdkPreferences.getVid());
        assertEquals("user-7", visitor.uid);
        assertEquals("{\"plan\":\"pro\"}", visitor.props);
        assertEquals(1, visitor.identified);
    }

    @Test
    public void touchesBecomeTouchAndClickEvents() throws Exception {
        start("key-touch");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        button.setOnClickListener(v -> { });
        activity.setContentView(button);
        ShadowLooper.idleMainLooper();
        // Waiting until the SDK's TouchWindowCallback wraps the window makes sure the touches
        // below pass through it.
        await(() -> activity.getWindow().getCallback() instanceof TouchWindowCallback);

        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // The button's centre in screen coordinates, so the down and up land on it and make a
        // click.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The session key is read before stopping, since the check further down opens that
        // session's file.
        String sessionId = AnalyticsManager.getStorageKey();
        // Stopping is what the test relies on to send the events and write session.txt.
        SdkActivator.setActive(false);

        await(() -> event("Selector") != null);
        JsonObject click = event("Selector");
        assertEquals("click", click.get("type").getAsString());
        // The selector is the resource name of android.R.id.button1, the id set on the button.
        assertEquals("android:id/button1", click.getAsJsonObject("props").get("selector_name").getAsString());
        JsonObject session = new Gson().fromJson(FileUtils.readFile(FileUtils.buildPath("/session/0/", sessionId) + "session.txt"), JsonObject.class);
        // One down/up pair must give exactly one touch and one selector event in the stored
        // session.
        assertEquals(1, session.getAsJsonArray("touches").size());
        assertEquals(1, session.getAsJsonArray("selector_events").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void windowCaptureDrawsTheActivity() throws Exception {
        AppContext.setContext(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getWindow().getDecorView().setBackgroundColor(Color.RED);
        ShadowLooper.idleMainLooper();

        // NATIVE graphics mode makes Robolectric really draw, so the pixel check can see the red
        // background.
        Bitmap screen = WindowCapture.capture(activity);

        assertEquals(activity.getWindow().getDecorView().getWidth(), screen.getWidth());
        assertEquals(activity.getWindow().getDecorView().getHeight(), screen.getHeight());
        assertEquals(Color.RED, screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2));
    }

    @Test
    public void trackedEventsCarryPropertiesDurationsAndErrorsWhenFlushed() throws Exception {
        start("key-track");
        AnalyticsTracker.setSessionProperties(new JSONObject("{\"screen\":\"home\",\"tmp\":1,\"nested\":{\"a\":1}}"));
        AnalyticsTracker.setUserProperties(new JSONObject("{\"plan\":\"free\"}"));
        AnalyticsTracker.setUserProperties(new JSONObject("{\"plan\":\"pro\",\"age\":30}"));
        AnalyticsTracker.removeProperty("tmp");
        AnalyticsTracker.markEventStart("checkout");
        // This sleep between markEventStart and trackEvent is the lower bound the duration
        // assertion checks.
        Thread.sleep(50);
        Bundle item = new Bundle();
        item.putString("item", "ticket");
        AnalyticsTracker.trackEvent("checkout", item);
        AnalyticsTracker.trackError("payment", "card declined");

        // Flushing sends the queued events; the test waits for the error event before reading
        // both.
        AnalyticsTracker.flushEvents();
        await(() -> event("payment") != null);

        JsonObject checkout = event("checkout");
        // The expected props show the merge. The bundle's item comes first, tmp is gone after
        // removeProperty, and the nested object is absent. plan keeps the first value "free",
        // while age from the second call is added. Stripping ".0" lets 30 match even if it arrives
        // as 30.0.
        assertEquals("{\"item\":\"ticket\",\"screen\":\"home\",\"plan\":\"free\",\"age\":30}",
                checkout.get("props").toString().replace(".0", ""));
        assertTrue(checkout.get("duration").getAsLong() >= 50);
        JsonObject error = event("payment");
        // trackError events arrive with type "internal" and their message under ErrorMessage.
        assertEquals("internal", error.get("type").getAsString());
        assertEquals("card declined", error.getAsJsonObject("props").get("ErrorMessage").getAsString());
    }

    @Test
    public void anUncaughtExceptionBecomesACrashEventAndTheEarlierHandlerRuns() throws Exception {
        List<Throwable> earlier = new ArrayList<>();
        // Installed before start, so the SDK finds it as the earlier handler to call after
        // recording the crash.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> earlier.add(e));
        start("key-crash");
        RuntimeException boom = new IllegalStateException("boom");

        // The handler now in place is the one start installed; calling it directly simulates a
        // crash without ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

        assertEquals(1, earlier.size());
        assertEquals(boom, earlier.get(0));
        // The crash is checked in the events stored on disk, not on the server.
        String stored = new Gson().toJson(FileUtils.readEvents(AnalyticsManager.getStorageKey(), "/analytics/0/"));
        assertTrue(stored, stored.contains("\"type\":\"crash\"") && stored.contains("IllegalStateException: boom"));
    }

    @Test
    public void anUncaughtExceptionWithNoEarlierHandlerIsStillRecorded() throws Exception {
        // With no earlier handler, start must still install its own, and a crash must still be
        // recorded.
        Thread.setDefaultUncaughtExceptionHandler(null);
        start("key-crash");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        String stored = new Gson().toJson(FileUtils.readEvents(AnalyticsManager.getStorageKey(), "/analytics/0/"));
        assertTrue(stored, stored.contains("IllegalStateException: boom"));
    }

    @Test
    public void stoppingSendsAndClosesTrackingAndAResumeStartsANewSession() throws Exception {
        start("key-stop");
        String first = AnalyticsManager.getStorageKey();
        AnalyticsTracker.trackEvent("before");

        SdkActivator.setActive(false);
        await(() -> event("before") != null);
        // Tracked while stopped, this event must never reach the server, as the last assertion
        // checks.
        AnalyticsTracker.trackEvent("while stopped");
        assertTrue(new java.io.File(FileUtils.buildPath("/session/0/", first) + "session.txt").exists());

        // Resuming must start a new session, with a new storage key and a second recording on the
        // server.
        AnalyticsManager.resume();
        await(AnalyticsManager::isInitialized);
        AnalyticsTracker.trackEvent("after");
        AnalyticsTracker.flushEvents();
        await(() -> event("after") != null);

        assertNotEquals(first, AnalyticsManager.getStorageKey());
        assertEquals(2, server.recorder.recordings().size());
        assertEquals(null, event("while stopped"));
    }

    @Test
    public void anEncodedSubSessionIsUploadedWithItsSessionFile() throws Exception {
        start("key-video");
        String sessionId = AnalyticsManager.getStorageKey();
        SdkActivator.setActive(false);
        // What VideoEncoder leaves (MediaCodec can't encode under Robolectric): the video and its length.
        String folder = FileUtils.sessionPath("/video_images/0/", sessionId);
        FileUtils.writeText("mp4 bytes", folder + "session_record.mp4");
        FileUtils.writeText("1500", folder + "config_duration.txt");

        // The test expects this to upload the folder's video under the first recording, with index
        // "0" and this session's name.
        ScreenTracker.finishSession(sessionId, true, 0);
        RecordingServer.Recording recording = server.recorder.recordings().get(0);
        await(() -> !recording.videos.isEmpty());

        RecordingServer.Video video = recording.videos.get(0);
        assertEquals("session_record.mp4", video.fileName);
        assertEquals("mp4 bytes", new String(video.data, "UTF-8"));
        assertEquals(1500, video.duration);
        assertEquals(sessionId, video.session.get("sessionName").getAsString());
        assertEquals("0", video.info.get("index").getAsString());
        // Once the upload is done, the sub-session folder is deleted.
        await(() -> !new java.io.File(folder).exists());
    }

    private void start(String key) throws InterruptedException {
        AnalyticsManager.start(app, key);
        await(AnalyticsManager::isInitialized);
    }

    /** The last event of that name the server received, or null. */
    private JsonObject event(String name) {
        JsonObject found = null;
        // The whole list is scanned, so a repeated name returns its last match.
        for (JsonObject e : server.recorder.events()) {
            if (name.equals(e.get("name").getAsString())) found = e;
        }
        return found;
    }

    /**
     * Polls about every 10 ms, running the main looper around each sleep, and fails with "timed
     * out" after 10 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(10);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        // idleMainLooper runs tasks queued on the main looper; calling it on both sides of the
        // sleep also runs work that background threads post during the sleep.
        ShadowLooper.idleMainLooper();
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper();
    }
}
