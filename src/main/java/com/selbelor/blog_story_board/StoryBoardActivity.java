/*
 * Hosts a five-tab pager of blog lists. onCreate connects SectionsPagerAdapter to the ViewPager
 * and TabLayout, and each page selection retitles the screen and writes the static
 * BlogViewActivity.mTitle. The instance publishes itself through the static mMainActivity so list
 * rows can start the detail screen. The back key, the toolbar up arrow and the floating button all
 * show an interstitial ad and finish only in its callback, passing through an exit dialog while
 * the splash flag is set. A media-player path streams a URL in a loop and posts a notification for
 * the track at mCurrentIndex, so popluateTracks must run before onTrackPlay.
 */
package com.selbelor.blog_story_board;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syvodex.notificationmusicplayer.CreateNotification;
import com.syvodex.notificationmusicplayer.Track;
import com.selbelor.blog_story_board.ui.main.SectionsPagerAdapter;
import com.selbelor.blog_view.BlogViewActivity;
import com.selbelor.shrigurugranthsahibji.ExitActvityDialog;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.SplashMainActivity;
import com.selbelor.shrigurugranthsahibji.databinding.ActivityBlogHomeBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StoryBoardActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener
{
    private ActivityBlogHomeBinding binding;

    AudioManager audioManager = null;
    /**
     * Set in onCreate to the latest created instance; BlogStoryBoardAdapter starts
     * BlogViewActivity through it, so a list click needs this activity to have been created.
     */
    public static StoryBoardActivity mMainActivity = null;
    /**
     * Filled once by popluateTracks; onTrackPlay reads the entry at mCurrentIndex, so with the
     * single entry only index 0 is valid.
     */
    List<Track> tracks;
    public MediaPlayer mediaPlayer = null;
    boolean isPlaying = false;
    int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The tabs are not restored: a tab made without its name would start no request.
        super.onCreate(null);
        binding = ActivityBlogHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mMainActivity = this;

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested for the music stream with this activity as the listener, so focus
        // changes arrive in onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        popluateTracks();

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = binding.tabs;
        tabs.setupWithViewPager(viewPager);
        FloatingActionButton fab = binding.fab;
        setTitle("Gurudwara Blog");
        // Set before any page is selected; onPageSelected overwrites it with each tab's blog
        // title.
        BlogViewActivity.mTitle = "Gurudwara Blog";

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity closes only when the ad callback runs, whatever result it reports.
                MyApplication.showInterstialAd(StoryBoardActivity.this, result -> StoryBoardActivity.this.finish());
            }
        });

        setTitle("Latest");
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A color resource passed to getDrawable yields a plain color drawable, used here as
            // the bar background.
            actionBar. setBackgroundDrawable(this.getResources().getDrawable(R.color.teal_200));

        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                // Maps the page index to the screen title and the shared blog title: position 2,
                // for instance, shows "Sakhis" and sets "Sakhis Blog"; any index outside 0 to 4
                // leaves both unchanged.
                switch (position)
                {
                    case 0:
                        setTitle("New");
                        BlogViewActivity.mTitle = "Latest";
                        break;

                    case 1:
                        setTitle("Gurudwara History");
                        BlogViewActivity.mTitle = "Gurudwara Blog";
                        break;
                    case 2:
                        setTitle("Sakhis");
                        BlogViewActivity.mTitle = "Sakhis Blog";
                        break;
                    case 3:
                        setTitle("Gurubani");
                        BlogViewActivity.mTitle = "Gurubanis";
                        break;
                    case 4:
                        setTitle("Spiritual");
                        BlogViewActivity.mTitle = "Spiritual";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        MyApplication.loadBanner(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:

                // While the splash flag is set it is cleared, so this branch runs once, and after
                // the ad an exit dialog is started before finishing; otherwise the ad is followed
                // by finish alone.
                if (SplashMainActivity.mIsMainActivityNotCalled)
                {
                    SplashMainActivity.mIsMainActivityNotCalled = false;
                    MyApplication.showInterstialAd(StoryBoardActivity.this, result -> {
                        Intent intent = new Intent(StoryBoardActivity.this, ExitActvityDialog.class);
                        startActivity(intent);
                        finish();
                    });

                }
                else
                {
                    MyApplication.showInterstialAd(StoryBoardActivity.this, result -> finish());

                }
                // The superclass is skipped for the back key, so closing goes only through the ad
                // callback.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void popluateTracks()
    {
        tracks = new ArrayList<>();
        // One fixed entry, so the last index that onTrackPlay passes to the notification,
        // tracks.size() - 1, is 0.
        tracks.add(new Track("title", "Artist 1", R.drawable.t1));
    }
    @Override
    public void onAudioFocusChange(int i) {

    }
    private void playAudioPlayer(String audioFileUrl)
    {

        // The old player is stopped, reset and released before the reference is dropped, so its
        // native resources are freed and at most one player is held.
        if (this.mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();

        try
        {
            // The URL string is parsed into a Uri; a failing data source is logged and reported
            // with a short toast.
            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(audioFileUrl));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        }
        // Preparation runs in the background; playback starts from the prepared callback below,
        // not here.
        mediaPlayer.prepareAsync();

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(100, 100);
                onTrackPlay();
            }
        });
    }


    /**
     * Needs a prepared player and a filled track list: it marks the shared notification flag as
     * playing, posts the notification with a pause icon, the current index and the last index,
     * then starts playback.
     */
    public void  onTrackPlay()
    {
        CreateNotification.mIsPlayerPlaying = true;
        CreateNotification.createNotification(this, tracks.get(mCurrentIndex),
                R.drawable.ic_pause_black_24dp, mCurrentIndex, tracks.size() - 1);

        isPlaying = true;
        mediaPlayer.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is acted on, with the same ad and exit-dialog rule as the back key;
        // every item is reported as handled, so none reaches the superclass.
        if (item.getItemId() == android.R.id.home)
        {

            if (SplashMainActivity.mIsMainActivityNotCalled)
            {
                SplashMainActivity.mIsMainActivityNotCalled = false;
                MyApplication.showInterstialAd(StoryBoardActivity.this, result -> {
                    Intent intent = new Intent(StoryBoardActivity.this, ExitActvityDialog.class);
                    startActivity(intent);
                    finish();
                });

            }
            else
            {
                MyApplication.showInterstialAd(StoryBoardActivity.this, result -> finish());

            }
        }
        return true;
    }
}
