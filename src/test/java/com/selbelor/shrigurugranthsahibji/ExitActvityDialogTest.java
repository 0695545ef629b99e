/*
 * Checks the exit screen: its promotion slider, its cancel and exit buttons, the star rating row
 * and the support button. Promotions load from the test server, so exitScreen waits until
 * mYouTubeUrl is filled before a test reads the slides. Up to three promotions not yet opened are
 * shown, and once one is opened it is skipped. When all are opened, a single moreapps slide points
 * to the developer page. The rating test puts the rating state back after each star, and the
 * support test restores the purchase flag in finally.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ExitActvityDialogTest {

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    static ExitActvityDialog exitScreen(Intent intent) throws Exception {
        ExitActvityDialog exit = Robolectric.buildActivity(ExitActvityDialog.class, intent).setup().get();
        // The list fills after the screen is set up, so reading it at once could find it empty.
        Start.until(() -> !exit.mYouTubeUrl.isEmpty());
        return exit;
    }

    static String[] slides(ExitActvityDialog exit) {
        return exit.mYouTubeUrl.stream().map(item -> item.youtubeUrl).toArray(String[]::new);
    }

    @Test
    public void backOnMainShowsTheExitScreenWhosePromotionsOpen() throws Exception {
        Activity main = Start.launch();
        // Back on the main screen starts the exit screen behind an ad break, which afterAd plays
        // through.
        main.onBackPressed();
        ExitActvityDialog exit = exitScreen(GreetingsActivityTest.afterAd(main));
        assertEquals(3, slides(exit).length);

        exit.sliderView.getChildAt(0).performClick();
        assertEquals(YouTubeMainActivity.class.getName(), GreetingsActivityTest.afterAd(exit).getComponent().getClassName());
        assertEquals("samplePro01", YouTubeMainActivity.mYouTubeId);
        // The field is static and shared with later tests, so it is cleared after the check.
        YouTubeMainActivity.mYouTubeId = null;

        exit.findViewById(R.id.cdlg_cancel).performClick();
        // Cancel starts the main screen again rather than only closing the exit screen.
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        exit.findViewById(R.id.exit_app).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void openedPromotionsAreSkippedAndAtMostThreeShow() throws Exception {
        String[] all = {"http://www.youtube.com/watch?v=samplePro01", "http://play.google.com/store/apps/details?id=com.example.sampleapp",
                "http://www.youtube.com/watch?v=samplePro02", "http://www.youtube.com/watch?v=samplePro03"};
        // A null intent builds the screen as if started plainly; with nothing opened, the first
        // three of the four served promotions show.
        assertArrayEquals(new String[]{all[0], all[1], all[2]}, slides(exitScreen(null)));

        ExitActvityDialog exit = exitScreen(null);
        // Opening the store promotion turns its http link into a market link and marks the
        // promotion as opened.
        exit.itemClicked(1);
        assertEquals("market://details?id=com.example.sampleapp", GreetingsActivityTest.afterAd(exit).getDataString());
        // The opened promotion drops out and the fourth moves up, giving promotions 0, 2 and 3.
        assertArrayEquals(new String[]{all[0], all[2], all[3]}, slides(exitScreen(null)));

        for (String url : all) {
            // Marks all four as opened, leaving no promotion to show.
            MmitUtilityHandler.setString(exit, url, url);
        }
        ExitActvityDialog none = exitScreen(null);
        assertArrayEquals(new String[]{"moreapps"}, slides(none));
        none.sliderView.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", shadowOf(none).getNextStartedActivity().getDataString());
    }

    @Test
    public void starsOneToThreeMailFourAndFiveRateAndEitherHidesTheRatingRow() throws Exception {
        int[] stars = {R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4, R.id.rate5};
        for (int i = 0; i < 5; i++) {
            ExitActvityDialog exit = Robolectric.buildActivity(ExitActvityDialog.class).setup().get();
            assertEquals(View.VISIBLE, exit.findViewById(R.id.linear_layout).getVisibility());
            exit.findViewById(stars[i]).performClick();
            Intent opened = shadowOf(exit).getNextStartedActivity();
            // Stars one to three (i from 0 to 2) start a chooser wrapping a mail intent; stars
            // four and five open the app's store page.
            if (i < 3) {
                Intent mail = opened.getParcelableExtra(Intent.EXTRA_INTENT);
                assertArrayEquals(new String[]{"support@appmaker.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            } else {
                assertEquals("market://details?id=" + exit.getPackageName(), opened.getDataString());
            }
            ExitActvityDialog next = Robolectric.buildActivity(ExitActvityDialog.class).setup().get();
            // The rating is kept, so a fresh screen hides the row and its caption.
            assertEquals(View.INVISIBLE, next.findViewById(R.id.linear_layout).getVisibility());
            assertEquals(View.INVISIBLE, next.findViewById(R.id.rate_us_text_view).getVisibility());
            // Clears is_rated so the next star is tried on a screen that shows the row again.
            MmitUtilityHandler.setInt(exit, 0, "is_rated");
        }
    }

    @Test
    public void supportUsIsHiddenOncePurchased() throws Exception {
        assertEquals(View.VISIBLE, Robolectric.buildActivity(ExitActvityDialog.class).setup().get().findViewById(R.id.support_us).getVisibility());
        // The static flag is read when the screen is set up and is restored in finally, so other
        // tests see no purchase.
        MmitBillingHandler.mIsPurchased = true;
        try {
            assertEquals(View.GONE, Robolectric.buildActivity(ExitActvityDialog.class).setup().get().findViewById(R.id.support_us).getVisibility());
        } finally {
            MmitBillingHandler.mIsPurchased = false;
        }
    }
}
