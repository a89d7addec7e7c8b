/*
 * Retrofit declarations of two POST calls on the base URL; Gson turns each request body and reply
 * into JSON.
 */
package com.cyvazo.sdk.smartlook.network.api;

import com.cyvazo.sdk.smartlook.model.InitModel;
import com.cyvazo.sdk.smartlook.model.InitRecordingResponse;
import com.cyvazo.sdk.smartlook.model.InitUserResponse;
import com.cyvazo.sdk.smartlook.model.RecordingRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user check and the recording init ("find"), on the base URL.
 */
public interface RecordingApi {

    /**
     * The request goes as a JSON body; pid and sid go in the query string as lookup and sid.
     */
    @POST("rec/init/mobile")
    Call<InitRecordingResponse> initRecording(@Body RecordingRequest request, @Query("lookup") String pid, @Query("sid") String sid);

    @POST("rec/check/mobile/")
    Call<InitUserResponse> checkRecording(@Body InitModel initModel);
}
