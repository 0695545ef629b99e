/*
 * Receives ImageDownloadHandler's result: exactly one of these methods, on the UI thread.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.graphics.Bitmap;

public interface IImageDownloader {
    void downloadComplted(Bitmap bitmap);

    void errorInLoading(String errorMessage);
}
