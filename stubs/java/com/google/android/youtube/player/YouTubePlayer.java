// Stand-in for com.google.android.youtube.player.YouTubePlayer of the YouTube Android Player API
// (not served here): the player, how it is provided and how its start is reported.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
