/*
 * Sends finished recordings, batched events and user identification to the server through
 * Retrofit, all asynchronously. Each upload runs in one of two modes chosen by createSession:
 * session mode reads hosts and ids from RecordingManager and reports failures back to it, while
 * analytics mode reads them from AnalyticsManager and reports nothing. Files on disk are deleted
 * only after the server accepts an upload, so a failed upload leaves them in place.
 */
package com.cyvazo.sdk.smartlook.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.RecordingManager;
import com.cyvazo.sdk.smartlook.session.events.RecordingInfo;
import com.cyvazo.sdk.smartlook.session.events.SessionData;
import com.cyvazo.sdk.smartlook.core.session.recorder.FileUtils;
import com.cyvazo.sdk.smartlook.network.api.RecordingUploadApi;
import com.cyvazo.sdk.smartlook.model.EventsModel;
import com.cyvazo.sdk.smartlook.model.GeneralResponse;
import com.cyvazo.sdk.smartlook.model.IdentifyModel;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecordingUploader {

    /**
     * Expects the session's image folder to hold session_record.mp4 and config_duration.txt, and
     * the session folder to hold session.txt; it posts the video, the raw session JSON and a
     * summary built from it as one multipart request.
     */
    public static void uploadRecording(final String folderPath, final boolean createSession, final String sessionId) {

        final String IMAGES_FOLDER = "/video_images/" + sessionId + "/";
        final String imagesFilesPath = FileUtils.buildPath(IMAGES_FOLDER, folderPath);
        final String videoPath = imagesFilesPath + "session_record.mp4",
                sessionJsonFolder = FileUtils.buildPath("/session/" + sessionId + "/", folderPath);
        File videoFile = new File(videoPath);
        // The same JSON text is parsed here for start and duration and also sent unchanged as the
        // session part.
        final String json = FileUtils.readFile(sessionJsonFolder + "session.txt");

        final SessionData sessionData = new Gson().fromJson(json, SessionData.class);

        RequestBody videoData = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
        MultipartBody.Part videoFileBody = MultipartBody.Part.createFormData("video_data", videoFile.getName(), videoData);
        RequestBody sessionBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        RecordingInfo recordData = new RecordingInfo(sessionId, sessionData.getSession_start(), sessionData.getSession_duration());

        RequestBody infoBody = RequestBody.create(MediaType.parse("multipart/form-data"), new Gson().toJson(recordData));

        // The duration file must hold only a number apart from surrounding whitespace; trim()
        // drops a trailing newline, and any other text makes parseLong throw NumberFormatException
        // before a request is made.
        long durationTime = Long.parseLong(FileUtils.readFile(imagesFilesPath + "config_duration.txt").trim());

        String writerHost, storeGroup, rid;
        // Session mode reads the init and recording responses from RecordingManager; analytics
        // mode looks them up through AnalyticsManager.forFolder for this folder path.
        if (createSession) {
            writerHost = RecordingManager.getInitResponse().getRecording().getWriterHost();
            storeGroup = RecordingManager.getInitResponse().getOptions().getStoreGroup();
            rid = RecordingManager.getRecordingResponse(sessionId).getRid();
        } else {
            writerHost = AnalyticsManager.forFolder(folderPath).getInitResponse().getRecording().getWriterHost();
            storeGroup = AnalyticsManager.forFolder(folderPath).getInitResponse().getOptions().getStoreGroup();
            rid = AnalyticsManager.forFolder(folderPath).findRecordingResponse(sessionId).getRid();
        }

        // The target URL is the writer host with the /write path over HTTPS; storeGroup, rid and
        // the parsed duration travel with the three multipart parts.
        ApiClientFactory.getRetrofit().create(RecordingUploadApi.class)
                .uploadRecordingChunk(
                        videoFileBody,
                        sessionBody,
                        infoBody,
                        "https://" + writerHost + "/write",
                        storeGroup,
                        rid,
                        "manager.beta.example",
                        durationTime
                )
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> data) {
                        // Any non-2xx reply leaves both folders on disk; only session mode reports
                        // the failure.
                        if (!data.isSuccessful()) {
                            if (createSession) {
                                RecordingManager.handleFailure();
                            }
                            return;
                        }
                        // Both folders are removed only after a successful reply, so the video and
                        // session JSON stay on disk until the server has them.
                        FileUtils.deletePath(imagesFilesPath); // delete recording
                        FileUtils.deletePath(sessionJsonFolder); // delete sessionJson folder

                        // Analytics mode then removes the whole folder once no analytics or image
                        // files remain in it.
                        if (!createSession) {
                            cleanUpFiles(folderPath);
                            return;
                        }

                        RecordingManager.onRecordingUploaded();

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (createSession) {
                            RecordingManager.handleFailure();
                        }
                    }
                });
    }

    /**
     * Posts one batch of events. On success, analytics mode deletes batchPath when it is non-null
     * and otherwise the filesToBeDeleted array, while session mode deletes batchPath and notifies
     * RecordingManager.
     */
    public static void uploadEvents(final String batchPath,
                                    final File[] filesToBeDeleted,
                                    @NonNull EventsModel eventsModel,
                                    final boolean createSession,
                                    final String sessionId) {
        String endPoint, writerHost, storeGroup, rid, vid, sid, pid;

        // createSession selects which manager supplies the hosts and ids; rid and sid come from
        // the recording response stored for sessionId.
        if (createSession) {
            writerHost = RecordingManager.getInitResponse().getAnalytics().getWriterHost();
            storeGroup = RecordingManager.getInitResponse().getOptions().getStoreGroup();
            rid = RecordingManager.getRecordingResponse(sessionId).getRid();
            vid = RecordingManager.getInitResponse().getVid();
            sid = RecordingManager.getRecordingResponse(sessionId).getSid();
            pid = RecordingManager.getInitResponse().getPid();
        } else {
            writerHost = AnalyticsManager.getInitResponse().getAnalytics().getWriterHost();
            storeGroup = AnalyticsManager.getInitResponse().getOptions().getStoreGroup();
            rid = AnalyticsManager.getRecordingResponse(sessionId).getRid();
            vid = AnalyticsManager.getInitResponse().getVid();
            sid = AnalyticsManager.getRecordingResponse(sessionId).getSid();
            pid = AnalyticsManager.getInitResponse().getPid();
        }

        // The events endpoint is the analytics writer host followed by the /rec/events/mobile path
        // over HTTPS.
        endPoint = "https://" + writerHost + "/rec/events/mobile";

        Call<GeneralResponse> call =
                ApiClientFactory.getRetrofit().create(RecordingUploadApi.class)
                        .sendEvents(
                                eventsModel.events,
                                endPoint,
                                rid,
                                sid,
                                vid,
                                pid,
                                storeGroup
                        );


        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> data) {

                GeneralResponse generalResponse = data.body();
                // Success needs HTTP 200, a parsed body and ok=true in it; a 200 with ok=false
                // still counts as failure.
                if (data.code() == 200 && generalResponse != null && generalResponse.isOk()) {
                    if (!createSession) {
                        if (batchPath != null) {
                            FileUtils.deleteFile(batchPath);
                            return;
                        }
                        FileUtils.deleteFiles(filesToBeDeleted);// successful sending of events, delete files
                        return;
                    }

                    FileUtils.deletePath(batchPath);// successful sending of events, delete files
                    RecordingManager.onEventsUploaded();// successful sending of events
                    return;
                }
                fallback();
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                fallback();
            }

            // Failures change nothing on disk in either mode; only session mode reports them, to
            // RecordingManager.handleFailure.
            private void fallback() {
                if (createSession) RecordingManager.handleFailure();
            }
        });
    }

    /**
     * Returns early when the stored visitor id or custom user id is null or empty, or when the
     * done flag is already set; a successful reply sets that flag, so later calls skip the
     * request.
     */
    public static void identify() {
        if (TextUtils.isEmpty(SdkPreferences.getVid()) || TextUtils.isEmpty(SdkPreferences.getCustomUserId()) || SdkPreferences.isIdentifyDone()) {
            return;// nothing to identify
        }

        ApiClientFactory.getRetrofit().create(RecordingUploadApi.class)
                .identifyUser(new IdentifyModel(SdkPreferences.getVid(), SdkPreferences.getCustomUserId(), SdkPreferences.getCustomUserProps()))
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> data) {
                        GeneralResponse generalResponse = data.body();
                        if (data.code() == 200 && generalResponse != null && generalResponse.isOk()) {
                            SdkPreferences.setIdentifyDone(true);
                        }
                    }

                    // A failure leaves the flag unset, so the next call to identify sends the
                    // request again.
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Deletes the folder's root only when neither the /analytics/ nor the /video_images/ subfolder
     * still has files, so files still waiting for upload are kept.
     */
    public static void cleanUpFiles(String folderPath) {
        if (FileUtils.hasFiles("/analytics/", folderPath) || FileUtils.hasFiles("/video_images/", folderPath)) {
            return;
        }
        FileUtils.deletePath(FileUtils.buildPath("/", folderPath));
    }

}
