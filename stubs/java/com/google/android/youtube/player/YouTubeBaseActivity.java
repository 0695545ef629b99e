// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android Player
// API (not served here): a plain Activity that screens holding a YouTubePlayerView extend.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
