/*
 * Opens the about screen from the main drawer, checks its text and the two links its buttons open,
 * and checks that its exit button closes it.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityDlgTest {

    @Test
    public void drawerAboutShowsTheTextItsPagesAndCloses() throws Exception {
        Activity main = Start.launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about_us, 0);
        // Runs the posted menu action so that the start of the about screen is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a started activity but does not run it, so the screen is built here
        // from the intent main started.
        Activity about = Robolectric.buildActivity(AboutActivityDlg.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(Start.pageText(about), Start.pageText(about).contains("animated sakhis"));

        about.findViewById(R.id.folllow_facebook).performClick();
        // Each link button starts a view intent whose data is the page address.
        assertEquals("https://www.facebook.com/sampletales/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.subscribe_youtube).performClick();
        assertEquals("https://www.youtube.com/channel/YOUR_CHANNEL_ID", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.exit_about_button).performClick();
        assertTrue(about.isFinishing());
    }
}
