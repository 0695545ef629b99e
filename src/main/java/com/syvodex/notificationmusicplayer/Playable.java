package com.syvodex.notificationmusicplayer;

/**
 * Implemented by the screen that owns the player; the notification's buttons end up here.
 */
public interface Playable {
    void onTrackPrevious();

    void onTrackPlay();

    void onTrackPause();

    void onTrackNext();
}
