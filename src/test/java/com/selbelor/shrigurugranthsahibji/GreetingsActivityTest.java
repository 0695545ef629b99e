/*
 * Tests the greetings screen: reaching it from the main screen, the web page it loads, its
 * promotion button, sharing a picture from its page, and its back key. afterAd is shared with
 * other test classes. It returns the screen an activity started next, first playing through an ad
 * screen if that came first. Promotions load from the test server, so promotionShown waits for
 * mYouTubeUrl before a test reads selectedUrl.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class GreetingsActivityTest {

    /**
     * The two served promotions; once VIDEO is marked as opened, STORE is the one chosen.
     */
    static final String VIDEO = "https://www.youtube.com/watch?v=sampleGrt01";
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.greetings";

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    @After
    public void noVideoLeftChosen() {
        YouTubeMainActivity.mYouTubeId = null;
    }

    /**
     * The screen the activity starts next; an interstitial in between is shown (and closed by the
     * ad stand-in) first.
     */
    static Intent afterAd(Activity activity) throws Exception {
        // Runs posted work first so that any start the activity made is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The ad screen is built, left to finish itself and torn down, and then the intent queued
        // after it is taken; null comes back when nothing was started.
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(BlackAdActivity.class.getName())) {
            ActivityController<BlackAdActivity> ad = Robolectric.buildActivity(BlackAdActivity.class, next).setup();
            Start.until(ad.get()::isFinishing);
            ad.pause().stop().destroy();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    static GreetingsActivity promotionShown(Intent intent) throws Exception {
        GreetingsActivity greetings = Robolectric.buildActivity(GreetingsActivity.class, intent).setup().get();
        Start.until(() -> !greetings.mYouTubeUrl.isEmpty());
        return greetings;
    }

    @Test
    public void greetingsButtonShowsThePageAPromotionAndSharesAPicture() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.bnav_greetings).performClick();
        GreetingsActivity greetings = promotionShown(afterAd(main));
        assertEquals("http://www.appmaker.example/greetingsm.php", shadowOf(GreetingsFragment.wv).getLastLoadedUrl());

        // Either served promotion may be chosen, so both outcomes are checked below.
        String promotion = greetings.selectedUrl;
        // Takes the text after the first '=': sampleGrt01 for VIDEO, com.example.greetings for
        // STORE.
        String id = promotion.substring(promotion.indexOf('=') + 1);
        greetings.findViewById(R.id.greetingsControl).performClick();
        Intent opened = afterAd(greetings);
        if (promotion.equals(VIDEO)) {
            assertEquals(YouTubeMainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(id, YouTubeMainActivity.mYouTubeId);
        } else {
            assertEquals("market://details?id=" + id, opened.getDataString());
        }
        // Opening stores the promotion under its own url, so the lookup returns it rather than the
        // default.
        assertEquals(promotion, MmitUtilityHandler.getString(greetings, "nil", promotion));

        WebView page = GreetingsFragment.wv;
        // Returning true means the app handles the image link itself, by sharing the picture.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link("http://appmaker.example/images/greeting_app.jpg")));
        Intent[] chooser = new Intent[1];
        // The share starts only after the image is saved, so the loop polls; the one-slot array
        // lets the lambda hand back the intent it took.
        Start.until(() -> (chooser[0] = shadowOf(greetings).getNextStartedActivity()) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The picture is shared from the media store, with text that links to this app's store
        // page.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
    }

    /**
     * A main-frame GET with a user gesture and no headers, enough for the client to read the url.
     */
    static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void openedPromotionsAreSkipped() throws Exception {
        // Marks the video as opened before the screen picks its promotion.
        MmitUtilityHandler.setString(RuntimeEnvironment.getApplication(), VIDEO, VIDEO);
        GreetingsActivity greetings = promotionShown(null);
        assertEquals(STORE, greetings.selectedUrl);
        greetings.findViewById(R.id.greetingsControl).performClick();
        assertEquals("market://details?id=com.example.greetings", afterAd(greetings).getDataString());

    }

    @Test
    public void backFromTheGreetingsNotificationShowsTheExitScreen() throws Exception {
        GreetingsActivity greetings = Robolectric.buildActivity(GreetingsActivity.class, NotificationRoutesTest.route("greetings", "1")).setup().get();
        // Back from a screen opened by a notification leads to the exit screen rather than to an
        // earlier screen.
        greetings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ExitActvityDialog.class.getName(), afterAd(greetings).getComponent().getClassName());
    }
}
