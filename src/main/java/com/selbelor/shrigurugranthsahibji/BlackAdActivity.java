/*
 * Acts as a blank "Ad Break" screen that shows a full-screen ad on behalf of another activity. A
 * caller uses launchAdsActivity, which stores a callback in static state and starts the screen.
 * onCreate waits 1.5 seconds on a background thread, then on the UI thread shows a spinner and
 * asks MyApplication.mAdsFullScreen to show the ad. When the ad completes or fails, the stored
 * callback receives false and the screen finishes. onDestroy clears the static references and the
 * visibility flag.
 */
package com.selbelor.shrigurugranthsahibji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class BlackAdActivity extends AppCompatActivity {

    /**
     * These static fields are shared by all instances. A second launch before the first one ends
     * overwrites the callback.
     */
    private static Activity mActivity, mBlackActivity;
    public static boolean mIsBlackActivityVisible = false;
    private static MyApplication.IAdsOneCallback mCallback = null;
    ProgressBar pbar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_ad);
        // Stays true from creation until onDestroy, so other code can tell that this screen is up.
        mIsBlackActivityVisible = true;

        Log.w("adcheck", "BlackAdActivity - start");
        pbar = (ProgressBar) findViewById(R.id.progressBarBlank);
        pbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,R.color.white), PorterDuff.Mode.SRC_IN);
        pbar.setVisibility(View.GONE);

        mBlackActivity = this;
        this.setTitle("Ad Break");
        // The delay runs off the main thread so the blank screen can draw first. UI work resumes
        // through runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.w("blackad", "inside2");
                            ((TextView)findViewById(R.id.textText)).setText("");
                            pbar.setVisibility(View.VISIBLE);

                            // The completion lambda reports false to the caller and then closes
                            // this screen. If the callback throws, the screen still closes.
                            MyApplication.mAdsFullScreen.showFullScreenAdsFromActivity(BlackAdActivity.this, () -> {
                                try {
                                    Log.w("adcheck", "BlackAdActivity - showad - complete");
                                    mCallback.adCompleted(false);
                                    finish();
                                } catch (Exception e) {
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            // On any failure to show the ad the callback still fires, so the
                            // caller is never left waiting, and this screen closes.
                            mCallback.adCompleted(false);
                            finish();
                        }
                    }
                });
            }
        }) ;

        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsBlackActivityVisible = false;
        // The static references are cleared so that the finished activities are not kept alive.
        mActivity = mBlackActivity = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back presses are swallowed during the ad break, so the screen closes only through the ad
     * callback paths.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
    }

    /**
     * The callback must be stored before the activity starts, because the delayed code in onCreate
     * reads mCallback.
     */
    public static void launchAdsActivity(Activity lauchingActivity, MyApplication.IAdsOneCallback callback) {
        mCallback = callback;
        mActivity = lauchingActivity;
        Intent intent = new Intent(lauchingActivity, BlackAdActivity.class);
        lauchingActivity.startActivity(intent);
    }
}
