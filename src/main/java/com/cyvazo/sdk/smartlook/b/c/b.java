package com.cyvazo.sdk.smartlook.b.c;

import com.cyvazo.sdk.smartlook.model.c;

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

public interface b {

    @Multipart
    @POST
    Call<Void> a(@Part MultipartBody.Part videoChunk, @Part("event_data") RequestBody eventData,
                                                       @Part("record_data") RequestBody recordData,
                                                       @Url String baseHost,
                                                       @Query("group") String group,
                                                       @Query("rid") String rid,
                                                       @Query("serverHost") String serverHost,
                                    @Query("duration") long duration);

    /**
     * The target host comes entirely from url. The ids go as query parameters, and the lookup
     * argument is sent under the name pid.
     */
    @POST
    Call<com.cyvazo.sdk.smartlook.b.b.b> a(@Body ArrayList<com.cyvazo.sdk.smartlook.a.b.a.b> events, @Url String url, @Query("rid") String rid, @Query("sid") String sid, @Query("vid") String vid, @Query("pid") String lookup, @Query("group") String group);

    @POST
    Call<Void> a(@Body com.cyvazo.sdk.smartlook.b.b.a eventsModel, @Url String url);

    @POST("rec/identify/")
    Call<com.cyvazo.sdk.smartlook.b.b.b> a(@Body c identifyModel);
}
