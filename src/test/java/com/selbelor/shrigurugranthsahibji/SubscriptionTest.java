/*
 * Clicks the support-us button on the exit screen and on the billing screen, with Robolectric as
 * host and the app's servers started once for the class. One test runs with no store at all and
 * checks that the app stays unpaid and may still show full-screen ads. Another replaces the
 * billing handler's private client with Listing through reflection, to see which subscription ids
 * are asked for and where the answer is kept. A third replaces the handler with a subclass that
 * only records what is bought. The second and third tests set the app's static fields
 * MainActivity.mActivity, SplashMainActivity.mBillingHandler and SplashMainActivity.mSkuDetails
 * themselves before they rely on them.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.selbelor.shrigurugranthsahibji.ui.utility.IMmitBillingCompleted;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;

import org.json.JSONException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /** The exit screen that the reader's back opens (no ad is loaded on a first run). */
    private static Activity exitScreen(Activity main) {
        // Robolectric only records the intent that back starts, so the exit screen is built by
        // hand from that intent.
        main.onBackPressed();
        // getNextStartedActivity also takes the intent off main's queue, so later checks on main
        // see only screens started after this one.
        return Robolectric.buildActivity(ExitActvityDialog.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A store answer the test makes itself: the library's own JSON form of a subscription. */
    private static SkuDetails sku(String id, String price) throws JSONException {
        // Only id, type and price are set, and the price string is what the billing dialog shows
        // as a row.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    @Test
    public void supportUsWithoutAStoreLeavesTheAppUnpaidWithAds() throws Exception {
        Activity main = Start.launch();
        Activity exit = exitScreen(main);

        exit.findViewById(R.id.support_us).performClick();
        // Idling lets any work the click posted to the main looper run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // Null here means the click started no new screen from main.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(MmitBillingHandler.mIsPurchased);
        // isAppPaid answers with a string flag, and "0" is the unpaid value.
        assertEquals("0", MyApplication.isAppPaid(exit));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.support_us).getVisibility());
        assertTrue(MyApplication.mAdsFullScreen.CanShowAd(exit));
    }

    /** Opened from a greetings notification: no main screen exists in this run. */
    @Test
    public void supportUsAsksForTheServedSubscriptionsAndListsWhatTheStoreKnows() throws Exception {
        // Cleared so this run looks like one started from a notification, with no main screen.
        MainActivity.mActivity = null;
        GreetingsActivity greetings = Robolectric.buildActivity(GreetingsActivity.class, NotificationRoutesTest.route("greetings", "1")).setup().get();
        greetings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The exit screen is built from the intent that GreetingsActivityTest.afterAd gives for
        // the greetings screen after back.
        Activity exit = Robolectric.buildActivity(ExitActvityDialog.class, GreetingsActivityTest.afterAd(greetings)).setup().get();
        List<SkuDetails> known = Arrays.asList(sku("sggs_support_monthly", "$1"), sku("sggs_support_yearly", "$10"));
        Listing store = new Listing(known);
        // The handler keeps its client in a private field, so reflection puts Listing in place of
        // the real store client.
        Field client = MmitBillingHandler.class.getDeclaredField("mBillingClient");
        client.setAccessible(true);
        client.set(SplashMainActivity.mBillingHandler, store);

        // Listing answers on the calling thread, so the checks can follow the click with no looper
        // idle.
        exit.findViewById(R.id.support_us).performClick();

        assertEquals(BillingClient.SkuType.SUBS, store.asked.getSkuType());
        // Three ids are asked for, but the store knows only two; the handler keeps the store's
        // list itself, which is why assertSame holds.
        assertEquals(Arrays.asList("sggs_support_monthly", "sggs_support_quarterly", "sggs_support_yearly"), store.asked.getSkusList());
        assertSame(known, SplashMainActivity.mSkuDetails);
        assertEquals(BillingActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportUsListsThePricesLastFirstAndBuysThePickedOne() throws Exception {
        // Built with no intent, since the billing screen reads its prices from
        // SplashMainActivity.mSkuDetails.
        Activity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        SplashMainActivity.mSkuDetails = Arrays.asList(sku("monthly", "$1"), sku("quarterly", "$3"), sku("yearly", "$10"));
        List<String> bought = new ArrayList<>();
        // This handler only records the picked id in place of starting a purchase, so nothing is
        // sold.
        SplashMainActivity.mBillingHandler = new MmitBillingHandler(billing, null) {
            @Override
            public void buyProduct(Activity activity, SkuDetails skuDetails, IMmitBillingCompleted callback) {
                bought.add(skuDetails.getSku());
            }
        };

        // The rows show the last sku first, so row 0 is yearly ($10) and row 2 is monthly ($1),
        // which gives the order expected in bought.
        for (int row : new int[]{0, 2}) {
            billing.findViewById(R.id.support_us).performClick();
            // Each click opens a new dialog, so the latest one is looked up on every pass.
            ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(Arrays.asList("$10", "$3", "$1"), Arrays.asList(rows.getItemAtPosition(0), rows.getItemAtPosition(1), rows.getItemAtPosition(2)));
            shadowOf(rows).performItemClick(row);
        }

        assertEquals(Arrays.asList("yearly", "monthly"), bought);
        // Picking a price only records it here, so the app stays unpaid.
        assertEquals("0", MyApplication.isAppPaid(billing));
    }

    /** A store that lists the subscriptions it is given and sells none. */
    private static class Listing extends BillingClient {
        /**
         * This list is given back unchanged to every query, whatever ids are asked for.
         */
        final List<SkuDetails> known;
        /**
         * This holds the last query's params and stays null until querySkuDetailsAsync runs.
         */
        SkuDetailsParams asked;

        Listing(List<SkuDetails> known) {
            this.known = known;
        }

        /**
         * Answers at once with OK on the caller's thread, so the handler's listener runs inside
         * the click.
         */
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            asked = params;
            listener.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), known);
        }
        /**
         * The client always reports itself ready and connected; the other members do nothing or
         * return null.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return null; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return null; }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        /**
         * startConnection never calls the listener back, so no connection events reach the
         * handler.
         */
        @Override public void startConnection(BillingClientStateListener listener) { }
    }
}
