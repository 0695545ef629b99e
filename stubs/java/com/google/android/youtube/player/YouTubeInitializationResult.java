// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult of the YouTube
// Android Player API (not served here). Callers only name the type; the stand-in player never
// fails to initialize, so no result is ever reported.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
