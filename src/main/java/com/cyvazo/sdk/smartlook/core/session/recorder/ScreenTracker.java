package com.cyvazo.sdk.smartlook.core.session.recorder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.network.RecordingUploader;
import com.cyvazo.sdk.smartlook.session.events.ViewBounds;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;
import com.cyvazo.sdk.smartlook.video.encoding.EncodeQueue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Records the screen of a sub-session: twice a second the current activity's windows are
 * captured (WebViews blacked out) into {@code video_images/<index>/<n>.jpg}, with each frame's
 * time on screen in config_raw.txt. When the sub-session ends, VideoEncoder makes
 * session_record.mp4 of them and the video is uploaded.
 */
public final class ScreenTracker {

    /** Size of the recorded frames; 0 until the first frame. */
    public static int videoWidth;
    public static int videoHeight;

    /** One frame of config_raw.txt: how long it stayed on screen, in ms. */
    public static class VideoSetting {
        public long duration;

        public VideoSetting(long duration) {
            this.duration = duration;
        }
    }

    /** Two frames a second, the rate VideoEncoder encodes at. */
    private static final long FRAME_INTERVAL = 500;

    private static final ExecutorService encoder = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "video encoder");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** Used from the encoder thread only. */
    private static final EncodeQueue encodeQueue = new EncodeQueue();

    private static Handler handler;
    private static String sessionId;
    private static int sessionIndex;
    private static ArrayList<VideoSetting> frames = new ArrayList<>();
    private static long lastFrameAt;
    private static WeakReference<View> screenRoot;
    private static String screenName;

    public static synchronized void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        sessionId = null;
        frames = new ArrayList<>();
    }

    /** Starts capturing the session's current sub-session. */
    public static synchronized void start(String id) {
        clear();
        sessionId = id;
        sessionIndex = AnalyticsManager.getSessionCount();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Tick(handler), FRAME_INTERVAL);
    }

    /** An activity came on screen; with captureNow its frame is taken at once, not at the next tick. */
    public static synchronized void trackScreen(String activityName, boolean captureNow) {
        screenName = activityName;
        if (captureNow && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ScreenTracker.class) {
                        captureFrame();
                    }
                }
            });
        }
    }

    /** The resumed activity's views; the WebViews among them are hidden in the frames. */
    public static synchronized void trackViews(View rootView, String activityName) {
        screenRoot = new WeakReference<>(rootView);
        screenName = activityName;
    }

    /**
     * Ends the capture. The frames of the sub-session become a video and are uploaded, unless the
     * app is crashing: then they stay on the device as they are.
     */
    public static void stop(boolean crashed) {
        final String id;
        final int index;
        synchronized (ScreenTracker.class) {
            id = sessionId;
            index = sessionIndex;
            boolean recorded = !frames.isEmpty();
            if (recorded) {
                frames.get(frames.size() - 1).duration = System.currentTimeMillis() - lastFrameAt;
                FileUtils.writeText(new Gson().toJson(frames), framesFolder() + "config_raw.txt");
            }
            clear();
            if (id == null || !recorded || crashed) return;
        }

        encoder.execute(new Runnable() {
            @Override
            public void run() {
                encodeQueue.enqueue(id, false, index);
            }
        });
    }

    /**
     * A sub-session's video was made (or not). A made video is uploaded once the server's
     * recording reply for it is known (else SessionManager uploads it when the reply arrives);
     * frames that gave no video are dropped.
     */
    public static void finishSession(String sessionId, boolean success, int sessionIndex) {
        String index = String.valueOf(sessionIndex);
        if (!success) {
            FileUtils.deletePath(FileUtils.buildPath("/video_images/" + index + "/", sessionId));
            RecordingUploader.cleanUpFiles(sessionId);
            return;
        }

        if (AnalyticsManager.forFolder(sessionId).findRecordingResponse(index) != null) {
            RecordingUploader.uploadRecording(sessionId, false, index);
        }
    }

    private static final class Tick implements Runnable {
        private final Handler owner;

        Tick(Handler owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            synchronized (ScreenTracker.class) {
                if (owner != handler) return;
                captureFrame();
                owner.postDelayed(this, FRAME_INTERVAL);
            }
        }
    }

    private static String framesFolder() {
        return FileUtils.sessionPath("/video_images/" + sessionIndex + "/", sessionId);
    }

    /** On the main thread, holding the class lock. */
    private static void captureFrame() {
        Activity activity = AnalyticsManager.getCurrentActivity();
        if (activity == null || sessionId == null) return;

        Bitmap screen;
        try {
            screen = WindowCapture.capture(activity);
        } catch (Exception e) {
            return;
        }
        hideWebViews(screen);
        if (videoWidth == 0) {
            setVideoSize(screen.getWidth(), screen.getHeight());
        }
        Bitmap frame = Bitmap.createScaledBitmap(screen, videoWidth, videoHeight, true);

        try (OutputStream out = new FileOutputStream(framesFolder() + frames.size() + ".jpg")) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return;
        }

        long now = System.currentTimeMillis();
        if (!frames.isEmpty()) {
            frames.get(frames.size() - 1).duration = now - lastFrameAt;
        }
        frames.add(new VideoSetting(FRAME_INTERVAL));
        lastFrameAt = now;
        FileUtils.writeText(new Gson().toJson(frames), framesFolder() + "config_raw.txt");
    }

    /** The check reply's target height (at most the screen's), even sizes as encoders need. */
    private static void setVideoSize(int screenWidth, int screenHeight) {
        int target = SdkPreferences.getTargetHeight();
        int height = target > 0 && target < screenHeight ? target : screenHeight;
        int width = Math.round((float) screenWidth * height / screenHeight);

        videoWidth = width & ~1;
        videoHeight = height & ~1;
        SdkPreferences.setW(videoWidth);
        SdkPreferences.setH(videoHeight);
    }

    private static void hideWebViews(Bitmap screen) {
        View root = screenRoot == null ? null : screenRoot.get();
        if (!(root instanceof ViewGroup)) return;

        ArrayList<ViewBounds> webViews = new ArrayList<>();
        ViewFinder.collectWebViewRects((ViewGroup) root, webViews);

        Canvas canvas = new Canvas(screen);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (ViewBounds bounds : webViews) {
            canvas.drawRect(bounds.x, bounds.y, bounds.x + bounds.w, bounds.y + bounds.h, paint);
        }
    }
}
