package com.selbelor.shrigurugranthsahibji;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Retrofit: it takes its Android platform only on Dalvik, so on Robolectric's
 * JVM its callbacks would come on OkHttp's thread. As on a device, they come on the main thread.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        // Each callback is posted to the main looper's queue, so it runs only when a test idles
        // that looper.
        return new Handler(Looper.getMainLooper())::post;
    }
}
