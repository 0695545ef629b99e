package com.selbelor.global_news_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.YouTubeMainActivity;
import com.selbelor.shrigurugranthsahibji.Start;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MmitJsonParserTest {

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    File cache;
    volatile ArrayList<YouTubeListItem> parsed;
    volatile boolean failed;

    /**
     * A device with its storage mounted (Robolectric's default is none).
     */
    @Before
    public void mounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        cache = new File(MyApplication.mInstance.getExternalFilesDir(null), "videojson.json");
    }

    String parse() throws Exception {
        parsed = null;
        failed = false;
        new MmitJsonParser(null, new IYouTubeParsedCallback() {
            public void parsingCompleted(ArrayList<YouTubeListItem> list) {
                parsed = list;
            }

            public void parsingFailed() {
                failed = true;
            }
        }, YouTubeMainActivity.ETabType.ESakhis);
        Start.until(() -> parsed != null);
        StringBuilder ids = new StringBuilder();
        for (YouTubeListItem item : parsed) {
            ids.append(' ').append(item.getVideoId());
        }
        return ids.toString().trim();
    }

    static String feed(String version, String sakhis) {
        return "[{\"jsonVersion\":\"" + version + "\",\"featuredSakhi\":\"cachedSak01\",\"sakhis\":[" + sakhis + "]}]";
    }

    static String entry(String id, String countField) {
        return "{\"videoid\":\"" + id + "\",\"videoTitle\":\"A cached sample sakhi\",\"videoCategory\":\"Guru Angad ji\","
                + countField + "\"releaseDate\":\"2026-01-01\",\"videoLang\":\"HINDI\"}";
    }

    @Test
    public void theFeedIsCachedAndTheCacheIsReadWhileTheServerSaysItsVersionIsCurrent() throws Exception {
        assertEquals(14, parse().split(" ").length);
        assertTrue(Files.readString(cache.toPath()).startsWith("[{\"jsonVersion\":\"3\""));

        Files.writeString(cache.toPath(), feed("3", entry("cachedSak01", "\"videoCount\":1,")));
        assertEquals("cachedSak01", parse());
        assertEquals("cachedSak01", YouTubeListItem.getFeaturedVideo(YouTubeMainActivity.ETabType.ESakhis));

        Files.writeString(cache.toPath(), feed("2", entry("cachedSak01", "\"videoCount\":1,")));
        assertTrue(parse().startsWith("sampleSak01 sampleSak02"));
        assertTrue(Files.readString(cache.toPath()).contains("sampleTeg01"));
        assertFalse(failed);
    }

    @Test
    public void aFeedWithAMissingFieldReportsFailure() throws Exception {
        Files.writeString(cache.toPath(), feed("3", entry("cachedSak01", "\"videoCount\":1,")
                + "," + entry("cachedSak02", "") + "," + entry("cachedSak03", "\"videoCount\":3,")));

        assertEquals("cachedSak01", parse());
        assertTrue(failed);
    }
}
