package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL as text on a background thread and hands the body to the callback on the UI
 * thread. A failed download hands over an empty string, which the callers' parsers reject inside
 * their own try blocks.
 */
public class FileDownloadHandler {

    /**
     * One client is shared by all instances, so its connection pool is reused across downloads.
     */
    private static final OkHttpClient mClient = new OkHttpClient();

    private final String mUrl;
    private final IFileDownloadHandler mCallback;

    /**
     * The context may be null; nothing here needs it.
     */
    public FileDownloadHandler(String url, Context context, IFileDownloadHandler callback) {
        mUrl = url;
        mCallback = callback;
    }

    public void execute() {
        // Each call starts a new thread. Calling execute twice downloads twice and calls back
        // twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = "";
                try {
                    Request request = new Request.Builder().url(mUrl).build();
                    // try-with-resources closes the response, which releases its body even on HTTP
                    // errors.
                    try (Response response = mClient.newCall(request).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            body = response.body().string();
                        } else {
                            Log.w("FileDownloadHandler", mUrl + " : HTTP " + response.code());
                        }
                    }
                } catch (Exception e) {
                    Log.w("FileDownloadHandler", mUrl + " : " + e.getMessage());
                }

                // The inner Runnable needs a final variable, and body is reassigned above.
                final String result = body;
                // Posted to the main looper, so the callback always runs on the UI thread, on
                // failure too.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.Callback(result);
                    }
                });
            }
        }).start();
    }
}
