/*
 * One-method callback; FailedToPlay receives a video id as a string.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

public interface IYoutubeCallback {
    void FailedToPlay(String videoId);
}
