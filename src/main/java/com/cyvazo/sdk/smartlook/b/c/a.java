package com.cyvazo.sdk.smartlook.b.c;

import com.cyvazo.sdk.smartlook.model.d;
import com.cyvazo.sdk.smartlook.model.e;
import com.cyvazo.sdk.smartlook.model.f;
import com.cyvazo.sdk.smartlook.model.g;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface a {

    /**
     * Sends pid as the lookup query parameter and sid as sid, with the request object as the body.
     */
    @POST("rec/init/mobile")
    Call<e> a(@Body f request, @Query("lookup") String pid, @Query("sid") String sid);

    @POST("rec/check/mobile/")
    Call<g> a(@Body d initModel);
}
