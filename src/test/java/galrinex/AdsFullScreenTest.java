/*
 * Tests the app's full-screen ad rules in AdsFullScreen, the ad-break screen BlackAdActivity, the
 * splash's update offer and the banner, against a local app server that supplies the config.
 * MyApplication.mConfigDetails is shared static state. Before each test it becomes an empty config
 * so the app fetches again. config() waits for the fetched one, keeps it in served and installs a
 * copy for the test to edit. After each test served goes back and the purchase flag is cleared.
 * next and updateOffer poll for up to 15 s, sleeping and draining the main looper, because the
 * app's work runs on other threads.
 */
package galrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.selbelor.blog_view.BlogViewActivity;
import com.selbelor.shrigurugranthsahibji.BlackAdActivity;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.SplashMainActivity;
import com.selbelor.shrigurugranthsahibji.Start;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;
import com.selbelor.webservice.model.ConfigDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AdsFullScreenTest {

    /**
     * The config as the server sent it. It stays null in tests that never call config(), and then
     * restore leaves the current config alone.
     */
    private ConfigDataModel served;

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /** This test's app asks the server for its config; a config left by an earlier test goes. */
    @Before
    public void forget() {
        MyApplication.mConfigDetails = new ConfigDataModel();
    }

    @After
    public void restore() {
        // A static flag, so one test's purchase would otherwise carry into the next.
        MmitBillingHandler.mIsPurchased = false;
        if (served != null) {
            MyApplication.mConfigDetails = served;
        }
    }

    /**
     * A copy of the config this app took in from the server, put in its place for the test to
     * change.
     */
    private ConfigDataModel config() throws Exception {
        // A filled response1 is the sign that the server's config has arrived.
        Start.until(() -> MyApplication.mConfigDetails.response1 != null);
        served = MyApplication.mConfigDetails;
        // A Gson round trip builds a separate object tree, so the test's edits never reach served
        // and restore can put the untouched one back.
        MyApplication.mConfigDetails = new Gson().fromJson(new Gson().toJson(served), ConfigDataModel.class);
        return MyApplication.mConfigDetails;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, waiting for the app's threads. */
    private static Intent next(Activity activity) throws Exception {
        Intent next = null;
        // Polls every 50 ms for up to 15 s. It returns null if nothing starts, and each hit
        // removes that start from the record.
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static BottomSheetDialog updateOffer() throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a BottomSheetDialog that is showing counts. Otherwise the wait ends after 15 s
            // with an AssertionError.
            if (dialog instanceof BottomSheetDialog && dialog.isShowing()) {
                return (BottomSheetDialog) dialog;
            }
        }
        throw new AssertionError("no update offer");
    }

    private static AdsFullScreen withLoadedAd(Activity activity) {
        AdsFullScreen ads = new AdsFullScreen(activity);
        ads.loadAdmobAfterFirstUse(activity);
        // The MobileAds stub posts its completion to the main looper, so the load only goes ahead
        // once the looper is drained.
        idle();
        return ads;
    }

    private static Object bannerRequest() throws Exception {
        Activity screen = Robolectric.buildActivity(BlogViewActivity.class).setup().get();
        // Reads the AdView stub's private last request. Non-null means the screen called loadAd on
        // its banner.
        Field request = AdView.class.getDeclaredField("mAdRequest");
        request.setAccessible(true);
        return request.get(screen.findViewById(R.id.adView));
    }

    @Test
    public void secondLaunchOffersTheUpdateThenShowsTheAdBreakThenTheReader() throws Exception {
        // A first launch leads straight to the main screen. The splash built next is the second
        // launch.
        assertTrue(Start.launch() instanceof MainActivity);
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();

        BottomSheetDialog offer = updateOffer();
        assertEquals("A new version of the app is ready with more angs and videos.",
                ((TextView) offer.findViewById(R.id.bottomTextDlgTextView)).getText().toString());
        assertEquals("Later", ((TextView) offer.findViewById(R.id.bottomTextDlgNo)).getText().toString());
        offer.findViewById(R.id.bottomTextDlgNo).performClick();

        // Declining with "Later" lets the splash go on to the ad break.
        Intent adBreak = next(splash);
        assertEquals(BlackAdActivity.class.getName(), adBreak.getComponent().getClassName());
        ActivityController<BlackAdActivity> black = Robolectric.buildActivity(BlackAdActivity.class, adBreak).setup();
        // Building the ad break makes the splash start MainActivity, and the ad break finishes
        // itself.
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(black.get().isFinishing());
        black.destroy();
    }

    @Test
    public void anAdBreakWhoseAdCannotBeShownAnswersAndCloses() throws Exception {
        AdsFullScreen ads = MyApplication.mAdsFullScreen;
        // With no app-wide ad object there is no ad to show. The finally block puts it back, as it
        // is static.
        MyApplication.mAdsFullScreen = null;
        try {
            boolean[] answered = {false};
            BlackAdActivity.launchAdsActivity(Robolectric.setupActivity(Activity.class), status -> answered[0] = true);
            ActivityController<BlackAdActivity> black = Robolectric.buildActivity(BlackAdActivity.class).setup();
            // The callback is waited for because the answer may come from another thread.
            Start.until(() -> answered[0]);
            assertTrue(answered[0]);
            assertTrue(black.get().isFinishing());
            black.destroy();
        } finally {
            MyApplication.mAdsFullScreen = ads;
        }
    }

    @Test
    public void updateIsOfferedOnlyAboveTheAppsVersionAcceptOpensTheStoreAndNoConfigGoesOn() throws Exception {
        Start.launch();
        ConfigDataModel config = config();

        // Version 15 must not trigger the offer, so the splash goes straight to the ad break.
        config.response1.currentVersion = 15;
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        assertEquals(BlackAdActivity.class.getName(), next(splash).getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

        config.response1.currentVersion = 16;
        splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        // Version 16 triggers the offer. Accepting opens the store page and finishes the splash.
        updateOffer().findViewById(R.id.bottomTextDlgYes).performClick();
        assertEquals("market://details?id=com.selbelor.shrigurugranthsahibji", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());

        // Without response1 the splash still starts a next screen, and no dialog is left showing.
        config.response1 = null;
        splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        assertNotNull(next(splash));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void canShowAdRefusesWhileAnyBlockHolds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigDataModel config = config();
        AdsFullScreen ads = new AdsFullScreen(activity);
        // A new instance refuses until its posted load work has run on the main looper.
        assertFalse(ads.CanShowAd(activity));
        idle();
        assertTrue(ads.CanShowAd(activity));

        MmitBillingHandler.mIsPurchased = true;
        assertFalse(ads.CanShowAd(activity));
        MmitBillingHandler.mIsPurchased = false;

        // Setting the full version blocks ads. Putting promo_status back to 0 lifts that block for
        // the steps below.
        AdsFullScreen.setAppToFullVersino(activity);
        assertFalse(ads.CanShowAd(activity));
        MmitUtilityHandler.setInt(activity, 0, "promo_status");

        config.isAppBlocked = true;
        assertFalse(ads.CanShowAd(activity));
        config.isAppBlocked = false;
        assertTrue(ads.CanShowAd(activity));

        assertFalse(ads.getFrequentLoadStatus());
        // Right after a true answer, with getFrequentLoadStatus reading false, the next call must
        // refuse.
        assertFalse(ads.CanShowAd(activity));

        AdsFullScreen waiting = withLoadedAd(activity);
        // A second instance with its ad loaded, and waitForNextAdToShow reading false, must also
        // refuse.
        assertFalse(waiting.waitForNextAdToShow());
        assertFalse(waiting.CanShowAd(activity));
    }

    @Test
    public void firstRunShowsNoLaunchAdEvenWithOneLoaded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsFullScreen ads = withLoadedAd(activity);

        // The first call on a first run refuses, and the second call allows.
        assertFalse(ads.CanShowAdWithoutReload(activity));
        assertTrue(ads.CanShowAdWithoutReload(activity));

        // With isfirsttime set to 0, loadFullScreenAdStart must report adNotLoaded synchronously,
        // since the flag is checked with no idle in between.
        MmitUtilityHandler.setInt(activity, 0, "isfirsttime");
        boolean[] notLoaded = {false};
        ads.loadFullScreenAdStart(activity, new AdsFullScreen.IAdsLoadedOrFailedToLoad() {
            @Override
            public void adLoaded() {
            }

            @Override
            public void adNotLoaded() {
                notLoaded[0] = true;
            }
        });
        assertTrue(notLoaded[0]);
        assertTrue(ads.CanShowAdWithoutReload(activity));
    }

    @Test
    public void aClosedAdHoldsTheNextForAdswaittimeAndAdBreaksAreFiveSecondsApart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // adswaittime 1 means a wait of about one second after an ad closes, checked as 900 to
        // 3000 ms below.
        config().response1.adswaittime = 1;
        AdsFullScreen ads = withLoadedAd(activity);
        boolean[] closed = {false};
        long start = System.currentTimeMillis();
        ads.showFullScreenAdsFromActivity(activity, () -> closed[0] = true);
        idle();
        assertTrue(closed[0]);
        assertTrue(ads.mWaitForNextAd);
        // Polls every 20 ms, for at most 5 s, until the wait flag clears.
        while (ads.mWaitForNextAd && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(20);
        }
        long waited = System.currentTimeMillis() - start;
        assertTrue("waited " + waited, waited >= 900 && waited < 3000);

        boolean[] refused = {false};
        start = System.currentTimeMillis();
        ads.showFullScreenActivity(activity, shown -> { });
        assertEquals(BlackAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second ad break asked for at once is refused through the callback, and no screen
        // starts.
        ads.showFullScreenActivity(activity, shown -> refused[0] = !shown);
        assertTrue(refused[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent again = null;
        // Retries every 100 ms for up to 8 s. The one that gets through must come at least 4500 ms
        // after the first break.
        while (again == null && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(100);
            ads.showFullScreenActivity(activity, shown -> { });
            again = shadowOf(activity).getNextStartedActivity();
        }
        waited = System.currentTimeMillis() - start;
        assertNotNull(again);
        assertTrue("waited " + waited, waited >= 4500);
    }

    @Test
    public void bannerLoadsUnlessPurchasedOrBlocked() throws Exception {
        ConfigDataModel config = config();
        // Each bannerRequest builds a fresh BlogViewActivity, so every check sees the flags as
        // they are at that moment.
        assertNotNull(bannerRequest());

        MmitBillingHandler.mIsPurchased = true;
        assertNull(bannerRequest());
        MmitBillingHandler.mIsPurchased = false;

        config.isAppBlocked = true;
        assertNull(bannerRequest());
    }
}
