/*
 * Runs a two-step start-up handshake: a user check request, then a find recording request, each
 * sent asynchronously through Retrofit. A successful check applies the reply, tries
 * identification, hands the reply to RecordingManager or AnalyticsManager according to
 * createSession, and only then starts the recording request, which reads its pid, project key and
 * writer host back from that manager. On failure, session mode reports to
 * RecordingManager.handleFailure, while analytics mode schedules a retry after 4 seconds unless
 * AnalyticsManager is initialized by then.
 */
package com.cyvazo.sdk.smartlook.network;

import android.os.Handler;

import com.cyvazo.sdk.smartlook.core.AnalyticsManager;
import com.cyvazo.sdk.smartlook.core.RecordingManager;
import com.cyvazo.sdk.smartlook.network.api.RecordingApi;
import com.cyvazo.sdk.smartlook.model.InitModel;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;
import com.cyvazo.sdk.smartlook.model.RecordingRequest;
import com.cyvazo.sdk.smartlook.settings.InitResponseApplier;
import com.cyvazo.sdk.smartlook.settings.SdkPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SessionInitializer {

    /**
     * createSession picks the manager that receives the result; the request body is built from the
     * SDK key and the visitor id, custom user id and properties stored in SdkPreferences.
     */
    public static void initUser(final boolean createSession) {
        RecordingApi recordingApi = ApiClientFactory.getRetrofit().create(RecordingApi.class);

        InitModel initModel = new InitModel(SdkPreferences.getSdkKey(), SdkPreferences.getVid(), SdkPreferences.getCustomUserId(), SdkPreferences.getCustomUserProps());

        recordingApi.checkRecording(initModel)
                .enqueue(new Callback<InitUserResponse>() {
                    @Override
                    public void onResponse(Call<InitUserResponse> call, Response<InitUserResponse> data) {
                        InitUserResponse userResponse = data.body();
                        // Accepted only with HTTP 200, a parsed body and ok=true; anything else,
                        // including a 200 with ok=false, goes to fallback().
                        if (data.code() == 200 && userResponse != null && userResponse.isOk()) {
                            InitResponseApplier.applyCheckResponse(userResponse);
                            RecordingUploader.identify();

                            if (!createSession) {
                                AnalyticsManager.onUserInitialized(userResponse);
                            } else {
                                RecordingManager.onUserInitialized(userResponse);
                            }

                            // When started from here, the follow-up request always uses session id
                            // "0".
                            findRecording(createSession, "0");
                            return;
                        }

                        fallback();
                    }

                    @Override
                    public void onFailure(Call<InitUserResponse> call, Throwable t) {
                        fallback();
                    }

                    // new Handler() binds to the looper of the thread running this callback, so
                    // that thread must have one; the check is repeated when the delay ends because
                    // initialization may have succeeded in the meantime.
                    private void fallback() {
                        if (createSession) {
                            RecordingManager.handleFailure();
                        } else {
                            if (!AnalyticsManager.isInitialized()) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!AnalyticsManager.isInitialized()) {
                                            AnalyticsManager.retryInit("0");
                                        }
                                    }
                                }, 4000);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the find recording request for sessionId; the manager chosen by createSession must
     * already hold an init response with a recording block, since getPid and getWriterHost are
     * called on it directly.
     */
    public static void findRecording(final boolean createSession, final String sessionId) {

        RecordingApi recordingApi = ApiClientFactory.getRetrofit().create(RecordingApi.class);
        RecordingRequest recordingRequest;
        String pid, pKey, writerHost;

        if (createSession) {
            pid = RecordingManager.getInitResponse().getPid();
            pKey = RecordingManager.getProjectKey();
            writerHost = RecordingManager.getInitResponse().getRecording().getWriterHost();
        } else {
            pid = AnalyticsManager.getInitResponse().getPid();
            pKey = AnalyticsManager.getProjectKey();
            writerHost = AnalyticsManager.getInitResponse().getRecording().getWriterHost();
        }

        // The visitor id comes from SdkPreferences, not from the init response.
        recordingRequest = new RecordingRequest(pid, SdkPreferences.getVid(), writerHost);
        recordingApi.initRecording(recordingRequest, "find", pKey)
                .enqueue(new Callback<InitRecordingResponse>() {
                    @Override
                    public void onResponse(Call<InitRecordingResponse> call, Response<InitRecordingResponse> data) {
                        InitRecordingResponse recordingResponse = data.body();
                        if (data.code() == 200 && recordingResponse != null && recordingResponse.isOk()) {
                            // On success the reply is applied and passed, with sessionId, to the
                            // chosen manager.
                            InitResponseApplier.applyInitResponse(recordingResponse);

                            if (!createSession) {
                                AnalyticsManager.onRecordingInitialized(recordingResponse, sessionId);
                            } else {
                                RecordingManager.onRecordingInitialized(recordingResponse, sessionId);
                            }
                            return; // success
                        }
                        fallback();
                    }

                    @Override
                    public void onFailure(Call<InitRecordingResponse> call, Throwable t) {
                        fallback();
                    }

                    // Same retry rule as initUser, except the delayed retry passes this call's
                    // sessionId instead of "0".
                    private void fallback() {
                        if (createSession) {
                            RecordingManager.handleFailure();
                        } else {
                            if (!AnalyticsManager.isInitialized()) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!AnalyticsManager.isInitialized()) {
                                            AnalyticsManager.retryInit(sessionId);
                                        }
                                    }
                                }, 4000);
                            }
                        }
                    }
                });
    }

}
