/*
 * Holds the server's reply to the user check request: project and visitor ids plus separate
 * settings blocks for recording, analytics and capture options. SessionInitializer accepts it only
 * when HTTP 200, a non-null body and isOk() all hold, then hands it to the settings applier and to
 * the recording or analytics manager. The uploaders and the find recording request later read
 * writer hosts, the store group and the ids from these nested blocks.
 */
package com.cyvazo.sdk.smartlook.model;

import java.util.ArrayList;

public class InitUserResponse {

    private boolean ok;
    private String pid;
    private String vid;
    private RecordingSettings recording;
    private AnalyticsSettings analytics;
    private SdkOptions options;

    public boolean isOk() {
        return ok;
    }

    public String getPid() {
        return pid;
    }

    public String getVid() {
        return vid;
    }

    public RecordingSettings getRecording() {
        return recording;
    }

    public AnalyticsSettings getAnalytics() {
        return analytics;
    }

    public SdkOptions getOptions() {
        return options;
    }

    /**
     * False when the recording block is absent, so a missing block counts as not allowed instead
     * of throwing on the isOk() call.
     */
    public boolean isRecordingAllowed() {
        return getRecording() != null && getRecording().isOk();
    }

    /**
     * Same rule for analytics: a null block yields false rather than a NullPointerException.
     */
    public boolean isAnalyticsAllowed() {
        return getAnalytics() != null && getAnalytics().isOk();
    }

    @Override
    public String toString() {
        return "InitUserResponse{" +
                "ok=" + ok +
                ", pid='" + pid + '\'' +
                ", vid='" + vid + '\'' +
                ", recording=" + recording +
                ", analytics=" + analytics +
                ", options=" + options +
                '}';
    }

    /**
     * Recording settings; this writer host is where RecordingUploader posts video uploads and what
     * SessionInitializer.findRecording puts in its recording request.
     */
    public final class RecordingSettings {

        private boolean ok;
        private String writerHost;
        private String assetsHost;
        private String screenshotsHost;
        private ArrayList<String> screenshotsNames;

        public boolean isOk() {
            return ok;
        }

        public String getWriterHost() {
            return writerHost;
        }

        public String getAssetsHost() {
            return assetsHost;
        }

        public String getScreenshotsHost() {
            return screenshotsHost;
        }

        public ArrayList<String> getScreenshotsNames() {
            return screenshotsNames;
        }

        @Override
        public String toString() {
            return "RecordingSettings{" +
                    "ok=" + ok +
                    ", writerHost='" + writerHost + '\'' +
                    '}';
        }
    }

    /**
     * Analytics settings; uploadEvents builds its events endpoint from this writer host, not the
     * recording one.
     */
    public final class AnalyticsSettings {

        private boolean ok;
        private String writerHost;

        public boolean isOk() {
            return ok;
        }

        public String getWriterHost() {
            return writerHost;
        }

        @Override
        public String toString() {
            return "AnalyticsSettings{" +
                    "ok=" + ok +
                    ", writerHost='" + writerHost + '\'' +
                    '}';
        }
    }

    /**
     * Capture and storage options from the server; RecordingUploader sends the store group with
     * every recording and events upload.
     */
    public final class SdkOptions {

        private String storeGroup;
        private int mobileFramerate;
        private int mobileTargetHeight;
        private float mobileQuality;
        private int maxRecordDuration;

        public String getStoreGroup() {
            return storeGroup;
        }

        public int getMobileFramerate() {
            return mobileFramerate;
        }

        public int getMobileTargetHeight() {
            return mobileTargetHeight;
        }

        public float getMobileQuality() {
            return mobileQuality;
        }

        public int getMaxRecordDuration() {
            return maxRecordDuration;
        }

        @Override
        public String toString() {
            return "SDKOptions{" +
                    "storeGroup='" + storeGroup + '\'' +
                    ", mobileFramerate=" + mobileFramerate +
                    ", mobileTargetHeight=" + mobileTargetHeight +
                    ", mobileQuality=" + mobileQuality +
                    ", maxRecordDuration=" + maxRecordDuration +
                    '}';
        }
    }
}
