/*
 * Retrofit declarations of the upload calls. Three of them take their full target URL per call
 * through @Url, so the base URL does not apply to them; identifyUser keeps a relative path on it.
 * Gson encodes the JSON bodies.
 */
package com.cyvazo.sdk.smartlook.network.api;

import com.cyvazo.sdk.smartlook.core.model.event.Event;
import com.cyvazo.sdk.smartlook.model.EventsModel;
import com.cyvazo.sdk.smartlook.model.GeneralResponse;
import com.cyvazo.sdk.smartlook.model.IdentifyModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Video and event uploads (to the writer hosts, full URLs) and identify (on the base URL).
 */
public interface RecordingUploadApi {

    /**
     * A multipart form: the video chunk part carries its own name and file headers, while
     * event_data and record_data are named text parts; the query values are appended to baseHost.
     */
    @Multipart
    @POST
    Call<Void> uploadRecordingChunk(@Part MultipartBody.Part videoChunk, @Part("event_data") RequestBody eventData,
                                                       @Part("record_data") RequestBody recordData,
                                                       @Url String baseHost,
                                                       @Query("group") String group,
                                                       @Query("rid") String rid,
                                                       @Query("serverHost") String serverHost,
                                    @Query("duration") long duration);

    /**
     * The event list goes as a JSON array; the lookup argument goes out as query parameter pid.
     */
    @POST
    Call<GeneralResponse> sendEvents(@Body ArrayList<Event> events, @Url String url, @Query("rid") String rid, @Query("sid") String sid, @Query("vid") String vid, @Query("pid") String lookup, @Query("group") String group);

    @POST
    Call<Void> sendScreenshot(@Body EventsModel eventsModel, @Url String url);

    @POST("rec/identify/")
    Call<GeneralResponse> identifyUser(@Body IdentifyModel identifyModel);
}
