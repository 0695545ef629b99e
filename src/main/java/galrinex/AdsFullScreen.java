/*
 * Manages one AdMob interstitial per instance: loading it with throttling, deciding whether it may
 * be shown, showing it, and reporting readiness to callers. Several boolean flags act as timed
 * locks, each raised and later lowered by a short-lived background thread after a sleep: 5 seconds
 * against repeated loads, use or show requests, and the configured adswaittime after an ad is
 * dismissed. CanShowAd and loadFullScreenAdStart check purchase state, the promo_status preference
 * and the remote config block flag before loading or showing. The isfirsttime preference makes the
 * first start-up skip ads.
 */
package galrinex;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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
import com.selbelor.mmitdailynotificationhandler.MmitNotificationHandler;
import com.selbelor.shrigurugranthsahibji.BlackAdActivity;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

public class AdsFullScreen extends FullScreenContentCallback {


    boolean mIsShowAd = true;
    private Context mContext;

    private AdRequest adRequest;
    private IAdsFullScreen mCallback = null;

    //fullscreen api assign variable
    private Thread mTimer = null;
    private long mCurrentTime = 0;

    /**
     * Raised by loadAdmobAfterFirstUse and lowered by stopFrequentLoad's thread 5 seconds later,
     * so at most one load attempt passes per 5-second window.
     */
    boolean mStopFrequentLoad = false;
    /**
     * Timed lock taken by getFrequentLoadStatus; while it is true, CanShowAd returns false.
     */
    boolean mStopFrequentUse = false;
    /**
     * True from an ad's dismissal until adswaittime seconds later; CanShowAd returns false while
     * it is set.
     */
    boolean mWaitForNextAd = false;

    private int mIsApplovinLoadedOrNot = -1;
    /**
     * Polled by loadFullScreenAdStart: -1 while a load is pending, 1 after onAdLoaded, 0 after
     * onAdFailedToLoad.
     */
    private int mIsAdmobLoaded = -1;

    private boolean mIsFirsTimeUse = false;

    /**
     * Raised for 5 seconds after showFullScreenActivity passes its checks, so repeated show
     * requests in that window are refused.
     */
    private boolean mFrequentAdsShowStatus=false;

    public static int counter = 0;

    /**
     * Told when a shown interstitial is dismissed or fails to show.
     */
    public interface IAdsCallback {
        public void adClosed();
    }

    /**
     * Outcome of loadFullScreenAdStart: when a callback is given, exactly one of these two runs
     * per call.
     */
    public interface IAdsLoadedOrFailedToLoad {
        public void adLoaded();

        public void adNotLoaded();
    }


    /**
     * One AdRequest is built here and reused for every load made by this instance.
     */
    public AdsFullScreen(Context context) {
        this.mContext = context;
        adRequest = new AdRequest.Builder().build();
    }

    /**
     * Starts the Mobile Ads SDK with a listener that does nothing, so callers are not told when
     * initialization ends, then calls initializeAppLovin.
     */
    public static void Initialize(Context mContext) {

        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        initializeAppLovin();
    }


    public static void initializeAppLovin() {

    }


    /**
     * Returns false only when promo_status reads as 0; after setAppToFullVersino writes 1 this
     * returns true, and ads are then suppressed in CanShowAd and loadFullScreenAdStart.
     */
    public static boolean isAppFull(Context mContext) {
        int status = MmitUtilityHandler.getInt(mContext, 0, "promo_status");
        if (status == 0) {
            return false;
        }
        return true;
    }

    public static void setAppToFullVersino(Activity mContext) {
        MmitUtilityHandler.setInt(mContext, 1, "promo_status");

    }


    /**
     * The flag is lowered inside the try after the sleep, so if the sleep is interrupted it stays
     * raised.
     */
    private void setFrequentShowStatus() {
        mFrequentAdsShowStatus = true;

        new Thread(()-> {

            try {
                Thread.sleep(5000);

                mFrequentAdsShowStatus = false;

            } catch (Exception e) {

            }
        }).start();
    }

    /**
     * Hands display over to BlackAdActivity, refusing when a show was requested in the last 5
     * seconds or the black activity is already visible. aCallback.adCompleted is called with false
     * on each path, both on refusal and when the activity reports completion.
     */
    public void showFullScreenActivity(Activity mContext, MyApplication.IAdsOneCallback aCallback) {

        Log.w("adcheck","Is called frequently"+mFrequentAdsShowStatus);
        Log.w("adcheck","Is black visible"+BlackAdActivity.mIsBlackActivityVisible);


        if(mFrequentAdsShowStatus || BlackAdActivity.mIsBlackActivityVisible) {

            aCallback.adCompleted(false);
           return;
        }

        // The lock is taken before launching, so a second call made while the launch is in
        // progress is refused.
        setFrequentShowStatus();

        BlackAdActivity.launchAdsActivity(mContext, new MyApplication.IAdsOneCallback() {
            @Override
            public void adCompleted(boolean status) {
                aCallback.adCompleted(false);
            }
        });

    }



