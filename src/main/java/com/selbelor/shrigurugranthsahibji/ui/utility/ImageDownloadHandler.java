/*
 * Fetches an image URL with a shared OkHttp client on a new thread and decodes the body into a
 * Bitmap. It then posts exactly one of the callback's two methods to the main looper.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Constructing it starts the download on a background thread; the bitmap or the error is
 * reported on the UI thread.
 */
public class ImageDownloadHandler {

    /**
     * A single client for all instances, so downloads share its connection pool and dispatcher.
     */
    private static final OkHttpClient mClient = new OkHttpClient();

    public ImageDownloadHandler(final String url, final IImageDownloader callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String error = null;
                try {
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = mClient.newCall(request).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            // decodeStream returns null rather than throwing for bytes it cannot
                            // decode, hence the check below.
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                            if (bitmap == null) {
                                error = "Not an image: " + url;
                            }
                        } else {
                            // A non-2xx status leaves bitmap null; for example, a 404 reports
                            // "HTTP 404: " followed by the URL.
                            error = "HTTP " + response.code() + ": " + url;
                        }
                    }
                } catch (Exception e) {
                    // Network failures and an invalid URL, which Request.Builder rejects with
                    // IllegalArgumentException, both end here with the exception's text.
                    error = e.toString();
                }

                final Bitmap result = bitmap;
                final String errorMessage = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // When result is null, every path above has set error, so errorInLoading
                        // never receives null.
                        if (result != null) {
                            callback.downloadComplted(result);
                        } else {
                            callback.errorInLoading(errorMessage);
                        }
                    }
                });
            }
        }).start();
    }
}
