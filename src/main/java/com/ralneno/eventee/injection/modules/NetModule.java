/*
 * Builds the app's network stack for Dagger: a Gson with a fixed date format, a base OkHttpClient,
 * a header-adding interceptor, and the Retrofit EventeeApi that combines them. Before every
 * request through that API, the interceptor calls checkTokenExpiration, which reads the JWT's
 * expiry claim from the token with its signature stripped. If the token has expired, it
 * synchronously calls refreshToken on a separate Retrofit client. A refresh that fails, by a
 * non-200 status or an IOException, ends in kickoutUser, which logs the user out and restarts the
 * app's launch activity. SessionUtil holds the token shared by all three paths.
 */
package com.ralneno.eventee.injection.modules;

import android.content.Intent;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralneno.eventee.EventeeApp;
import com.ralneno.eventee.data.remote.EventeeApi;
import com.ralneno.eventee.data.remote.Response.TokenResponse;
import com.ralneno.eventee.injection.scopes.PerApplication;
import com.ralneno.eventee.util.Endpoints;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.session.SessionUtil;

import dagger.Provides;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureException;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module which provides all required dependencies about network
 */
@dagger.Module
public class NetModule {

	@Provides
	@PerApplication
	static Gson provideGson() {
		// Gson reads and writes java.util.Date fields in the form year-month-day then 24-hour time
		// with seconds, separated by a single space.
		return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}

	@Provides
	@PerApplication
	static OkHttpClient provideOkHttpClient() {
		return new OkHttpClient();
	}

	@Provides
	@PerApplication
	static Interceptor provideInterceptor(SessionUtil sessionUtil, Gson gson) {
		// The expiry check runs before the token is read, so if it refreshed the token, the header
		// below carries the new one.
		return chain -> {
			checkTokenExpiration(sessionUtil, gson);
			Request request = chain.request();

			Request.Builder builder = request.newBuilder();

			String token = sessionUtil.getToken();

			builder.addHeader("Accept", "application/json");
			builder.addHeader("Content-Type", "application/json");
			// Sends the device locale's country code, such as "US" for en_US, not its language
			// code.
			builder.addHeader("Accept-Language", EventeeApp.getInstance().getResources().getConfiguration().locale.getCountry());

			// TextUtils.isEmpty covers both null and "", so logged-out requests go out with no
			// Authorization header.
			if (!TextUtils.isEmpty(token)) {
				builder.addHeader("Authorization", "Bearer " + token);
			}

			// Copies the original method and body onto the rebuilt request so both carry over
			// unchanged.
			builder.method(request.method(), request.body());
			request = builder.build();
			return chain.proceed(request);
		};
	}


	@Provides
	@PerApplication
	static EventeeApi provideEventeeApi(Gson gson, OkHttpClient client, Interceptor interceptor) {
		OkHttpClient.Builder okHttpBuilder;
		// newBuilder derives a new client with 60-second timeouts and leaves the injected base
		// client as it was.
		okHttpBuilder = client.newBuilder()
			.writeTimeout(60, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.connectTimeout(60, TimeUnit.SECONDS);

		// Interceptors run in the order they are added, so the logger sees the request after the
		// auth and language headers are attached.
		okHttpBuilder.addInterceptor(interceptor);

		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
		httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		okHttpBuilder.addInterceptor(httpLoggingInterceptor);

		// Both RxJava 1 and RxJava 2 adapters are registered on their io schedulers, so EventeeApi
		// methods may return either library's types.
		return new Retrofit.Builder()
			.baseUrl(Endpoints.url("https://api.backend.example/api/"))
			.addConverterFactory(GsonConverterFactory.create(gson))
			.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.callFactory(okHttpBuilder.build())
			.build()
			.create(EventeeApi.class);
	}

	/**
	 * Uses its own client without the main interceptor, so the refresh call does not run
	 * checkTokenExpiration again. It still sends the current, expired token as the bearer.
	 */
	private static void refreshToken(SessionUtil sessionUtil, Gson gson) {
		OkHttpClient.Builder okHttpBuilder;
		okHttpBuilder = new OkHttpClient().newBuilder();

		okHttpBuilder.addInterceptor(chain -> {
			Request request = chain.request();

			Request.Builder builder = request.newBuilder();

			String token = sessionUtil.getToken();

			builder.addHeader("Content-Type", "application/json");

			if (!TextUtils.isEmpty(token)) {
				builder.addHeader("Authorization", "Bearer " + token);
			}

			builder.method(request.method(), request.body());
			request = builder.build();
			return chain.proceed(request);
		});

		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
		httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		okHttpBuilder.addInterceptor(httpLoggingInterceptor);

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Endpoints.url("https://api.backend.example/api/"))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.callFactory(okHttpBuilder.build())
				.build();

		try {
			// execute() blocks the calling thread, which is the thread running the main
			// interceptor, until the refresh answers.
			final Response<TokenResponse> response = retrofit.create(EventeeApi.class).refreshToken().execute();

			// Only status 200 counts as success; any other code, including other 2xx codes, logs
			// the user out.
			if (response.code() == HttpURLConnection.HTTP_OK) {
				Logcat.d("got here");
				sessionUtil.setToken(response.body().getToken());
			} else {
				Logcat.d("refresh token failed");
				kickoutUser(sessionUtil);
			}
		}
		catch (IOException e) {
			Logcat.d("caught here");
			e.printStackTrace();
			// A network failure during refresh also logs the user out.
			kickoutUser(sessionUtil);
		}
	}

	/**
	 * Records a custom analytics event, clears the session, then restarts the app at its launch
	 * activity from the application context.
	 */
	public static void kickoutUser(SessionUtil sessionUtil) {
		Answers.getInstance().logCustom(new CustomEvent("logout from netmodule"));
		Logcat.e("logout from netmodule");
		sessionUtil.logOutUser();

		Intent i = EventeeApp.getInstance().getPackageManager()
				.getLaunchIntentForPackage(EventeeApp.getInstance().getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		EventeeApp.getInstance().startActivity(i);
	}

	/**
	 * Static and synchronized, so concurrent requests check and refresh one at a time; a later
	 * caller sees the token an earlier one already refreshed.
	 */
	public static synchronized void checkTokenExpiration(SessionUtil sessionUtil, Gson gson) {
		if (sessionUtil.isUserLogged()) {
			try {
				// Keeps the header and payload with the trailing dot so the string parses as an
				// unsigned JWT; "aaa.bbb.ccc" gives i = 7 and "aaa.bbb.".
				int i = sessionUtil.getToken().lastIndexOf('.');
				String withoutSignature = sessionUtil.getToken().substring(0, i+1);

				// A clock skew of Integer.MAX_VALUE stops the parser itself from rejecting an
				// expired token, leaving the expiry comparison to the code below.
				Date expirationDate = Jwts.parser().setAllowedClockSkewSeconds(Integer.MAX_VALUE).parseClaimsJwt(withoutSignature).getBody().getExpiration();

				Logcat.d(new DateTime(expirationDate.getTime()).toString());

				Date now = new Date();
				if (now.after(expirationDate)) {
					Logcat.d("expired token");
					refreshToken(sessionUtil, gson);
				}
			} catch (SignatureException e) { // we should not care about signature when refreshing the token
				e.printStackTrace();
				refreshToken(sessionUtil, gson);
			}
		}
	}
}
