/*
 * Declares the HTTP endpoints of the event backend as a Retrofit interface. Each relative path is
 * resolved against the Retrofit base URL, @Path values are substituted into the path, @Query
 * values are appended, and @Body objects are serialized by the configured converter. Most calls
 * return RxJava 1 Observables. The beacon calls return an RxJava 2 Completable, and refreshToken
 * returns a plain Call, so the Retrofit instance needs a matching call adapter for each of these.
 */
package com.ralneno.eventee.data.remote;

import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.data.model.Country;
import com.ralneno.eventee.data.model.EventData;
import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.data.model.Feed;
import com.ralneno.eventee.data.model.Lecture;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.data.model.Review;
import com.ralneno.eventee.data.model.UserInfo;
import com.ralneno.eventee.data.remote.Response.JoinResponse;
import com.ralneno.eventee.data.remote.Response.MatchResponse;
import com.ralneno.eventee.data.remote.Response.TokenResponse;
import com.ralneno.eventee.data.remote.Response.UsersToMatchResponse;
import com.ralneno.eventee.data.remote.body.AttendeeBody;
import com.ralneno.eventee.data.remote.body.FCMTokenBody;
import com.ralneno.eventee.data.remote.body.FavoritesBody;
import com.ralneno.eventee.data.remote.body.FeedInteractBody;
import com.ralneno.eventee.data.remote.body.FeedRankBody;
import com.ralneno.eventee.data.remote.body.JoinBody;
import com.ralneno.eventee.data.remote.body.LoginAnonymBody;
import com.ralneno.eventee.data.remote.body.LoginEmailBody;
import com.ralneno.eventee.data.remote.body.LoginFacebookBody;
import com.ralneno.eventee.data.remote.body.MatchBody;
import com.ralneno.eventee.data.remote.body.QuestionBody;
import com.ralneno.eventee.data.remote.body.ResetPasswordBody;
import com.ralneno.eventee.data.remote.body.SignupBody;
import com.ralneno.eventee.util.beacon.BeaconSupportUserBody;
import com.ralneno.eventee.util.beacon.DetectedBeaconBody;

