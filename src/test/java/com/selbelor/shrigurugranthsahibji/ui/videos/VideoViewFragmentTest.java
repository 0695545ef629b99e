/*
 * Tests the videos page that the drawer's Sakhis entry loads into a WebView, and how that page's
 * WebViewClient behaves. A load that never finishes is replaced after about ten seconds by a
 * time-out page. A support mailto link opens an email chooser, and a YouTube link opens a chooser
 * with the link as text. Without a network the client toasts and shows a connection-failure page;
 * with the network back, the same link reloads the videos page. chosen reads what each chooser
 * offers.
 */
package com.selbelor.shrigurugranthsahibji.ui.videos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.Start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class VideoViewFragmentTest {

    /**
     * The page the Sakhis entry is expected to load.
     */
    static final String PAGE = "https://www.talesite.example/index2.php";

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    static WebView openSakhis(Activity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sakhis, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.web_view);
    }

    /**
     * What the chooser the app started offers to send.
     */
    static Intent chosen(Activity main) {
        // getNextStartedActivity removes the record it returns, so each call sees the next start.
        return shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void drawerSakhisLoadsTheVideosPage() throws Exception {
        Activity main = Start.launch();
        WebView page = openSakhis(main);

        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertEquals("Sakhis", ((AppCompatActivity) main).getSupportActionBar().getTitle());
    }

    @Test
    public void theTimeOutPageReplacesOnlyAPageThatDidNotFinishAndItsLinksWork() throws Exception {
        Activity main = Start.launch();
        WebView page = openSakhis(main);
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, PAGE, null);
        // Started and finished: after 11 s of looper time no time-out page may be loaded and the
        // progress bar must be gone.
        client.onPageFinished(page, PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(page).getLastLoadDataWithBaseURL());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        // The page is opened again to get a fresh client for the unfinished case.
        page = openSakhis(main);
        client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, PAGE, null);
        // Started but never finished: 11 s later the HTML time-out page must have been loaded in
        // its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        String oops = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(oops, oops.contains("OOPS!"));

        // Pulls out the support mailto link written into the time-out page.
        Matcher complaint = Pattern.compile("href=\"(mailto:support[^\"]*)\"").matcher(oops);
        assertTrue(oops, complaint.find());
        // True means the client handles the link itself, here by starting an email chooser with
        // the address and subject checked next.
        assertTrue(client.shouldOverrideUrlLoading(page, complaint.group(1)));
        Intent email = chosen(main);
        assertArrayEquals(new String[]{"support@talesite.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Complaint for unable to watch videos since last 24 hours.", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // A YouTube link is offered through a chooser as plain text, not opened in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://www.youtube.com/watch?v=sampleSak01"));
        assertEquals("https://www.youtube.com/watch?v=sampleSak01", chosen(main).getStringExtra(Intent.EXTRA_TEXT));

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, any intercepted link yields the toast and the connection-failure
        // page instead.
        shadowOf(network).setActiveNetworkInfo(null);
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:connection@failure.com"));
        assertEquals("Failed to establish connection", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Connection failure!"));
        shadowOf(network).setActiveNetworkInfo(online);
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:connection@failure.com"));
        // With the network restored, the same link makes the WebView load the videos page again.
        assertEquals(PAGE, page.getUrl());
    }
}
