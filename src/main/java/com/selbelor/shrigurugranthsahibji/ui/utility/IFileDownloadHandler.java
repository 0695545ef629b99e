package com.selbelor.shrigurugranthsahibji.ui.utility;

/**
 * FileDownloadHandler calls this exactly once per execute.
 */
public interface IFileDownloadHandler {
    /**
     * Runs on the UI thread with the downloaded body, or with an empty string when the download
     * failed.
     */
    void Callback(String response);
}
