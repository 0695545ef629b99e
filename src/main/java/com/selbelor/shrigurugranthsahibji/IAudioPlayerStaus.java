package com.selbelor.shrigurugranthsahibji;

/**
 * What AudioHomeActivity's player reports back to the list that started it.
 */
public interface IAudioPlayerStaus {
    void OnLoadingStart();

    void OnLoadingComplete();

    void OnPlayerFailedToPlay();

    /**
     * index is the position, in the list given to PlayAudio, of the track now playing.
     */
    void OnPlayerTrackChanged(int index);

    void OnSetAllPause();

    void OnSetAllPlay();
}
