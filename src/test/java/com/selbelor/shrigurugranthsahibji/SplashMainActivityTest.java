/*
 * Launches the app through its launcher intent with Start.launch and checks that it ends up on
 * MainActivity showing the first line of ang 1.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashMainActivityTest {

    @Test
    public void launcherReachesTheReaderAtAngOne() throws Exception {
        Activity activity = Start.launch();

        assertTrue(activity instanceof MainActivity);
        // This is empty when no shown WebView has loaded any data.
        String page = Start.pageText(activity);
        assertTrue(page, page.contains("SGGS (Ang-1)"));
        assertTrue(page, page.contains("Sample English translation: ang 1, line 1."));
    }
}
