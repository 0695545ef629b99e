/*
 * Wraps a Play Billing client for subscriptions. The constructor connects and reconciles the paid
 * flag with the store's existing purchases. LaunchIAP fetches details for the subscription ids in
 * the config so the UI can list them, and buyProduct starts a purchase whose outcome arrives in
 * onPurchasesUpdated. Each purchased item seen on either path is acknowledged and written to both
 * the static mIsPurchased and MyApplication.setPaidStatus. Store calls other than buyProduct go
 * through connect, which connects first when the client is not ready.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.selbelor.shrigurugranthsahibji.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscriptions through Play Billing. The app counts as purchased only when the store reports a
 * purchased subscription; when billing is unavailable nothing is listed and it stays unpaid.
 */
public class MmitBillingHandler implements PurchasesUpdatedListener {

    /**
     * Shared by every instance. queryExistingPurchases can set it back to false, while
     * onPurchasesUpdated only ever sets it true.
     */
    public static boolean mIsPurchased = false;

    /**
     * The application context, so the client holds no reference to the Activity passed in.
     */
    private final Context mContext;
    private final IMmitBillingHandler mItemListCallback;
    private final BillingClient mBillingClient;
    /**
     * Set by buyProduct and null until then, so purchases reported earlier fire no callback. A
     * later buyProduct replaces it.
     */
    private IMmitBillingCompleted mBillingCompleted = null;

    /**
     * Connecting is asynchronous, so queryExistingPurchases runs later on the billing callback,
     * and never runs if setup fails.
     */
    public MmitBillingHandler(Activity activity, IMmitBillingHandler callback) {
        mContext = activity.getApplicationContext();
        mItemListCallback = callback;
        mBillingClient = BillingClient.newBuilder(mContext)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Once connected, the store's existing purchases decide the paid state
        connect(new Runnable() {
            @Override
            public void run() {
                queryExistingPurchases();
            }
        });
    }

    /**
     * Runs onConnected once the client is connected; does nothing when the store is unavailable.
     */
    private void connect(final Runnable onConnected) {
        // Already connected: the action runs at once, on the caller's thread.
        if (mBillingClient.isReady()) {
            onConnected.run();
            return;
        }
        // onConnected waits until setup finishes. A failed setup drops it and nothing retries.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                } else {
                    Log.w("billing", "Setup failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // There is no reconnect here. The next connect call starts a new connection once
                // isReady is false.
                Log.w("billing", "Disconnected");
            }
        });
    }

    private void queryExistingPurchases() {
        // Only subscriptions are checked. A failed query returns early and leaves the earlier paid
        // state as it was.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            // Starts false, so an OK answer with an empty list or no purchased item marks the app
            // unpaid.
            boolean purchased = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                    acknowledge(purchase);
                }
            }
            // Both are written so the static flag and the stored status agree.
            mIsPurchased = purchased;
            MyApplication.setPaidStatus(mContext, purchased);
        });
    }

    /**
     * Queries the subscriptions named in the server config (comma-separated ids) and hands the
     * ones the store knows to the item list callback.
     */
    public void LaunchIAP(Activity activity) {
        final List<String> skus = new ArrayList<>();
        // A null config or iapid yields no ids. For example, iapid " a, ,b" splits into " a", " ",
        // "b" and becomes [a, b].
        if (MyApplication.mConfigDetails.response1 != null && MyApplication.mConfigDetails.response1.iapid != null) {
            for (String sku : MyApplication.mConfigDetails.response1.iapid.split(",")) {
                if (!sku.trim().isEmpty()) {
                    skus.add(sku.trim());
                }
            }
        }
        // With nothing to query, itemList is not called.
        if (skus.isEmpty()) {
            Log.w("billing", "No subscription ids in the config");
            return;
        }
        connect(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(skus)
                        .setType(BillingClient.SkuType.SUBS)
                        .build();
                // itemList receives only a non-empty list. An error or an empty result is only
                // logged.
                mBillingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        mItemListCallback.itemList(skuDetailsList);
                    } else {
                        Log.w("billing", "No subscriptions: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    }
                });
            }
        });
    }

    /**
     * Starts the store's purchase flow; callback runs when the store reports the purchase.
     */
    public void buyProduct(Activity activity, SkuDetails skuDetails, IMmitBillingCompleted callback) {
        // Stored before launching, so onPurchasesUpdated can reach it when the store replies.
        mBillingCompleted = callback;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        // Unlike LaunchIAP, this does not go through connect, so the client must already be ready.
        // A non-OK code means no flow is shown.
        BillingResult result = mBillingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w("billing", "Purchase flow failed: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed flows and a null list change nothing and skip the callback.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // A pending purchase is not paid yet; it arrives here again once it completes
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                acknowledge(purchase);
                mIsPurchased = true;
                MyApplication.setPaidStatus(mContext, true);
                // This runs once per purchased item in the list, so a list with two purchased
                // items calls it twice.
                if (mBillingCompleted != null) {
                    mBillingCompleted.billingCompletedSuccessfully();
                }
            }
        }
    }

    /**
     * The store refunds purchases that are not acknowledged within three days.
     */
    private void acknowledge(Purchase purchase) {
        // Already acknowledged purchases are skipped, since queryExistingPurchases sees the same
        // purchases each time the handler is created.
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // A failed acknowledgement is only logged, and the paid state is set regardless. The next
        // constructor call retries it through queryExistingPurchases.
        mBillingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w("billing", "Acknowledge failed: " + billingResult.getDebugMessage());
            }
        });
    }
}