    /**
     * Checks purchase, full version, the post-dismissal wait, the frequent-use lock and the config
     * block flag in that order, and any one of them returns false without loading. Past those
     * checks it starts loads for whatever is not ready and returns true only if an ad was ready on
     * entry. MyApplication.mConfigDetails must be set before this is called.
     */
    public boolean CanShowAd(Activity mContext) {

        if (MmitBillingHandler.mIsPurchased) {
            return false;
        }


        if (AdsFullScreen.isAppFull(mContext)) {
            return false;
        }

        if (mWaitForNextAd) {
            return false;
        }


        if (mStopFrequentUse) {

            return false;
        }

        if (MyApplication.mConfigDetails.isAppBlocked) {
            return false;
        }

        // Example: with no AdMob ad held, both loads are started and false is returned; a call
        // made after onAdLoaded can then return true.
        if (mInterstitialAd == null && !IsApplovinReady()) {

            loadApplovin(mContext);

            loadAdmobAfterFirstUse(mContext);

            return false;
        }

        if (!IsApplovinReady()) {

            loadApplovin(mContext);
        }
        else if(mInterstitialAd==null) {

            loadAdmobAfterFirstUse(mContext);
        }

        return true;
    }

    /**
     * Gate for the start-up ad: the first call flips isfirsttime to 1 and returns false, so a
     * fresh install shows none. Later calls return true only when an AdMob ad is held, and no
     * loads are started. It shares isfirsttime with loadFullScreenAdStart, so whichever of the two
     * runs first uses up the first-run skip.
     */
    public boolean CanShowAdWithoutReload(Activity mContext) {

        int mIsFirsTime = MmitUtilityHandler.getInt(mContext,0,"isfirsttime");

        if(mIsFirsTime==0) {

            MmitUtilityHandler.setInt(mContext,1,"isfirsttime");

            return false;
        }


        if (mInterstitialAd == null) {

            if (!IsApplovinReady()) {

                Log.w("adcheck","startadscannotbeshown");
                return false;

            }
        }

        Log.w("adcheck","startadscanbeshown");
        return true;
    }



