// Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android Player
// API (not served here). There is no YouTube service to play from: initialize reports success on
// the main thread with a player whose cueVideo shows the cued video id as text in this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TextView mCuedVideo;

    public YouTubePlayerView(Context context) {
        super(context);
        init(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCuedVideo = new TextView(context);
        addView(mCuedVideo);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Cues may come from any thread (e.g. a WebView's JavaScript bridge): the text is set on
        // the main thread.
        YouTubePlayer player = videoId -> mMainHandler.post(() -> mCuedVideo.setText(videoId));
        // wasRestored is always false; the real player gives true after a restore.
        mMainHandler.post(() -> listener.onInitializationSuccess(this, player, false));
    }
}
