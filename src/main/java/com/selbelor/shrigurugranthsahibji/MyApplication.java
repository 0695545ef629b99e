/*
 * Keeps app-wide state for a single Android app: the remote config, the full-screen ad helper and
 * the paid flag. onCreate sets the static fields, then starts an asynchronous Retrofit call whose
 * result replaces the config when it arrives. The static ad and banner helpers read this shared
 * state, so they rely on onCreate having run first. handleAppLaunchAd links the parts: it skips
 * ads for purchasers, loads a launch ad, then compares the installed version code with the server
 * config. It either offers an update dialog or reports completion through IAdsOneCallback.
 */
package com.selbelor.shrigurugranthsahibji;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selbelor.bottom_dialog.BottomDialog;
import com.selbelor.bottom_dialog.IButtonCallback;
import com.selbelor.mmitdailynotificationhandler.MmitNotificationHandler;
import com.selbelor.mmitdailynotificationhandler.MmitSettingsDialog;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.webservice.api.BlogDetailsApi;
import com.selbelor.webservice.model.ConfigDataModel;

import java.util.Calendar;

import galrinex.AdsFullScreen;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application implements BillingClientStateListener {
    /**
     * Set in onCreate; the static helpers use it for a context, for getVersion and for openUrl.
     */
    public static MyApplication mInstance;
    /**
     * Starts as a default model so readers never meet null before the server replies; only a
     * non-null response body replaces it.
     */
    public static ConfigDataModel mConfigDetails = new ConfigDataModel();
    /**
     * Created in onCreate; every showInterstial* method and handleAppLaunchAd dereferences it.
     */
    public static AdsFullScreen mAdsFullScreen;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mAdsFullScreen = new AdsFullScreen(getApplicationContext());
        // enqueue returns at once, so for a while after startup mConfigDetails is still the
        // default model.
        handleServerStatus ();

        System.setProperty("http.keepAlive", "false");
    }

    private int getVersion() {
        // Stays 0 if the package lookup fails, so any positive server version then counts as
        // newer.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void handleServerStatus() {

        // The time parameter is the current millisecond clock, so the URL differs on each call; p
        // and v tell the server the package and build.
        String url = "https://status.example/admin/status_files/json/get_ads_visibility_status.php?urlversion=1"  + "&p=" + getApplicationContext().getPackageName()
                + "&v=" + getVersion() + "&xml=1&time=" + Calendar.getInstance().getTimeInMillis();
        Log.w ("url ", url);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl("https://status.example/")
                        .addConverterFactory(GsonConverterFactory.create());

        // The base URL only satisfies Retrofit.Builder; the call below receives the complete URL
        // built above.
        Retrofit retrofit =
                builder
                        .client(httpClient.build())
                        .build();
        BlogDetailsApi client =
                retrofit.create(BlogDetailsApi.class);
        Call<ConfigDataModel> call = client.getConfigDetails(url);
        try {
            call.enqueue(new Callback<ConfigDataModel>() {
                @Override
                public void onResponse(Call<ConfigDataModel> call, Response<ConfigDataModel> response) {
                    // body() is null for an unsuccessful HTTP status; handleResonse then leaves
                    // the config as it was.
                    handleResonse(response.body());
                }

                @Override
                public void onFailure(Call<ConfigDataModel> call, Throwable t) {

                    // Failures only show the exception message as a toast through the application
                    // context, and the config keeps its current value.
                    Toast.makeText(mInstance.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
    }

    void handleResonse(ConfigDataModel model) {
        // An unsuccessful response has no body; keep the current config then
        if (model != null) {
            mConfigDetails = model;
        }
    }

    private void openUrl(final Activity activity, final String packageName) {
        getPackageName();
        try {

            // The market scheme opens the store app. If no activity can handle it, the catch opens
            // the web store page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.
                CONNECTIVITY_SERVICE);
        NetworkInfo aActiveNetInfo = (cm != null) ? cm.getActiveNetworkInfo() : null;
        // False when the service is missing, when there is no active network, or when that network
        // is not connected.
        return aActiveNetInfo != null && aActiveNetInfo.isConnected();
    }

    /**
     * Identical to showInterstialExitAd; the callback gets false whenever no ad can be shown.
     */
    public static void showInterstialAd(Activity activity, final IAdsOneCallback callback) {
        if (mAdsFullScreen.CanShowAd(activity)) {
            mAdsFullScreen.showFullScreenActivity(activity, callback);
        } else {
            callback.adCompleted(false);
        }
    }

    public static void showInterstialExitAd(Activity activity, final IAdsOneCallback callback) {
        if (mAdsFullScreen.CanShowAd(activity)) {
            mAdsFullScreen.showFullScreenActivity(activity, callback);
        } else {
            callback.adCompleted(false);
        }
    }

    public static void showInterstialAdForLaunch(Activity activity, final IAdsOneCallback callback) {
        // Uses CanShowAdWithoutReload instead of CanShowAd, unlike the two methods above.
        if (mAdsFullScreen.CanShowAdWithoutReload(activity)) {
            mAdsFullScreen.showFullScreenActivity(activity, callback);
        } else {
            callback.adCompleted(false);
        }
    }

    public static void setPaidStatus(Context aContext, boolean value) {
        if (value) {
            // The flag is stored as the text "1" or "0", not as a boolean.
            MmitNotificationHandler.SaveData(aContext, "1", MmitSettingsDialog.mPaidStatus);
        } else {
            MmitNotificationHandler.SaveData(aContext, "0", MmitSettingsDialog.mPaidStatus);
        }
    }

    public static String isAppPaid(Context aContext) {
        SharedPreferences tmPrefActivity = aContext.getSharedPreferences(MmitSettingsDialog.mPaidStatus, Context.MODE_PRIVATE);
        // Defaults to "0" when nothing is stored, and any stored text containing "1" counts as
        // paid.
        String value = tmPrefActivity.getString(MmitSettingsDialog.mPaidStatus, "0");
        if (value.contains("1")){
            return "1";
        }else {
            return  "0";
        }
    }


    /**
     * Both billing callbacks do nothing; the purchase state read in this class comes from
     * MmitBillingHandler.mIsPurchased.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    public static void handleAppLaunchAd(final Activity aActivty, final IAdsOneCallback aCallback) {
        Log.w("adcheck", "handleAppLaunchAd");
        // Purchasers skip both the ad and the update check, and the callback receives false.
        if (MmitBillingHandler.mIsPurchased) {
            aCallback.adCompleted(false);
        } else {
            mAdsFullScreen.loadFullScreenAdStart(aActivty, new AdsFullScreen.IAdsLoadedOrFailedToLoad() {
                @Override
                public void adLoaded() {
                    // Example: installed version 5 with server version 7 shows the update dialog;
                    // 7 against 7 goes to the else branch and completes with true.
                    int currentVersion = mInstance.getVersion();
                    try {
                        Log.w("currentversion", "" + mConfigDetails.response1.currentVersion);
                        // Until the server config arrives, mConfigDetails is the default model. If
                        // response1 is null here, there is no update to offer: the catch below goes on.
                        if (currentVersion < mConfigDetails.response1.currentVersion) {

                            Activity activity = aActivty;
                            // The dialog builds views, so it is posted to the activity's UI
                            // thread.
                            activity.runOnUiThread(() -> {

                                // Button labels and title must be set before showDialog so that
                                // the dialog uses them.
                                BottomDialog.setButtonText(mConfigDetails.response1.positiveButton,
                                        mConfigDetails.response1.negativeButton,
                                        mConfigDetails.response1.updateTitle
                                );
                                BottomDialog.showDialog(activity, R.layout.bottomsheetlayout, mConfigDetails.response1.updateMsg, null, new IButtonCallback() {
                                    @Override
                                    public void postiveButtonClicked() {
                                        // Accepting the update opens the store listing and
                                        // finishes the activity; the launch callback is never
                                        // called on this path.
                                        mInstance.openUrl(activity, mInstance.getPackageName());
                                        BottomDialog.hideDialog();
                                        activity.finish();
                                    }

                                    @Override
                                    public void negativeButtonClicked() {
                                        // Declining continues the launch flow as if no update had
                                        // been offered.
                                        aCallback.adCompleted(true);
                                    }
                                });


                            });
                        } else {

                            aCallback.adCompleted(true);

                        }
                    } catch (Exception ex) {
                        // Any exception in the version check, such as a missing response1, ends
                        // the flow with true, the same as "no update".
                        aCallback.adCompleted(true);
                    }
                }

                @Override
                public void adNotLoaded() {

                    // A failed ad load reports false, the same value the purchase branch reports.
                    aCallback.adCompleted(false);
                }
            });
        }


    }

    public static void loadBanner(Activity activity) {
        // No banner is shown for purchasers or when the server config marks the app as blocked.
        if (MmitBillingHandler.mIsPurchased || mConfigDetails.isAppBlocked ) {

        } else {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(mInstance.getApplicationContext().getResources().getString(R.string.admob_banner));
            mAdView = activity.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }
    }

    /**
     * Receives false when no ad was shown or loaded, and true once the launch flow moves on after
     * an ad loaded.
     */
    public interface IAdsOneCallback {
        void adCompleted(boolean isCompleted);
    }
}
