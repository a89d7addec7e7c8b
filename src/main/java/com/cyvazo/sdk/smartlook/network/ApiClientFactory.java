package com.cyvazo.sdk.smartlook.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the SDK: JSON bodies by Gson, replies delivered on the main thread.
 *
 * <p>The relative calls (user check, recording init, identify) go to {@link #BASE_URL}; uploads
 * go to the writer hosts the check reply names. The system property {@value #SERVER_PROPERTY}
 * (e.g. {@code http://127.0.0.1:18080}), when set, sends every request to that one server instead,
 * which serves each original host under its name: {@code https://host[:port]/path} becomes
 * {@code <setting>/host[:port]/path}.
 */
public final class ApiClientFactory {

    /** The recording server's address; no other is given anywhere in the SDK. */
    public static final String BASE_URL = "https://recorder.example/";

    public static final String SERVER_PROPERTY = "eventee.server";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            return chain.proceed(request.newBuilder().url(serverUrl(request.url())).build());
                        }
                    })
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        private final Handler mainHandler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    /** The URL itself, or its place on the server the setting names. */
    static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }

        String host = url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
        String query = url.encodedQuery();
        return HttpUrl.get(server.replaceAll("/+$", "") + "/" + host + url.encodedPath()
                + (query == null ? "" : "?" + query));
    }
}