import io.reactivex.Completable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface EventeeApi {
    /* Auth */
    @POST("v1/register")
    Observable<Response<TokenResponse>> signup(@Body SignupBody body);
    /**
     * Because the result is wrapped in Response, a non-2xx reply such as a wrong password is
     * emitted as a value whose status code and error body the caller can inspect, rather than as
     * an error.
     */
    @POST("v1/login")
    Observable<Response<TokenResponse>> loginEmail(@Body LoginEmailBody body);
    /**
     * Not wrapped in Response, so any non-2xx reply reaches the subscriber as an onError instead
     * of a value.
     */
    @POST("v1/login/anonymous")
    Observable<TokenResponse> loginAnonym(@Body LoginAnonymBody body);
    @POST("v1/login/facebook")
    Observable<TokenResponse> loginViaFacebook(@Body LoginFacebookBody body);
    /**
     * The reply body is discarded, so only success or failure of the request matters.
     */
    @PUT("v1/reset/send")
    Observable<Void> resetPassword(@Body ResetPasswordBody body);
    /**
     * Returns a Call rather than an Observable, so the caller can execute it synchronously or
     * enqueue it outside any Rx chain.
     */
    @GET("v1/token")
    Call<TokenResponse> refreshToken();
    /* Profile */
    @GET("v1/me")
    Observable<Profile> getProfile();
    @POST("v1/me")
    Observable<Profile> updateProfile(@Body Profile body);

    /* Events */
    @GET("v1/event/{id}")
    Observable<EventInfo> getEventInfo(@Path("id") Long id);
    /**
     * When date is null, Retrofit omits the query parameter and requests just v1/event/{id}/all.
     */
    @GET("v1/event/{id}/all")
    Observable<Response<EventData>> getEventData(@Path("id") Long id, @Query("date") String date);
    @GET("v1/event/code/{code}")
    Observable<EventInfo> getEventByCode(@Path("code") String code);
    @GET("v1/me/events")
    Observable<List<EventInfo>> getEvents();
    /**
     * A null code leaves the request as plain v1/events, with no code parameter.
     */
    @GET("v1/events")
    Observable<List<EventInfo>> getAllEvents(@Query("code") String code);
    @POST("v1/event/{id}/attendee")
    Observable<Void> postAttendee(@Path("id") Long eventId, @Body AttendeeBody body);
    @POST("v2/event/{id}/join")
    Observable<JoinResponse> joinEvent(@Path("id") Long eventId, @Body JoinBody body);

    /* Details */
    @GET("v1/event/{id}/abouts")
    Observable<List<About>> getEventAbouts(@Path("id") Long eventId);

    @GET("v1/event/{id}/feeds/sent")
    Observable<List<Feed>> getEventFeeds(@Path("id") Long eventId);
    /**
     * offset and count are primitives and are always sent. For example, eventId 5, offset 20 and
     * count 10 request v1/test/5?offset=20&count=10.
     */
    @GET("v1/test/{id}")
    Observable<List<Feed>> getEventFeedsPaged(@Path("id") Long eventId, @Query("offset") int offset, @Query("count") int count);
    /* Interactions */
    @POST("v1/feed/{id}/interact")
    Observable<Feed> interactFeed(@Path("id") Long feedId, @Body FeedInteractBody body);
    @POST("v1/feed/{id}/rank")
    Observable<Feed> rankFeed(@Path("id") Long feedId, @Body FeedRankBody body);

    /* Discussion */
    @GET("v1/lecture/{id}/discussion")
    Observable<List<Question>> getLectureLiveQuestions(@Path("id") Long lectureId);
    @POST("v1/discussion/{id}/upvote")
    Observable<Question> upvoteQuestion(@Path("id") Long questionId);
    @DELETE("v1/discussion/{id}")
    Observable<Void> deleteQuestion(@Path("id") Long questionId);
    @POST("v1/lecture/{id}/question")
    Observable<Question> createQuestion(@Path("id") Long id, @Body QuestionBody body);
    @PATCH("v1/discussion/{id}")
    Observable<Question> updateQuestion(@Path("id") Long id, @Body QuestionBody body);

    /* Favorites */
    @GET("v1/me/favorites")
    Observable<List<Long>> getFavorites();
    @POST("v1/favorites")
    Observable<List<Long>> syncFavorites(@Body FavoritesBody body);
    /**
     * Takes a primitive long, so the path can never be null. The Long ids used elsewhere make
     * Retrofit throw IllegalArgumentException at call time if they are null.
     */
    @POST("v1/favorites/{id}")
    Observable<Lecture> createFavorite(@Path("id") long id);
    @DELETE("v1/favorites/{id}")
    Observable<Void> deleteFavorite(@Path("id") long id);

    /**
     * Sends the whole id set in one body and returns the created Lecture objects, unlike
     * createFavorite, which handles one id per request.
     */
    @POST("v2/favorites")
    Observable<List<Lecture>> createFavorites(@Body FavoritesBody body);
    /**
     * Retrofit repeats the query key once per element, so ids [3, 7] become ids[]=3&ids[]=7, with
     * the brackets URL-encoded. An empty list adds no parameter.
     */
    @DELETE("v2/favorites")
    Observable<Void> deleteFavorites(@Query("ids[]") List<Long> ids);
    @GET("v1/me/reviews")
    Observable<List<Review>> getMyReviews();
    @GET("v1/lectures/{id}/reviews")
    Observable<List<Review>> getLectureReviews(@Path("id") Long id);
    /**
     * The same POST covers both creating and updating. The server decides which applies, and the
     * review it stored comes back.
     */
    @POST("v1/lectures/{id}/reviews")
    Observable<Review> createOrUpdateReview(@Path("id") Long id, @Body Review body);
    @GET("v1/countries")
    Observable<List<Country>> getCountries();

    /* FCM v1 */
    @PUT("v1/me/fcm")
    Observable<Void> updateFCMToken(@Body FCMTokenBody body);
    /**
     * Sends exactly the same request as updateFCMToken: PUT v1/me/fcm with an FCMTokenBody.
     */
    @PUT("v1/me/fcm")
    Observable<Void> insertFCMToken(@Body FCMTokenBody body);

    /* Beacons */
    @POST("v2/beacon/detected")
    Completable sendDetectedBeacons(@Body DetectedBeaconBody body);

    /**
     * The annotation has no path, so the full URL passed in baseApiUrl replaces the Retrofit base
     * URL for this request.
     */
    @POST
    Completable sendBeaconSupportingUser(@Url String baseApiUrl, @Body BeaconSupportUserBody body);

    /* Networking */
    @POST("v2/event/{id}/networking")
    Observable<Void> joinNetworking(@Path("id") Long id);
    /**
     * limit is a boxed Long, so passing null drops the parameter and leaves the count to the
     * server.
     */
    @GET("v2/event/{id}/networking/users")
    Observable<UsersToMatchResponse> getUsersToMatch(@Path("id") Long id, @Query("limit") Long limit);
    @POST("v2/event/{id}/networking/match")
    Observable<MatchResponse> match(@Path("id") Long id, @Body MatchBody body);
    /**
     * The friends come back as UserInfo, so their JSON is read with that class's field mapping,
     * including the fb_user and tw_user keys.
     */
    @GET("v2/event/{id}/networking/friends")
    Observable<List<UserInfo>> getFriends(@Path("id") Long id);
}
