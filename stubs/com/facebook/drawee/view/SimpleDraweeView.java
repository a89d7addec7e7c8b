// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (Fresco needs native code that does
// not run on the JVM): an ImageView that shows the image at the URI it is given. A file, content or
// resource URI is decoded at once; an http(s) URL is fetched on a background thread (the one server
// setting of com.ralneno.eventee.util.Endpoints applies) and shown when it arrives. A plain
// placeholder is shown while there is no image.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ralneno.eventee.util.Endpoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleDraweeView extends ImageView {

    private static final String TAG = "SimpleDraweeView";

    private static final ExecutorService FETCHER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "drawee-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Drawable placeholder;
    private DraweeController controller;
    /** Counts loads, so that a late answer for an older URI is dropped. */
    private int generation;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An android:src from the layout serves as the placeholder; otherwise a plain grey.
        placeholder = getDrawable() != null ? getDrawable() : new ColorDrawable(Color.LTGRAY);
        setImageDrawable(placeholder);
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build())
                .build());
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        ImageRequest request = controller instanceof AbstractDraweeController
                ? ((AbstractDraweeController) controller).getImageRequest() : null;
        load(request == null ? null : request.getSourceUri(), request == null ? null : request.getResizeOptions());
    }

    private void load(Uri uri, ResizeOptions resize) {
        final int current = ++generation;
        setImageDrawable(placeholder);
        if (uri == null || uri.toString().isEmpty()) {
            return;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            String url = localUrl(uri.toString());
            FETCHER.execute(() -> {
                Bitmap bitmap = null;
                try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = decode(response.body().bytes(), resize);
                    } else {
                        Log.w(TAG, url + ": HTTP " + response.code());
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, url + ": " + e);
                }
                Bitmap result = bitmap;
                mainHandler.post(() -> show(current, result));
            });
        } else {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : decode(readAll(in), resize);
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, uri + ": " + e);
            }
            show(current, bitmap);
        }
    }

    private void show(int loadGeneration, Bitmap bitmap) {
        if (loadGeneration == generation && bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    /** Under the server setting, a URL not yet on that server is pointed at it. */
    private static String localUrl(String url) {
        String server = System.getProperty(Endpoints.PROPERTY);
        return server == null || server.isEmpty() || url.startsWith(server) ? url : Endpoints.url(url);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Decodes at full size, or halved while both sides stay at least the resize size. */
    private static Bitmap decode(byte[] data, ResizeOptions resize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (resize != null && resize.width > 0 && resize.height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= resize.width && options.outHeight / (sample * 2) >= resize.height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
