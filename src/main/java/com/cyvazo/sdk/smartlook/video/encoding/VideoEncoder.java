/*
 * Turns a session's numbered .jpg frames into an MP4 in the same folder, timing each frame from
 * the durations in config_raw.txt. encode loads the durations, lists the images and sorts them
 * numerically. encodeFrames then draws each image onto a MediaCodec input surface, writes every
 * encoded sample through a MediaMuxer, and saves the total length to config_duration.txt. frames
 * and durationMs are shared between encodeFrames and computePresentationTimeUs. Exceptions inside
 * encodeFrames, including those raised by fail, end in a failure callback to the listener.
 */
package com.cyvazo.sdk.smartlook.video.encoding;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.support.annotation.NonNull;
import android.view.Surface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.core.session.recorder.ScreenTracker.VideoSetting;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.io.File;
import java.io.FileFilter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class VideoEncoder extends EncodeTask {

    private String sessionId;
    private boolean keepFiles;
    private EncodeListener listener;
    private int sessionIndex;
    private String outputPath;
    private String mimeType;
    private MediaCodecInfo codecInfo;

    /**
     * Parsed per-frame settings; entry i-1 supplies the duration used to timestamp frame i.
     */
    private ArrayList<VideoSetting> frames = new ArrayList<>();
    /**
     * Running presentation time: computePresentationTimeUs adds each frame's duration times 1000
     * and resets it at frame 0, and encodeFrames converts it once all images are written.
     */
    private long durationMs;

    public VideoEncoder(@NonNull String sessionId, boolean keepFiles, @NonNull EncodeListener listener, int sessionIndex) {
        this.sessionId = sessionId;
        this.keepFiles = keepFiles;
        this.listener = listener;
        this.sessionIndex = sessionIndex;
    }

    @Override
    public final void encode() {
        // load the per-frame durations
        String durationJson = FileUtils.readText(FileUtils.sessionPath("/video_images/" + sessionIndex + "/", sessionId) + "config_raw.txt");

        // Without the config file, frames stays empty, so any video with more than one image fails
        // when the second frame's duration is looked up.
        if (durationJson != null) {
            // Gson reads a list of VideoSetting from the JSON; the parse sits outside any try, so
            // malformed text throws out of encode.
            frames.addAll(new Gson().fromJson(durationJson, new TypeToken<ArrayList<VideoSetting>>() {}.getType()));
        }

        int k = 0;
        for (VideoSetting setting : frames) {
            ++k;
        }

        String videoName = "session_record";
        String videoPath = FileUtils.sessionPath("/video_images/" + sessionIndex + "/", sessionId) + videoName + ".mp4";
        File video = new File(videoPath);

        // create video
        File imagesFolder = new File(FileUtils.sessionPath("/video_images/" + sessionIndex + "/", sessionId));
        // Keeps names ending in "jpg"; listFiles returns null if the folder cannot be listed,
        // which the check below treats like an empty folder.
        File[] files = imagesFolder.listFiles(new FileFilter() {

            @Override
            public final boolean accept(File file) {
                return file.getName().endsWith("jpg");
            }
        });

        // With no images, failure is reported without creating a codec.
        if (files != null && files.length > 0) {
            Arrays.sort(files, new Comparator<File>() {

                @Override
                public final int compare(File firstFile, File secondFile) {
                    return compareFiles(firstFile, secondFile);
                }

                private int compareFiles(File firstFile, File secondFile) {
                    // Orders files by the number before the first dot, so 2.jpg comes before
                    // 10.jpg, where plain string order would put 10.jpg first; returns only -1, 0
                    // or 1.
                    int dif = this.parseIndex(firstFile.getName()) - this.parseIndex(secondFile.getName());
                    if (!(dif > 0)) {
                        return dif == 0 ? 0 : -1;
                    } else {
                        return 1;
                    }
                }

                private int parseIndex(String fileName) {
                    // A name whose prefix is not an integer throws NumberFormatException out of
                    // the sort, and encode does not catch it.
                    return Integer.parseInt(fileName.split("\\.")[0]);
                }
            });
            this.outputPath = video.getPath();
            // Encodes at the size stored in SdkPreferences, and every image is scaled to exactly
            // that size before it is drawn.
            encodeFrames(files, files.length * 0.5F, SdkPreferences.getW(), SdkPreferences.getH(), this.outputPath);
        } else {
            this.listener.onEncodeFailure(this.sessionId, this.keepFiles, this.sessionIndex);
        }

    }

    @SuppressLint("NewApi")
    private void encodeFrames(File[] imageFiles, float videoDuration, int videoWidth, int videoHeight, String videoPath) {
        // With videoDuration = n * 0.5 this is n + 1: 10 images give 5.0 and a cap of 11, one more
        // than the images supplied, so running out of images ends input first.
        int maxFrames = (int) (videoDuration * 2.0F) + 1;
        this.mimeType = "video/avc";

        this.codecInfo = CodecSelector.selectEncoder(1);

        String codecName;
        if (this.codecInfo != null) {
            this.mimeType = "video/avc";
            codecName = this.codecInfo.getName();
        } else {
            codecName = null;
        }

        MediaMuxer muxer = null;
        MediaCodec codec = null;
        Surface surface = null;
        try {
            // Nothing has been created yet at this point, so failure is just reported and the
            // method returns.
            if (codecName == null) {
                // help, we don't have an encoder
                this.listener.onEncodeFailure(this.sessionId, this.keepFiles, this.sessionIndex);
                return;
            }

            MediaFormat format = MediaFormat.createVideoFormat(this.mimeType, videoWidth, videoHeight);
            // Output format 0 is MediaMuxer's MPEG-4 container.
            muxer = new MediaMuxer(videoPath, 0);
            codec = MediaCodec.createByCodecName(codecName);
            int encodingBitrate = 9000;
            int fps = 2;
            // frames are drawn onto the codec's input surface
            int colorFormat = 2130708361;

            format.setInteger("bitrate", encodingBitrate);
            format.setInteger("frame-rate", fps);
            format.setInteger("color-format", colorFormat);
            format.setInteger("i-frame-interval", 10);
            // Flag 1 configures the codec as an encoder; the input surface has to be created after
            // configure and before start.
            codec.configure(format, (Surface) null, null, 1);
            surface = codec.createInputSurface();
            codec.start();
            // This array is fetched again below whenever dequeue signals that the output buffers
            // changed.
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The first image is drawn before the loop, and each later one is drawn only after the
            // previous encoded sample has been written, so encoder output paces the drawing.
            Bitmap bitmap = loadScaledBitmap(imageFiles[0].getPath(), videoWidth, videoHeight);
            Canvas canvas = surface.lockCanvas(new Rect(0, 0, videoWidth, videoHeight));
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, new Paint());
            surface.unlockCanvasAndPost(canvas);

            boolean inputDone = false;
            int index = 0;
            boolean hasStarted = false;
            int trackIndex = -1;

            while (!inputDone) {
                // Waits up to 10 ms. A result of -1 means no output yet, -3 that the output
                // buffers changed, and -2 that the output format is now known.
                int outputIndex = codec.dequeueOutputBuffer(info, 10000L);
                if (outputIndex != -1) {
                    if (outputIndex == -3) {
                        outputBuffers = codec.getOutputBuffers();
                    } else if (outputIndex == -2) {
                        if (hasStarted) {
                            fail("format changed twice");
                        }

                        // The muxer can start only once the encoder reports its real output
                        // format, so the track is added here, and a second format change aborts
                        // through fail.
                        MediaFormat outputFormat = codec.getOutputFormat();
                        trackIndex = muxer.addTrack(outputFormat);
                        muxer.start();
                        hasStarted = true;
                    } else if (outputIndex < 0) {
                        fail("unexpected result from encoder.dequeueOutputBuffer: " + outputIndex);
                    } else {
                        ByteBuffer outputBuffer = outputBuffers[outputIndex];
                        if (outputBuffer == null) {
                            fail("encoderOutputBuffer " + outputIndex + " was null");
                        }

                        // Flag 2 marks codec config data, which travels in the track format rather
                        // than being written as a sample.
                        if ((info.flags & 2) != 0) {
                            info.size = 0;
                        }

                        if (info.size != 0) {
                            if (!hasStarted) {
                                fail("muxer hasn't started");
                            }
                            // The encoder's own timestamp is replaced with one built from the
                            // recorded durations, so samples follow the capture timing.
                            info.presentationTimeUs = computePresentationTimeUs(index);
                            if (trackIndex == -1) {
                                fail("video track not set yet");
                            }

                            muxer.writeSampleData(trackIndex, outputBuffer, info);
                            ++index;
                            if (index < imageFiles.length) {
                                Bitmap frameBitmap = loadScaledBitmap(imageFiles[index].getPath(), videoWidth, videoHeight);
                                Canvas frameCanvas = surface.lockCanvas(new Rect(0, 0, videoWidth, videoHeight));
                                frameCanvas.drawBitmap(frameBitmap, 0.0F, 0.0F, new Paint());
                                surface.unlockCanvasAndPost(frameCanvas);
                            } else {
                                // Divides the accumulated total by 1000 and adds 500, e.g. 800000
                                // becomes 1300, which is written as text to config_duration.txt.
                                durationMs = durationMs / 1000L + 500L;

                                FileUtils.writeText(String.valueOf(durationMs), FileUtils.sessionPath("/video_images/" + sessionIndex + "/", sessionId) + "config_duration.txt");

                                inputDone = true;
                            }

                            if (index == maxFrames) {
                                inputDone = true;
                            }
                        }

                        // Every dequeued sample buffer goes back to the codec, including config
                        // and empty ones.
                        codec.releaseOutputBuffer(outputIndex, false);
                    }
                }
            }

            // Normal teardown stops and releases the codec, then stops the muxer only if it was
            // started, since stopping a MediaMuxer that never started throws.
            if (codec != null) {
                codec.stop();
                codec.release();
            }

            if (hasStarted) {
                muxer.stop();
            }

            muxer.release();
            surface.release();
            this.listener.onEncodeSuccess(this.sessionId, this.keepFiles, this.sessionIndex);
        } catch (Exception exception) {
            if (codec != null) {
                codec.release();
            }
            if (muxer != null) {
                muxer.release();
            }
            if (surface != null) {
                surface.release();
            }

            this.listener.onEncodeFailure(this.sessionId, this.keepFiles, this.sessionIndex);
        }
    }

    private long computePresentationTimeUs(int frameIndex) {
        long presentationTime = 0L;
        // Frame 0 resets the running total and is stamped 0. Frame i adds frames[i-1].duration *
        // 1000, so durations of 500 and 300 stamp frames 1 and 2 at 500000 and 800000. An index
        // beyond frames throws, and encodeFrames turns that into a failure.
        if (frameIndex == 0) {
            durationMs = 0L;
        } else {
            long frameDuration = frames.get(frameIndex - 1).duration;
            durationMs += (frameDuration * 1000);
            presentationTime = durationMs;
        }

        return presentationTime;
    }

    private static Bitmap loadScaledBitmap(String filePath, int desiredWidth, int desiredHeight) {
        Bitmap resultBitmap = decodeSampledBitmap(filePath, desiredWidth, desiredHeight);
        // Decodes at reduced size, then scales to exactly the requested size and recycles the
        // intermediate bitmap; the aspect ratio is not kept.
        if (resultBitmap.getWidth() != desiredWidth || resultBitmap.getHeight() != desiredHeight) {
            Bitmap newBitmap = Bitmap.createScaledBitmap(resultBitmap, desiredWidth, desiredHeight, false);
            resultBitmap.recycle();
            return newBitmap;
        } else {
            return resultBitmap;
        }

    }

    private static Bitmap decodeSampledBitmap(String filePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the image dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = calculateSampleSize(options, width, height);

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // The second pass decodes at the chosen sample size in RGB_565, using two bytes per pixel
        // instead of the four of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int width, int height) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int sampleSize = 1;
        // Doubles the sample size while half the image, divided by it, still exceeds both targets:
        // 1080x1920 aimed at 270x480 stops at 2, decoding 540x960 before the final scale.
        if (outHeight > height || outWidth > width) {
            for (int halfHeight = outHeight / 2, halfWidth = outWidth / 2; halfHeight / sampleSize > height && halfWidth / sampleSize > width; sampleSize <<= 1) {
                ;
            }
        }

        return sampleSize;
    }

    private static void fail(String str) {
        // Thrown inside encodeFrames' try, so each call ends encoding with a failure callback.
        throw new RuntimeException(str);
    }
}