    /**
     * Shows the held AdMob ad over context; when none is held nothing is shown and aCallback is
     * never invoked, so a caller waiting on it needs CanShowAd to have returned true first.
     */
    public void showFullScreenAdsFromActivity(Activity context, IAdsCallback aCallback) {


        if (mInterstitialAd != null) {

            Log.w("adcheck", "show-showFullScreenAds-Admob");

            // The callback is attached before show, so a dismissal or a failure to show both clear
            // mInterstitialAd and call aCallback.adClosed.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mInterstitialAd = null;
                    aCallback.adClosed();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    aCallback.adClosed();
                    mInterstitialAd = null;

                    // Reloads with the application context instead of the showing activity, then
                    // starts the adswaittime cooldown that CanShowAd respects.
                    loadAdmobAfterFirstUse(MyApplication.mInstance.getApplicationContext());
                    waitForNextAdToShow();



                }


            });
            loadApplovin(context);
            mInterstitialAd.show(context);

        } else if (!IsApplovinReady()) {

            Log.w("adcheck", "notloaded-showFullScreenAds-applovin");


        }


    }


    /**
     * Returns true if the 5-second lock is already held; otherwise it takes the lock, schedules
     * its release and returns false.
     */
    boolean getFrequentLoadStatus() {

        if (mStopFrequentUse) return true;

        mStopFrequentUse = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);

                    mStopFrequentUse = false;

                } catch (Exception e) {

                }
            }
        }).start();

        return false;
    }


    /***************************************************************
     *    This function waits for next ad to show.
     ***************************************************************/

    boolean waitForNextAdToShow() {
        // Returns true if a wait is already running. The flag is lowered after the catch, so it
        // clears even when the sleep is interrupted or the config is missing, since the resulting
        // exception is caught.
        if (mWaitForNextAd) return true;

        mWaitForNextAd = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {


                    MainActivity.showTime("Start :");

                    // A negative adswaittime throws inside the try, so the wait ends at once; 0
                    // gives no wait.
                    Thread.sleep(MyApplication.mConfigDetails.response1.adswaittime * 1000);


                    MainActivity.showTime("End :");



                } catch (Exception e) {

                }

                mWaitForNextAd = false;
            }
        }).start();

        return false;
    }


    /**
     * Only lowers the flag after 5 seconds; the caller raises mStopFrequentLoad beforehand.
     */
    void stopFrequentLoad() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);

                    mStopFrequentLoad = false;

                } catch (Exception e) {

                }
            }
        }).start();

    }


    private InterstitialAd mInterstitialAd;

    /**
     * Starts one AdMob interstitial load unless a load began in the last 5 seconds, the user has
     * purchased, or an ad is already held. The 5-second lock is taken before the held-ad check, so
     * even a call that finds an ad blocks the next load for 5 seconds. Results arrive
     * asynchronously in mInterstitialAd and mIsAdmobLoaded.
     */
    public void loadAdmobAfterFirstUse(Context context) {


        if (mStopFrequentLoad || MmitBillingHandler.mIsPurchased ) {

            return;
        }

        mStopFrequentLoad = true;

        stopFrequentLoad();

        if (mInterstitialAd != null) {

            return;

        }

        // Marks the load as pending so that loadFullScreenAdStart's poll keeps waiting.
        mIsAdmobLoaded = -1;

        InterstitialAd.load(context, UnitIds.getInterestialId(), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        mIsAdmobLoaded = 1;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.w("admob", loadAdError.getCode() + " " + loadAdError.getMessage());

                        // The error code is shown in a toast only when the test-mode string
                        // contains 1.
                        if (MmitNotificationHandler.GetTestMode(mContext).contains("1")) {
                            Toast.makeText(mContext, "Failed to load" + loadAdError.getCode(), Toast.LENGTH_SHORT).show();
                        }

                        mInterstitialAd = null;
                        mIsAdmobLoaded = 0;

                    }
                });
    }


    /**
     * Reports through aCallback whether an ad became ready. aCallback may be null. After loading
     * starts, the callback runs on a background thread, not the UI thread.
     */
    public void loadFullScreenAdStart(Activity mContext, IAdsLoadedOrFailedToLoad aCallback) {


        // The first run only records isfirsttime as 1 and reports adNotLoaded, so no start-up ad
        // is loaded on a fresh install.
        int mIsFirsTime = MmitUtilityHandler.getInt(mContext, 0, "isfirsttime");

        if (mIsFirsTime == 0) {
            Log.w("adcheck1", "loadFullScreenAdStart-firsttime");
            MmitUtilityHandler.setInt(mContext, 1, "isfirsttime");

            mCurrentTime = 20000;



            if (aCallback != null) {
                aCallback.adNotLoaded();
            }

            return;

        }

        // A purchased user passes this check, but loadAdmobAfterFirstUse then returns early, so
        // the poll below finds no ad and ends with adNotLoaded.
        if (MyApplication.mConfigDetails.isAppBlocked || isAppFull(mContext)) {

            if (aCallback != null) {
                aCallback.adNotLoaded();
            }

            return;
        }

        Log.w("adcheck1", "loadFullScreenAdStart- loading started");

        loadApplovin(mContext);
        loadAdmobAfterFirstUse(mContext);


        new Thread(new Runnable() {
            @Override
            public void run() {

                // Polls once a second up to nine times (i from 0 to 8), stopping early when the
                // app is blocked, the network is down, an ad arrives, or both load states read 0.
                // The block and network check runs before each sleep, so an offline device exits
                // at once. Example: if AdMob loads after 2.5 s, the third check at about 3 s sees
                // mInterstitialAd and exits.
                for (int i = 0; i <= 8; i++) {

                    if (MyApplication.mConfigDetails.isAppBlocked
                            || !MyApplication.mInstance.isNetworkAvailable()) {

                        break;
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    Log.w("adcheck3", mIsApplovinLoadedOrNot + "");
                    Log.w("adcheck4", mIsAdmobLoaded + "");


                    if (mInterstitialAd != null || mIsApplovinLoadedOrNot == 1) {

                        Log.w("adcheck5", "1");

                        break;

                    } else if (mIsApplovinLoadedOrNot == 0 && mIsAdmobLoaded == 0) {

                        Log.w("adcheck6", "2");

                        break;
                    }

                }

                // The result depends on whether an ad is held now, not on why the loop ended, so
                // an ad that lands just after the last poll still reports adLoaded.
                if (mInterstitialAd == null && !IsApplovinReady()) {
                    if (aCallback != null) {
                        Log.w("adcheck8", "4");
                        aCallback.adNotLoaded();
                    }
                } else {
                    Log.w("adcheck7", "3");
                    if (aCallback != null) {
                        aCallback.adLoaded();
                    }
                }

            }
        }).start();
    }


    /**
     * Returns false here, so each readiness check in this class comes down to whether
     * mInterstitialAd is set.
     */
    private boolean IsApplovinReady() { return false; }

    private void loadApplovin(Activity mContext) {

    }



}
