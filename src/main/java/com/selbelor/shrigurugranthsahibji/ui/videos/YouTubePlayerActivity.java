/*
 * Plays a YouTube video in a YouTubePlayerView and lets page scripts drive it. onCreate opens the
 * id database, publishes the instance in the static mPlayer and starts player initialization.
 * onInitializationSuccess then cues the static mYouTubeId if a caller set one, or else the id last
 * saved under "defaultuid". WebAppInterface can cue another id, saving it as that default, or scan
 * HTML text for watch links and record new ids in the database. The back key shows an interstitial
 * ad first and finishes from its callback.
 */
package com.selbelor.shrigurugranthsahibji.ui.videos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.selbelor.mmitdatabase2021.DatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ExitActvityDialog;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, View.OnClickListener {


    public YouTubePlayer mYouTubePlayer = null;

    boolean mTimeOut = true;
    /**
     * Set by other code before launch; read at the first fresh initialization and cleared, so a
     * later one falls back to the saved default.
     */
    public static String mYouTubeId;
    ProgressBar mProgress = null;
    public static WebView mWebView;
    DatabaseHandler mUidDb = null;

    /**
     * Lets WebAppInterface reach the live instance's player; each onCreate overwrites it.
     */
    public static YouTubePlayerActivity mPlayer;

    private static final int RECOVERY_REQUEST = 1;
    public YouTubePlayerView youTubeView;
    /**
     * True only after a caller-supplied id was cued; the back key then opens ExitActvityDialog
     * once.
     */
    boolean mIsExit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmit_you_tube_player);
        mUidDb = new DatabaseHandler(YouTubePlayerActivity.this, "", null,1);
        mPlayer = this;
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);

        // Initialization is asynchronous: the outcome arrives in onInitializationSuccess or
        // onInitializationFailure, and mYouTubePlayer stays null until success.
        youTubeView.initialize("YOUTUBE_DEVELOPER_KEY", this);
    }

    @Override
    public void onClick(View v) {
        // Opens the page behind the follow or subscribe button in a browser; other views are
        // ignored.
        int id = v.getId();
        if (id == R.id.folllow_facebook) {
            MmitUtilityHandler.OpenBrowser(this, "https://www.facebook.com/examplepage/");
        } else if (id == R.id.subscribe_youtube) {
            MmitUtilityHandler.OpenBrowser(this, "https://www.youtube.com/channel/CHANNEL_ID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // mWebView is a static field that is never assigned here, so this call needs it to be set
        // somewhere else first.
        mWebView.saveState(outState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This screen's layout holds no WebView, so mWebView may be unset.
        if (mWebView != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for RECOVERY_REQUEST re-runs initialization on the same player view.
        if (requestCode == RECOVERY_REQUEST) {
            getYouTubePlayerProvider().initialize("YOUTUBE_DEVELOPER_KEY", this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // wasRestored is true when the player is restored rather than freshly created, and in that
        // case no video is cued.
        if(!wasRestored) {
            // loadVideo() will auto play video
            // Use cueVideo() method, if you don't want to play it automatically
            mYouTubePlayer = youTubePlayer;
            if(mYouTubeId != null) {
                mIsExit = true;
                youTubePlayer.cueVideo(mYouTubeId);
            }
            else
            {
                // The fixed id is the value passed with the "defaultuid" key for when no id has
                // been saved yet.
                youTubePlayer.cueVideo(MmitUtilityHandler.getString(YouTubePlayerActivity.this, "Na173lQmFUU", "defaultuid"));
            }
            // Cleared so only the first fresh initialization after a caller sets it uses that id.
            mYouTubeId = null;
        }
        // Kept even for a restored player, so the bridge's cueVideo has a player either way.
        mYouTubePlayer = youTubePlayer;
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {

            // Saving first makes this id the default cued on the next fresh start without a
            // caller-supplied id. mPlayer.mYouTubePlayer must already be set, which happens in
            // onInitializationSuccess.
            MmitUtilityHandler.setString(YouTubePlayerActivity.this, toast, "defaultuid");
            mPlayer.mYouTubePlayer.cueVideo(toast);
        }

        @JavascriptInterface
        public void contentHtml(String toast) {
            boolean t = false;
            try
            {
                // Matches "watch?v=" one character at a time and takes the next 11 characters as
                // the id: "watch?v=abcdefghijk&x" yields "abcdefghijk". A match too close to the
                // end throws, and the catch below ends the whole scan, so later ids in the text
                // are skipped.
                for (int i = 0; i < toast.length() && !t; i++) {
                    if (toast.charAt(i + 0) == 'w'){
                        if (toast.charAt(i + 1) == 'a'){
                            if (toast.charAt(i + 2) == 't'){
                                if (toast.charAt(i + 3) == 'c'){
                                    if (toast.charAt(i + 4) == 'h'){
                                        if (toast.charAt(i + 5) == '?'){
                                            if (toast.charAt(i + 6) == 'v'){
                                                if (toast.charAt(i + 7) == '='){
                                                    String htmlUrl = toast.substring(i+8, i+8+11);
                                                    // Only ids not already in mUidDb are inserted;
                                                    // mContext must be an Activity for this cast to
                                                    // succeed.
                                                    if(!mUidDb.CheckIsDataAlreadyInDBorNot(htmlUrl))
                                                        mUidDb.insertItem1((Activity) mContext, htmlUrl, 1,1);
                                                    // Together with the loop's i++, this resumes
                                                    // scanning at the first character of the id.
                                                    i = i + 7;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            catch(Exception e)
            {
                t = true;
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((keyCode == KeyEvent.KEYCODE_BACK))) {
            // The activity finishes only inside this callback, so the screen closes after
            // showInterstialAd calls back.
            MyApplication.showInterstialAd(this, requested -> {
                if(mIsExit == true) {
                    // Reset before launching so the exit dialog opens at most once per cued id.
                    mIsExit = false;
                    Intent intent = new Intent(YouTubePlayerActivity.this, ExitActvityDialog.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                finish();

            });
            // Skipping super.onKeyDown means the default back handling never starts, so the
            // activity is not finished before the ad callback runs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
}
