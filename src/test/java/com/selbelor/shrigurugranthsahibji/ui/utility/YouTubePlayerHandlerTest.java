/*
 * Checks that YouTubePlayerHandler.GetYouTubeId takes the id after watch?v=, embed/ or videos/ up
 * to the next &, ? or #. A URL with none of these gives "nourl".
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerHandlerTest {

    @Test
    public void getYouTubeIdTakesTheIdAfterWatchVideosOrEmbedUpToTheNextMark() {
        assertEquals("sampleSak01", YouTubePlayerHandler.GetYouTubeId("https://www.youtube.com/watch?v=sampleSak01&t=5"));
        assertEquals("sampleSak02", YouTubePlayerHandler.GetYouTubeId("https://www.youtube.com/embed/sampleSak02?autoplay=1"));
        assertEquals("samplePun01", YouTubePlayerHandler.GetYouTubeId("https://video.example/videos/samplePun01#top"));
        assertEquals("nourl", YouTubePlayerHandler.GetYouTubeId("https://www.youtube.com/channel/sampleChannel"));
    }
}
