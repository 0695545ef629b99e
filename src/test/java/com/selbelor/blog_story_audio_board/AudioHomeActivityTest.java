/*
 * Drives the audio screen end to end under Robolectric against a locally started app server.
 * Tapping a list row plays the track whose URL the shadow player knows, and the notification
 * mirrors the current title and play or pause state. Tracks advance on completion, the language
 * choice swaps Hindi URLs for Punjabi ones, and back or up asks whether to keep playing. Helpers
 * from StoryBoardActivityTest wait for lists and step past ad screens. Static fields are reset
 * around each test, and later tests call the adapters and JSON parser directly to check filtering
 * and title splitting.
 */
package com.selbelor.blog_story_audio_board;

import static com.selbelor.blog_story_board.StoryBoardActivityTest.fromSplash;
import static com.selbelor.blog_story_board.StoryBoardActivityTest.list;
import static com.selbelor.blog_story_board.StoryBoardActivityTest.row;
import static com.selbelor.blog_story_board.StoryBoardActivityTest.started;
import static com.selbelor.blog_story_board.StoryBoardActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelor.blog_story_audio_board.ui.main.AudioBlogAdapter;
import com.selbelor.blog_story_audio_board.ui.main.AudioBlogListFragment;
import com.selbelor.blog_story_audio_board.ui.main.SectionsPagerAdapter;
import com.selbelor.blog_story_board.ui.main.BlogStoryBoardAdapter;
import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.SplashMainActivity;
import com.selbelor.shrigurugranthsahibji.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AudioHomeActivityTest {

    /**
     * Every track URL is built from this base, so served entries must carry exactly these URLs for
     * the registered media info to match.
     */
    static final String AUDIO = "http://blogsite.example/audio/";

    @BeforeClass
    public static void server() throws Exception {
        // Started once, before any test of this class runs.
        AppServer.start();
    }

    /**
     * The host's part: each served track lasts 5 s and takes 0.5 s to prepare. The user has
     * granted RECORD_AUDIO, as the SGGS page's audio button asks.
     */
    @Before
    public void tracks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registers 12 sources, the six track names in both languages, for example AUDIO +
        // "gurudwara_hindi.mp3". Each lasts 5000 ms after 500 ms of preparation.
        for (String track : new String[]{"gurudwara", "traveller", "second", "verse", "morning", "evening"}) {
            for (String language : new String[]{"_hindi.mp3", "_punjabi.mp3"}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + track + language), new ShadowMediaPlayer.MediaInfo(5000, 500));
            }
        }
        // The language is a static field that the Punjabi test and parsed() change, so it is reset
        // to Hindi before each test.
        AudioHomeActivity.mLanguage = AudioHomeActivity.HINDI;
        // This static flag is reset before and after each test; the blog-extra test expects it to
        // be false at its end.
        SplashMainActivity.mIsMainActivityNotCalled = false;
    }

    /**
     * A player left playing would keep its seek bar ticker running into the next test.
     */
    @After
    public void pause() {
        // mMainActivity is static and can still point at the last screen built, so its player is
        // paused here.
        if (AudioHomeActivity.mMainActivity != null && AudioHomeActivity.mMainActivity.isMediaPlayerPlaying()) {
            AudioHomeActivity.mMainActivity.mediaPlayer.pause();
        }
        SplashMainActivity.mIsMainActivityNotCalled = false;
    }

    static void play(int millis) {
        // Advances the main looper's clock, which moves the shadow player through preparing,
        // playing and completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(RecyclerView list, int row) throws Exception {
        // Waits until the row exists, since the list fills after the screen is set up.
        assertTrue(until(() -> list.getChildCount() > row));
        // The clickable view inside each row carries the row's position as its id, so
        // findViewById(row) finds it.
        list.getChildAt(row).findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int icon(RecyclerView list, int row) {
        // Returns the drawable resource the row's image background was made from, for example
        // R.mipmap.pause for the row that is playing.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.blogImgId)).getBackground()).getCreatedFromResId();
    }

    static Notification notification(Activity activity) {
        // The player notification is looked up by id 1.
        return shadowOf((NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void audioButtonPlaysTheTappedEntryThenTheNextOneWithTheNotificationPlayer() throws Exception {
        // Starts from the main screen so that the audio button's intent is what opens the audio
        // screen.
        Activity main = Start.launch();
        main.findViewById(R.id.bnav_audio_id).performClick();
        AudioHomeActivity audio = Robolectric.buildActivity(AudioHomeActivity.class, started()).setup().get();
        RecyclerView list = list(audio, 0);
        assertEquals(2, list.getAdapter().getItemCount());

        tap(list, 0);
        // While the 500 ms preparation runs the row's spinner shows. After play(500) the spinner
        // hides and the row's icon turns to pause.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progressBarAudio).getVisibility());
        play(500);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progressBarAudio).getVisibility());
        assertEquals(R.mipmap.pause, icon(list, 0));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.playerArea).getVisibility());
        // The seek bar counts in seconds: a 5000 ms duration divided by 1000 gives a maximum of 5.
        assertEquals(5, ((SeekBar) audio.findViewById(R.id.seekbar)).getMax());
        TextView time = audio.findViewById(R.id.dtext);
        // The time text is elapsed over total, so 0 s and 5 s give "00:00 / 00:05".
        assertTrue(until(() -> "00:00 / 00:05".equals(time.getText().toString())));
        assertEquals("channel1", notification(audio).getChannelId());
        assertEquals("Gurudwara Sample Sahib: Audio history", notification(audio).extras.getString(Notification.EXTRA_TITLE));

        // The first 5000 ms plays the first track out, its completion starts row 1, and the next
        // play(500) covers row 1's own preparation.
        play(5000);
        play(500);
        assertTrue(audio.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.pause, icon(list, 1));
        assertEquals("Sample Sakhi: The made-up traveller (audio)", notification(audio).extras.getString(Notification.EXTRA_TITLE));

        // actions[1] is the middle play or pause action. Sending its PendingIntent pauses
        // playback, and the rebuilt notification titles that action "Play".
        notification(audio).actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.mediaPlayer.isPlaying());
        assertEquals("Play", notification(audio).actions[1].title);
        // Another app taking the audio focus leaves it paused.
        audio.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(audio.mediaPlayer.isPlaying());
        // A moment later, Play again: the seek bar and time move on from where they stopped.
        Thread.sleep(1500);
        notification(audio).actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        play(3000);
        // The expected text is built from the player's own position. For example, 3500 ms gives
        // second 3 and "00:03 / 00:05", and the seek bar must show the same second.
        int second = audio.mediaPlayer.getCurrentPosition() / 1000;
        SeekBar seekBar = audio.findViewById(R.id.seekbar);
        assertTrue(until(() -> ("00:0" + second + " / 00:05").equals(time.getText().toString()) && seekBar.getProgress() == second));
    }

    @Test
    public void tappingThePlayingEntryAgainStopsItAndAnEntryWithoutMp3IsNotAvailable() throws Exception {
        AudioHomeActivity audio = Robolectric.buildActivity(AudioHomeActivity.class).setup().get();
        // Tab index 2 is the Sakhis list.
        RecyclerView sakhis = list(audio, 2);
        tap(sakhis, 1);
        play(500);
        assertTrue(audio.mediaPlayer.isPlaying());
        tap(sakhis, 1);
        // Tapping the playing row again releases the player and clears the field, so it reads null
        // and the row's icon goes back to play.
        assertNull(audio.mediaPlayer);
        assertEquals(R.mipmap.play, icon(sakhis, 1));

        // A track whose source cannot be set is not available either, and the next tap plays.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AUDIO + "gurudwara_hindi.mp3"), new IOException("unreachable"));
        RecyclerView latest = list(audio, 0);
        // Setting the data source throws the registered IOException. The screen then shows the
        // toast, keeps no player and hides the row's spinner.
        tap(latest, 0);
        assertEquals("Audio is not available. Please try later...", ShadowToast.getTextOfLatestToast());
        assertNull(audio.mediaPlayer);
        assertEquals(View.GONE, latest.getChildAt(0).findViewById(R.id.progressBarAudio).getVisibility());

        RecyclerView misc = list(audio, 4);
        // Row 0 of the misc tab has no mp3 URL for Hindi, so no player is created for it.
        tap(misc, 0);
        assertEquals("Audio is not available. Please try later...", ShadowToast.getTextOfLatestToast());
        assertNull(audio.mediaPlayer);
        // The icon goes back to play some time after the toast appears, hence the wait.
        assertTrue(until(() -> icon(misc, 0) == R.mipmap.play));
    }

    /**
     * Without RECORD_AUDIO each track asks for it again while the first request is still open.
     */
    @Test
    public void whenATrackEndsTheNextOneWithAnMp3PlaysWrappingAround() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        AudioHomeActivity audio = Robolectric.buildActivity(AudioHomeActivity.class).setup().get();
        RecyclerView misc = list(audio, 4);
        // The misc tab holds three entries. Tapping row 2, the last, is followed by 500 ms of
        // preparation, 5000 ms of playing and another 500 ms of preparation. The next index wraps
        // to 0, which has no mp3 and is skipped, so row 1's morning track plays.
        assertEquals(3, misc.getAdapter().getItemCount());
        tap(misc, 2);
        play(500);
        play(5000);
        play(500);
        assertEquals(DataSource.toDataSource(AUDIO + "morning_hindi.mp3"), shadowOf(audio.mediaPlayer).getDataSource());
        assertTrue(audio.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.pause, icon(misc, 1));
    }

    @Test
    public void languageMenuRestartsTheScreenWithThePunjabiTracks() throws Exception {
        MainActivity.mActivity = null;
        // Opened the way the splash opens it for a notification that carries the "audio" extra.
        AudioHomeActivity audio = Robolectric.buildActivity(AudioHomeActivity.class, fromSplash("audio")).setup().get();
        shadowOf(audio).clickMenuItem(R.id.mlnguage);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.langPunjabi).performClick();
        // Picking Punjabi starts a fresh screen and finishes this one; the started intent is what
        // builds the new screen.
        AudioHomeActivity punjabi = Robolectric.buildActivity(AudioHomeActivity.class, started()).setup().get();
        assertTrue(audio.isFinishing());

        RecyclerView sakhis = list(punjabi, 2);
        // In Punjabi the Sakhis tab holds a single entry, and its Punjabi URL is the one played.
        assertEquals(1, sakhis.getAdapter().getItemCount());
        tap(sakhis, 0);
        play(500);
        assertEquals(DataSource.toDataSource(AUDIO + "traveller_punjabi.mp3"), shadowOf(punjabi.mediaPlayer).getDataSource());
    }

    @Test
    public void backOrUpWhilePlayingAsksWhetherToKeepPlayingInTheBackground() throws Exception {
        AudioHomeActivity audio = Robolectric.buildActivity(AudioHomeActivity.class).setup().get();
        tap(list(audio, 0), 0);
        play(500);

        // With a track playing, back shows a dialog instead of closing the screen. Yes sends the
        // user to the home screen and leaves playback running.
        audio.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to run player in background?", ((TextView) dialog.findViewById(R.id.bottomTextDlgTextView)).getText());
        dialog.findViewById(R.id.bottomTextDlgYes).performClick();
        assertTrue(shadowOf(audio).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(audio.mediaPlayer.isPlaying());

        // Up asks the same question; No releases the player and finishes the screen.
        shadowOf(audio).clickMenuItem(android.R.id.home);
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomTextDlgNo).performClick();
        assertNull(audio.mediaPlayer);
        assertTrue(until(audio::isFinishing));
    }

    /**
     * Builds one served blog entry as JSON from the given title, Hindi audiourl and punjabi_audio.
     * Its fulltext is encoded, and the parser must decode it.
     */
    static String entry(String title, String hindi, String punjabi) {
        return "{\"imageurl\": \"\", \"video_category\": \"misc\", \"title\": \"" + title + "\", \"rdate\": \"2026-01-01\", \"ytid\": \"\","
                + " \"audiourl\": \"" + hindi + "\", \"punjabi_audio\": \"" + punjabi + "\", \"fulltext\": \"4Ki14Ki+4Ki54Ki/4KiX4KmB4Kiw4KmC\"}";
    }

    static List<BlogDetailsItem> parsed(AudioHomeActivity host, String language) throws Exception {
        AudioHomeActivity.mLanguage = language;
        AudioBlogListFragment fragment = new AudioBlogListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Two entries: the first has only a Hindi URL, and the second has a Punjabi URL plus a
        // Hindi value that the Hindi list does not keep. Which entry survives depends on the
        // language set above.
        fragment.parseJson("[{\"blog\": [" + entry("Both: a", AUDIO + "a.mp3", "") + ", "
                + entry("Punjabi: b", "short.mp3", AUDIO + "b.mp3") + "]}]");
        // mValues is the adapter's parsed list, read directly.
        return ((AudioBlogAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.list)).getAdapter()).mValues;
    }

    @Test
    public void eachLanguageKeepsTheEntriesWithAnAudioUrlOfItsOwn() throws Exception {
        AudioHomeActivity host = Robolectric.buildActivity(AudioHomeActivity.class).setup().get();
        List<BlogDetailsItem> hindi = parsed(host, AudioHomeActivity.HINDI);
        // Hindi keeps only the first entry and Punjabi only the second, and each kept item's
        // mAudioUrl holds the URL for the chosen language.
        assertEquals(1, hindi.size());
        assertEquals(AUDIO + "a.mp3", hindi.get(0).mAudioUrl);
        assertEquals("ਵਾਹਿਗੁਰੂ", hindi.get(0).mFullText);
        List<BlogDetailsItem> punjabi = parsed(host, AudioHomeActivity.PUNJABI);
        assertEquals(1, punjabi.size());
        assertEquals(AUDIO + "b.mp3", punjabi.get(0).mAudioUrl);
    }

    @Test
    public void aTabWhoseListCameBeforeItsViewShowsItOnceTheViewIsMade() throws Exception {
        AudioHomeActivity host = Robolectric.buildActivity(AudioHomeActivity.class).setup().get();
        // newInstance starts loading at once, so the list lands in mArray before the fragment has
        // any view.
        AudioBlogListFragment misc = AudioBlogListFragment.newInstance(SectionsPagerAdapter.EBlogName.ETab5);
        List<BlogDetailsItem> parsed = ReflectionHelpers.getField(misc, "mArray");
        assertTrue(until(() -> !parsed.isEmpty()));
        // Attaching the fragment afterwards must show the three stored entries and hide the
        // progress bar.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, misc).commitNow();
        assertEquals(3, ((RecyclerView) misc.getView().findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.GONE, misc.getView().findViewById(R.id.progress_bar_rlayouts).getVisibility());
    }

    @Test
    public void aRecreatedScreenLoadsItsTabsAgain() throws Exception {
        ActivityController<AudioHomeActivity> screen = Robolectric.buildActivity(AudioHomeActivity.class).setup();
        // Waits for tab 0 to fill once, so the recreate starts from a loaded screen.
        list(screen.get(), 0);
        screen.recreate();
        // The recreated screen must fill tab 0 again with the same two entries.
        assertEquals(2, list(screen.get(), 0).getAdapter().getItemCount());
    }

    @Test
    public void getTimeWritesMinutesAndSecondsWithTwoDigitsEach() {
        AudioHomeActivity audio = new AudioHomeActivity();
        // Takes seconds and returns mm:ss, so 65 gives 01:05. Minutes are neither capped at 59 nor
        // rolled into hours, so 3700 gives 61:40.
        assertEquals("00:00", audio.getTime(0));
        assertEquals("00:09", audio.getTime(9));
        assertEquals("01:05", audio.getTime(65));
        assertEquals("10:00", audio.getTime(600));
        assertEquals("61:40", audio.getTime(3700));
    }

    static BlogDetailsItem item(String title, String date) {
        BlogDetailsItem item = new BlogDetailsItem();
        item.mTitle = title;
        item.mDate = date;
        return item;
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void bothListsSplitTheTitleAtTheColonAndMarkOnlyTodaysEntriesNew() throws Exception {
        Start.installProviders();
        AudioHomeActivity audio = Robolectric.buildActivity(AudioHomeActivity.class).setup().get();
        // Only the first item's date is today's, written in yyyy-MM-dd form. The others cover a
        // title with no colon and an unreadable date, and a title that ends in a colon.
        List<BlogDetailsItem> items = Arrays.asList(item("Gurudwara Sample: Its history: part one", new SimpleDateFormat("yyyy-MM-dd").format(new Date())),
                item("Sample Sakhi: A story", "2020-01-01"), item("A title without colon", "soon"), item("Sample Sakhi:", "2020-01-01"));
        // The click listener does nothing, since only binding is checked.
        AudioBlogAdapter audioAdapter = new AudioBlogAdapter((index, playing) -> { });
        audioAdapter.AddItems(items, SectionsPagerAdapter.EBlogName.ETab1);
        BlogStoryBoardAdapter blogAdapter = new BlogStoryBoardAdapter();
        blogAdapter.AddItems(items, com.selbelor.blog_story_board.ui.main.SectionsPagerAdapter.EBlogName.ETab1);
        // Both adapters must bind rows in the same way.
        for (RecyclerView.Adapter<?> adapter : Arrays.<RecyclerView.Adapter<?>>asList(audioAdapter, blogAdapter)) {
            RecyclerView list = new RecyclerView(audio);
            list.setLayoutManager(new LinearLayoutManager(audio));
            list.setAdapter(adapter);
            View today = row(list, 0);
            // The title splits at its first colon only. The rest, later colon included, becomes
            // the subtitle without its leading space.
            assertEquals("Gurudwara Sample", ((TextView) today.findViewById(R.id.main_title)).getText().toString());
            assertEquals("Its history: part one", ((TextView) today.findViewById(R.id.blog_title_id)).getText().toString());
            assertEquals(View.VISIBLE, today.findViewById(R.id.blogImgNewId).getVisibility());
            View older = row(list, 1);
            assertEquals("A story", ((TextView) older.findViewById(R.id.blog_title_id)).getText().toString());
            assertEquals(View.GONE, older.findViewById(R.id.blogImgNewId).getVisibility());
            // A row of today's entry, bound again to one without a colon or a readable date.
            RecyclerView.Adapter raw = adapter;
            // One holder is bound first to row 0 and then to row 2. This checks that a reused row
            // clears the main title and hides the new badge left over from today's entry.
            RecyclerView.ViewHolder holder = raw.onCreateViewHolder(list, 0);
            raw.onBindViewHolder(holder, 0);
            raw.onBindViewHolder(holder, 2);
            assertEquals("", ((TextView) holder.itemView.findViewById(R.id.main_title)).getText().toString());
            assertEquals("A title without colon", ((TextView) holder.itemView.findViewById(R.id.blog_title_id)).getText().toString());
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.blogImgNewId).getVisibility());
            // A title that ends in a colon keeps the text before the colon as its main title.
            assertEquals("Sample Sakhi", ((TextView) row(list, 3).findViewById(R.id.main_title)).getText().toString());
        }
    }
}
