/*
 * Tests YouTubePlayerActivity. It cues the id set in its static mYouTubeId. The page-facing
 * WebAppInterface can cue another id through showToast and can record the watch?v= ids it finds in
 * HTML into the database. Back finishes the screen and starts ExitActvityDialog. The last cued id
 * comes back both on a new launch and after a recreate. cued lets posted work run, then reads the
 * id shown as text by the first child of the youtube_view container.
 */
package com.selbelor.shrigurugranthsahibji.ui.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbelor.mmitdatabase2021.Data;
import com.selbelor.mmitdatabase2021.DatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ExitActvityDialog;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {

    static YouTubePlayerActivity open() {
        YouTubePlayerActivity player = Robolectric.buildActivity(YouTubePlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    static String cued(YouTubePlayerActivity player) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ((ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0)).getText().toString();
    }

    @Test
    public void cuesTheAskedVideoThenThePageCuesAndSavesAnotherAndBackShowsTheExitScreen() throws Exception {
        YouTubePlayerActivity.mYouTubeId = "sampleSak02";
        YouTubePlayerActivity player = open();
        assertEquals("sampleSak02", cued(player));

        // Calling the bridge's showToast with an id cues that video, as the next assertion checks.
        player.new WebAppInterface(player).showToast("samplePun01");
        assertEquals("samplePun01", cued(player));

        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The finish may come after an ad break, so the test waits through it.
        Start.throughAd(player, player::isFinishing);
        assertTrue(player.isFinishing());
        assertEquals(ExitActvityDialog.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // A new launch, with nothing set by this test since the bridge call, cues samplePun01
        // again.
        assertEquals("samplePun01", cued(open()));
        // Turning the device recreates the screen from its saved state.
        assertEquals("samplePun01", cued(Robolectric.buildActivity(YouTubePlayerActivity.class).setup().recreate().get()));
    }

    @Test
    public void contentHtmlRecordsEachVideoIdOnce() throws Exception {
        YouTubePlayerActivity player = open();
        YouTubePlayerActivity.WebAppInterface page = player.new WebAppInterface(player);
        // Ids are taken after watch?v= up to & or a quote. sampleSak01 appears twice here, and
        // "short" must not count as an id.
        page.contentHtml("<a href=\"https://www.youtube.com/watch?v=sampleSak01\">a</a> <a href=\"/watch?v=samplePun01&t=5\">b</a>"
                + " <a href=\"/watch?v=sampleSak01\">a again</a> watch?v=short");
        // samplePun01 was already recorded by the first call, so only sampleBan01 is new.
        page.contentHtml("<p>watch?v=samplePun01 watch?v=sampleBan01</p>");

        StringBuilder ids = new StringBuilder();
        DatabaseHandler db = new DatabaseHandler(player, "", null, 1);
        for (Data row : db.ReadDataArrayList()) {
            ids.append(' ').append(row.mTruthOrDare);
        }
        // Each id appears once, in the order first seen across both calls.
        assertEquals("sampleSak01 samplePun01 sampleBan01", ids.toString().trim());
        // IsRecordExist is expected to find SAMPLEBAN01 though it was stored as sampleBan01, and
        // "short" to be absent.
        assertTrue(db.IsRecordExist("SAMPLEBAN01") && db.contains1("samplePun01") && !db.IsRecordExist("short"));
    }
}
