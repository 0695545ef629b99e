/*
 * Robolectric tests for the videos screen. They reach it either from the main screen's videos
 * button or from a splash started with a notification's "id" extra. Before each test the screen's
 * static fields are reset. open passes the ad break, builds the started screen from its intent and
 * waits for the tab bar. playing reads the video id from the HTML the player WebView last loaded.
 * back sends a bare back key-down. The tests check which video plays first, what a tapped row or a
 * tab changes, and where back leads from each entry point.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selbelor.global_news_player.YouTubeListAdapter;
import com.selbelor.global_news_player.YouTubeListItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class YouTubeMainActivityTest {

    /**
     * Runs once for the class, before any test builds a screen.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /**
     * The screen's static state as a fresh process has it (statics outlive a test here).
     */
    @Before
    public void freshProcess() {
        YouTubeMainActivity.mYouTubeId = null;
        YouTubeMainActivity.mVideosCategory = YouTubeMainActivity.ETabType.ESakhis;
        SplashMainActivity.mIsMainActivityNotCalled = false;
    }

    static YouTubeMainActivity open(Activity from) throws Exception {
        // Robolectric only records a started activity and does not run it, so the helper first
        // waits, through any ad break, until from has started the videos screen. The recorded
        // intent then builds the real activity.
        Start.throughAd(from, () -> Start.started(from, YouTubeMainActivity.class));
        YouTubeMainActivity videos = Robolectric.buildActivity(YouTubeMainActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The tab bar turning visible is the point at which the list and player are read.
        Start.until(() -> videos.findViewById(R.id.youtube_view_tablayout).getVisibility() == View.VISIBLE);
        return videos;
    }

    static String playing(Activity videos) {
        WebView player = videos.findViewById(R.id.youtube_view_wv);
        // Captures everything after "embed/" up to the next double quote: HTML holding
        // embed/sampleSak01" gives sampleSak01. Returns null when the loaded HTML has no embed
        // link.
        Matcher id = Pattern.compile("embed/([^\"]*)\"").matcher(shadowOf(player).getLastLoadDataWithBaseURL().data);
        return id.find() ? id.group(1) : null;
    }

    static void back(Activity screen) {
        // Only a key-down is sent, handed straight to the activity's onKeyDown.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void videosButtonPlaysTheFeaturedSakhiThenTheTappedRow() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.bnav_videos_id).performClick();
        YouTubeMainActivity videos = open(main);

        // Before any tap the player holds the featured sakhi.
        assertEquals("sampleSak01", playing(videos));
        RecyclerView list = videos.findViewById(R.id.rc_youtube_list);
        // Child 2 is the third row on screen, whose tap is expected to play sampleSak03.
        View row = list.getChildAt(2);
        assertEquals("Sample sakhi of Guru Amardas Ji", ((TextView) row.findViewById(R.id.video_title)).getText());
        row.performClick();
        assertEquals("sampleSak03", playing(videos));
        list.scrollBy(0, 600); // rows made on the way down
        list.requestLayout(); // as a thumbnail that loads asks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the relayout the first visible row must still be past 0, so the list keeps its
        // scroll instead of jumping back to the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        back(videos);
        Start.throughAd(videos, videos::isFinishing);
        assertTrue(videos.isFinishing());
        // Reached from the main screen, back only finishes the screen and starts nothing else,
        // unlike the notification path below.
        assertNull(shadowOf(videos).getNextStartedActivity());
    }

    @Test
    public void eachTabFiltersTheFeedAndPlaysItsFeaturedVideo() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.bnav_videos_id).performClick();
        YouTubeMainActivity videos = open(main);
        // Indexed by tab position. Each entry lists the adapter's ids after a tab is picked, in
        // order, with the "sample" prefix dropped.
        String[] shown = {
                "Sak01 Sak02 Sak03 Gur01 Chd01 Ram01 Arj01 Hgb01 Hrr01 Hrk01 Teg01", // Sakhis: Hindi, not Gurubani
                "Pun01 Pun02 Ban01", "Sak01 Pun01", "Sak02", "Sak03", "Ram01", "Arj01", "Hgb01", "Hrr01",
                "Hrk01", "Teg01", "Pun02", "Chd01", "Gur01", "Ban01",
                "Ban01 Sak01 Pun02 Pun01 Sak02 Sak03 Gur01 Chd01 Arj01 Ram01 Hgb01 Hrr01 Hrk01 Teg01"}; // by views
        TabLayout tabs = videos.findViewById(R.id.youtube_view_tablayout);
        // Tab 0 comes last, after tab 15, so picking it is a change of tab and not a reselection
        // of the tab the screen opened on.
        for (int tab : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0}) {
            tabs.getTabAt(tab).select();
            StringBuilder ids = new StringBuilder();
            // The ids are read from the adapter's static list, which holds the feed as filtered
            // for the selected tab.
            for (YouTubeListItem item : YouTubeListAdapter.mYouTubeListItems) {
                ids.append(' ').append(item.getVideoId().replace("sample", ""));
            }
            // The tab's own title is the failure message, so a mismatch names the tab.
            assertEquals(tabs.getTabAt(tab).getText().toString(), shown[tab], ids.toString().trim());
            if (tab != 0) {
                // Tab 0 is not checked against the player. Tab 14 expects sampleBan01; every other
                // tab expects sampleSak01.
                assertEquals(tab == 14 ? "sampleBan01" : "sampleSak01", playing(videos));
            }
        }
    }

    @Test
    public void openedFromANotificationItPlaysItsVideoAndBackShowsTheExitScreen() throws Exception {
        Start.installProviders();
        // The notification's video id arrives as the "id" extra on a MAIN intent to the splash.
        Activity splash = Robolectric.buildActivity(SplashMainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("id", "samplePun02")).setup().get();
        YouTubeMainActivity videos = open(splash);

        assertEquals("samplePun02", playing(videos));
        back(videos);
        // Here back leads to ExitActvityDialog, passing through any ad break first.
        Start.throughAd(videos, () -> Start.started(videos, ExitActvityDialog.class));
        assertTrue(Start.started(videos, ExitActvityDialog.class));
    }
}
