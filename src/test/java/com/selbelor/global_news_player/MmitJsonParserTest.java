/*
 * Exercises a sakhi feed parser against the test app server, with the feed cached as
 * videojson.json in the app's external files directory. Each run builds a parser whose callback
 * writes the volatile parsed or failed fields, and the test thread polls them through Start.until.
 * The first download writes the served feed, whose jsonVersion is 3, to the cache. A cache with
 * that version is read in place of the server, and one with an older version is replaced by a
 * fresh download. A failed download leaves the cache as it was.
 */
package com.selbelor.global_news_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MmitJsonParserTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once before any test in the class, so every parser run has a feed and a version
        // to fetch.
        AppServer.start();
    }

    File cache;
    /**
     * Written from the parser's callback and read by the polling test thread; volatile so each
     * poll sees the latest write.
     */
    volatile ArrayList<YouTubeListItem> parsed;
    volatile boolean failed;

    /**
     * A device with its storage mounted (Robolectric's default is none).
     */
    @Before
    public void mounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The tests write and read this same file, so a test can plant a cache before the parser
        // runs.
        cache = new File(MyApplication.mInstance.getExternalFilesDir(null), "videojson.json");
    }

    void start() {
        // Both are reset first, so a result left by an earlier run cannot end the next wait.
        parsed = null;
        failed = false;
        // Constructing the parser is what starts the work; the test makes no further call on it.
        new MmitJsonParser(null, new IYouTubeParsedCallback() {
            public void parsingCompleted(ArrayList<YouTubeListItem> list) {
                parsed = list;
            }

            public void parsingFailed() {
                failed = true;
            }
        }, YouTubeMainActivity.ETabType.ESakhis);
    }

    String parse() throws Exception {
        start();
        // Waits for a list only, so a run that sets failed and also delivers a list still returns
        // here, while a run that only fails does not end this wait.
        Start.until(() -> parsed != null);
        // Ids are joined by single spaces: a one-entry feed gives "cachedSak01", and the served
        // feed gives 14 words.
        StringBuilder ids = new StringBuilder();
        for (YouTubeListItem item : parsed) {
            ids.append(' ').append(item.getVideoId());
        }
        return ids.toString().trim();
    }

    static String feed(String version, String sakhis) {
        return "[{\"jsonVersion\":\"" + version + "\",\"featuredSakhi\":\"cachedSak01\",\"sakhis\":[" + sakhis + "]}]";
    }

    /**
     * countField is spliced in before releaseDate as it stands, so it must bring its own trailing
     * comma, and an empty string drops videoCount from the entry.
     */
    static String entry(String id, String countField) {
        return "{\"videoid\":\"" + id + "\",\"videoTitle\":\"A cached sample sakhi\",\"videoCategory\":\"Guru Angad ji\","
                + countField + "\"releaseDate\":\"2026-01-01\",\"videoLang\":\"HINDI\"}";
    }

    @Test
    public void theFeedIsCachedAndTheCacheIsReadWhileTheServerSaysItsVersionIsCurrent() throws Exception {
        // No cache exists yet, so this run downloads.
        assertEquals(14, parse().split(" ").length);
        assertTrue(Files.readString(cache.toPath()).startsWith("[{\"jsonVersion\":\"3\""));

        // Same version 3 but a single entry: getting only cachedSak01 back shows the cache was
        // read, not the server.
        Files.writeString(cache.toPath(), feed("3", entry("cachedSak01", "\"videoCount\":1,")));
        assertEquals("cachedSak01", parse());
        assertEquals("cachedSak01", YouTubeListItem.getFeaturedVideo(YouTubeMainActivity.ETabType.ESakhis));

        // Version 2 is older than the served 3, so the parser downloads again and overwrites the
        // cache with the served feed.
        Files.writeString(cache.toPath(), feed("2", entry("cachedSak01", "\"videoCount\":1,")));
        assertTrue(parse().startsWith("sampleSak01 sampleSak02"));
        assertTrue(Files.readString(cache.toPath()).contains("sampleTeg01"));
        assertFalse(failed);
    }

    @Test
    public void aFeedWithAMissingFieldReportsFailure() throws Exception {
        Files.writeString(cache.toPath(), feed("3", entry("cachedSak01", "\"videoCount\":1,")
                + "," + entry("cachedSak02", "") + "," + entry("cachedSak03", "\"videoCount\":3,")));

        // The entry before the one without videoCount still comes back, failure is reported as
        // well, and nothing after the bad entry is listed.
        assertEquals("cachedSak01", parse());
        assertTrue(failed);
    }

    @Test
    public void aFailedDownloadReportsFailureAndKeepsTheCache() throws Exception {
        // Version 2 makes the parser try a download, which the proxy below answers with a 503.
        String cached = feed("2", entry("cachedSak01", "\"videoCount\":1,"));
        Files.writeString(cache.toPath(), cached);
        // The default selector is JVM-wide; it is restored in finally so later tests connect
        // directly again.
        ProxySelector direct = ProxySelector.getDefault();
        // Port 0 takes any free port, bound to loopback only.
        try (ServerSocket down = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> { // the way out answers 503, as a network that is down does
                while (true) {
                    try (Socket request = down.accept()) {
                        // Only the request line is read before answering, which is enough for the
                        // client to get its reply.
                        new BufferedReader(new InputStreamReader(request.getInputStream())).readLine();
                        request.getOutputStream().write("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 0\r\n\r\n".getBytes());
                    } catch (IOException closed) {
                        // Closing the listener at the end of the try makes accept throw, which
                        // ends this thread.
                        return;
                    }
                }
            }).start();
            // Every connection the parser opens now goes to the listener as its proxy.
            ProxySelector.setDefault(ProxySelector.of((InetSocketAddress) down.getLocalSocketAddress()));
            start();
            Start.until(() -> failed || parsed != null);
        } finally {
            ProxySelector.setDefault(direct);
        }
        assertTrue(failed);
        assertNull(parsed);
        // The planted cache is still there, unchanged.
        assertEquals(cached, Files.readString(cache.toPath()));
    }
}
