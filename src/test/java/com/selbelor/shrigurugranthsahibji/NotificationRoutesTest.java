/*
 * Feeds notification extras to the splash screen and checks which screen it starts next. route
 * builds the splash screen with each key and value pair as an extra and waits for the intent it
 * starts. The cases show a fixed priority among the extras, and without a network a blog
 * notification opens the main screen. The static flags the routes set are cleared after each test,
 * so the next test starts from a plain launch.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import androidx.preference.PreferenceManager;

import com.selbelor.blog_story_audio_board.AudioHomeActivity;
import com.selbelor.blog_story_board.StoryBoardActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationRoutesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    @After
    public void noRouteLeftOpen() {
        SplashMainActivity.mIsMainActivityNotCalled = false;
        YouTubeMainActivity.mIsExit = false;
        YouTubeMainActivity.mYouTubeId = null;
    }

    /**
     * A tapped notification: the splash screen started with the notification's data as extras;
     * gives the screen it starts.
     */
    static Intent route(String... extras) throws Exception {
        Start.installProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashMainActivity.class);
        // Extras alternate key then value, so an odd count fails on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity splash = Robolectric.buildActivity(SplashMainActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        // The splash screen starts its next screen from work it posts, so the loop polls; the
        // array lets the lambda hand back the intent it took.
        Start.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void videoNotificationPlaysItsVideoAndBackShowsTheExitScreen() throws Exception {
        Intent next = route("id", "sampleVid02");
        YouTubeMainActivity videos = Robolectric.buildActivity(YouTubeMainActivity.class, next).setup().get();
        Start.until(() -> videos.webView != null);
        // The player's page embeds the video named by the notification's id.
        assertTrue(shadowOf(videos.webView).getLastLoadDataWithBaseURL().data.contains("youtube.com/embed/sampleVid02\""));

        videos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ExitActvityDialog.class.getName(), GreetingsActivityTest.afterAd(videos).getComponent().getClassName());
    }

    @Test
    public void firstMatchingExtraWinsAndOfflineOpensTheMainScreen() throws Exception {
        // Priority shown by the cases: blog over audio, audio over greetings and id, and greetings
        // over id; localid with id still opens the player, and other or no extras open the main
        // screen.
        Object[][] cases = {
                {StoryBoardActivity.class, new String[]{"audio", "1", "blog", "1"}},
                {AudioHomeActivity.class, new String[]{"id", "v", "greetings", "1", "audio", "1"}},
                {GreetingsActivity.class, new String[]{"id", "v", "greetings", "1"}},
                {YouTubeMainActivity.class, new String[]{"id", "v", "localid", "w"}},
                {MainActivity.class, new String[]{"other", "1"}},
                {MainActivity.class, new String[0]},
        };
        for (Object[] c : cases) {
            // each as a fresh install's first start: no launch ad or update prompt in between
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
            assertEquals(((Class<?>) c[0]).getName(), route((String[]) c[1]).getComponent().getClassName());
        }
        // Only the player case set an id, and it is localid's value w, not id's value v.
        assertEquals("w", YouTubeMainActivity.mYouTubeId);

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // With no active network, blog, which opens the story board when online, now opens the
        // main screen.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), route("blog", "1").getComponent().getClassName());
    }
}
