package galrinex;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selbelor.shrigurugranthsahibji.R;

/**
 * Test screen with a short countdown. When it ends, a retry button shows a loaded interstitial or
 * starts the countdown again.
 */
public class AdsTestActivity extends Activity {

    // You may need to ajust GAME_LENGTH_MILLISECONDS depending on how quickly the Google Mobile Ads SDK can load an ad on your test devices.
    // It's best to have long enough delay that a user can not skip the interstitial ad by pressing the back button or back arrow in the top toolbar.
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private static final String TAG = "MyActivity";

    // The InterstitialAd. This will be non-null if and only if an interstitial ad is
    // loaded and ready to be shown.
    private InterstitialAd interstitialAd;
    private long timerMilliseconds;
    private Button retryButton;
    private boolean gameIsInProgress;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_test_activity);
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });


        // Loading begins before the first countdown, so an ad may be ready when the retry button
        // appears.
        loadAd();
        retryButton = (Button) findViewById(R.id.retry_button);
        retryButton.setVisibility(View.INVISIBLE);
        retryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInterstitial();
                    }
                });
        startGame();
    }

    /** Loads an ad. */
    public void loadAd() {
        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        AdsTestActivity.this.interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        Toast.makeText(AdsTestActivity.this, "onAdLoaded()", Toast.LENGTH_SHORT)
                                .show();
                        // Attached at load time, so showing this ad always reports back through
                        // these callbacks.
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        AdsTestActivity.this.interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        AdsTestActivity.this.interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Cleared so that showInterstitial falls back to starting a new countdown.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Toast.makeText(
                                        AdsTestActivity.this,
                                        "onAdFailedToLoad() with error: " + error,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /** Creates a timer. */
    private void createTimer(long milliseconds) {
        final TextView textView = (TextView) findViewById(R.id.timer);
        // Cancels any earlier timer, so two countdowns never write to the same text view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every 50 ms. The displayed seconds round up: 2950 ms left shows 3, and 50 ms left
        // shows 1.
        countDownTimer =
                new CountDownTimer(milliseconds, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Saved so that onResume continues from the time left instead of starting
                        // over.
                        timerMilliseconds = millisUntilFinished;
                        textView.setText("seconds remaining: " + ((millisUntilFinished / 1000) + 1));
                    }

                    @Override
                    public void onFinish() {
                        // Cleared so that onResume does not restart a finished countdown.
                        gameIsInProgress = false;
                        textView.setText("done!");
                        retryButton.setVisibility(View.VISIBLE);
                    }
                };
    }

    // Resume the game if it is in progress.
    @Override
    public void onResume() {
        super.onResume();
        // Only an unfinished countdown resumes. A finished one waits for the retry button.
        if (gameIsInProgress) {
            resumeGame(timerMilliseconds);
        }
    }

    // Cancel the timer if the game is paused.
    @Override
    public void onPause() {
        // startGame in onCreate creates countDownTimer, so it is set before the first pause.
        countDownTimer.cancel();
        super.onPause();
    }

    /** Shows the ad if it has loaded, otherwise starts a new game. */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            startGame();
        }
    }



    /** Start a new game. */
    private void startGame() {
        // Loads only when no ad is held, so a loaded but unshown ad is kept.
        if (interstitialAd == null) {
            loadAd();
        }
        retryButton.setVisibility(View.INVISIBLE);
        resumeGame(GAME_LENGTH_MILLISECONDS);
    }

    /** Resume the game in the state that has left off. */
    private void resumeGame(long milliseconds) {
        // Set before the timer starts, so a pause during the countdown resumes it afterwards.
        gameIsInProgress = true;
        timerMilliseconds = milliseconds;
        // Create the game timer, which counts down to the end of the level
        // and shows the "retry" button.
        createTimer(milliseconds);

        countDownTimer.start();
    }
}
