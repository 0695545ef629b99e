/*
 * Plays blog audio items in a tabbed screen and keeps a MediaPlayer, a seek bar, a play/pause
 * button, a bar visualizer and a media notification in step with each other. Callers hand
 * PlayAudio a list, an index and a status callback. PlayAudio copies the list, rebuilds the
 * notification tracks, then either stops playback (when the same index is tapped again while
 * playing) or calls playAudioPlayer. playAudioPlayer prepares the item asynchronously and starts
 * it through onTrackPlay once it is ready. Notification buttons arrive as broadcasts, and audio
 * focus changes pause or resume playback. Static fields expose the running instance, the current
 * index and the chosen language, and a background thread refreshes the seek bar once a second
 * while audio plays.
 */
package com.selbelor.blog_story_audio_board;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syvodex.notificationmusicplayer.CreateNotification;
import com.syvodex.notificationmusicplayer.Playable;
import com.syvodex.notificationmusicplayer.Track;
import com.selbelor.Services.OnClearFromRecentService1;
import com.selbelor.blog_story_audio_board.ui.main.SectionsPagerAdapter;
import com.selbelor.blog_story_board.StoryBoardActivity;
import com.selbelor.bottom_dialog.BottomDialog;
import com.selbelor.bottom_dialog.IButtonCallback;
import com.selbelor.bottom_dialog.ILanguageCallback;
import com.selbelor.bottom_dialog.LanguageSelectionDlg;
import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.ExitActvityDialog;
import com.selbelor.shrigurugranthsahibji.IAudioPlayerStaus;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.SplashMainActivity;
import com.selbelor.shrigurugranthsahibji.YouTubeMainActivity;
import com.selbelor.shrigurugranthsahibji.databinding.VideoActivityBlogHomeBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioHomeActivity extends AppCompatActivity implements Playable , AudioManager.OnAudioFocusChangeListener {


    /**
     * Obtained in onCreate, where focus is requested with this activity as listener, and used
     * again in onDestroy to give focus up.
     */
    AudioManager audioManager = null;
    /**
     * Null whenever nothing is loaded. playAudioPlayer builds a new player for every item, and
     * stopMediaPlayer releases it and sets it back to null.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Holds the items from the last PlayAudio call; positions here match positions in tracks and
     * mCurrentIndex.
     */
    ArrayList<BlogDetailsItem> mArray = new ArrayList<>();
    /**
     * Index into mArray and tracks of the loaded item. It is static, so other classes can read it,
     * and onTrackNext wraps it to zero past the end.
     */
    public static int mCurrentIndex = 0;
    /**
     * Callback from the most recent PlayAudio caller; it receives loading, failure, track-change
     * and OnSetAllPlay events.
     */
    private IAudioPlayerStaus mAudioPlayerStatus = null;
    /**
     * Index passed to the last PlayAudio call, or -1 after a second tap stopped playback, so the
     * next tap on any item plays it.
     */
    private int mLastSelectedIndex = -1;

    private Handler mHandler = new Handler();
    /**
     * True while the user drags the thumb, so the ticker does not move it under the finger. On
     * release it is cleared only when audio is playing.
     */
    boolean mIsSeekbarTouched = false;
    TextView mAudioText = null;
    private VideoActivityBlogHomeBinding binding;
    public static boolean mIsExit = false;

    /**
     * One Track per mArray item, built by popluateTracks; the notification gets an index into it
     * and its last index.
     */
    List<Track> tracks;
    /**
     * Both statics are set to this instance in onCreate; onDestroy clears only mAudioActivity.
     */
    public static AudioHomeActivity mMainActivity = null;
    public static AudioHomeActivity mAudioActivity = null;

    SeekBar mSeekBar;

    NotificationManager notificationManager;
    private BarVisualizer mVisualizer = null;
    /**
     * Request code used when asking for RECORD_AUDIO, which the visualizer needs.
     */
    private static final int PERM_REQ_CODE = 23;
    boolean isAudioFocusLost = false;
    public final static String HINDI = "hindi";
    public final static String PUNJABI = "punjabi";
    /**
     * Static, so the value chosen in the language dialog outlasts the finish-and-relaunch that
     * follows; the default is HINDI.
     */
    public static String mLanguage = HINDI;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are not restored: a tab made without its name would start no download.
        super.onCreate(null);
        binding = VideoActivityBlogHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         // Published before any other setup, so static access works as soon as the layout exists.
         mMainActivity = this;
         mAudioActivity = this;

         mSeekBar = binding.seekbar;

         mAudioText = binding.dtext;
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = binding.tabs;
        tabs.setupWithViewPager(viewPager);
        FloatingActionButton fab = binding.fab;
        setTitle("Gurudwara Blog");
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleHomeButton();
            }
        });
         // The visualizer is only looked up when RECORD_AUDIO is already granted; otherwise
         // startMediaPlayer looks it up after a later grant.
         boolean isAudioPermission =  checkAudioPermission(Manifest.permission.RECORD_AUDIO);
        if(isAudioPermission) {
            mVisualizer = (BarVisualizer) findViewById(R.id.blast);
        }

        // Replaces the earlier title so that it matches page 0, the page shown first.
        setTitle("New");

        // With the toolbar as action bar, the up arrow reaches onOptionsItemSelected as
        // android.R.id.home and is handled like back.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.teal_200));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change sets the section title and stops playback, so audio started in
                // one section never keeps playing in another. Positions above 4 change nothing.
                switch (position) {
                    case 0: {
                        setTitle("New");
                        stopMediaPlayer();
                        break;
                    }
                    case 1: {
                        setTitle("Gurudwara History");
                        stopMediaPlayer();
                        break;
                    }
                    case 2 : {
                        setTitle("Sakhis");
                        stopMediaPlayer();
                        break;
                    }
                    case 3 : {
                        setTitle("Gurubani");
                        stopMediaPlayer();
                        break;
                    }
                    case 4 : {
                        setTitle("Spiritual");
                        stopMediaPlayer();
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

     // Request audio focus
        audioManager =(AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSeekBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeekbarTouched = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is kept in whole seconds, so a release at 75 seeks to 75000 ms. A drag
                // released while paused does not seek.
                if(isMediaPlayerPlaying()){
                    mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                    mSeekBar.setProgress(seekBar.getProgress());
                    mIsSeekbarTouched = false;
                }

            }
        });
        // The button starts with the pause icon; each click picks pause or play from the player's
        // live state.
        binding.playpause.setBackground(getResources().getDrawable(R.mipmap.pause1));
        binding.playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isMediaPlayerPlaying()){
                    onTrackPause();
                }else {
                    onTrackPlay();
                }
            }
        });
        // Channel, receiver and service are set up only on Android O and later.
        initializeNotifcation();

         // Loads a banner ad through MyApplication for this screen.
         MyApplication.loadBanner(this);
    }


    /**
     * Null and any exception from isPlaying, for example on a player in an error state, both count
     * as not playing. Every play/pause choice in this class goes through this check.
     */
    boolean isMediaPlayerPlaying(){
        try {
            if (mediaPlayer == null) {
                return false;
            }
            return mediaPlayer.isPlaying();
        }catch (Exception e ){
            return false;
        }
    }

    /**
     * On Android O and later it creates the channel, listens for "TRACKS_TRACKS" broadcasts from
     * the notification and starts OnClearFromRecentService1. Below O none of this runs and
     * notificationManager stays null, which is why each use of it is guarded by the same version
     * check.
     */
    void initializeNotifcation(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            registerReceiver(broadcastReceiver, new IntentFilter("TRACKS_TRACKS"));
            startService(new Intent(getBaseContext(), OnClearFromRecentService1.class));

        }
    }

    /**
     * The check always uses RECORD_AUDIO, which is also what every caller passes.
     */
    private boolean checkAudioPermission(String permissionStr) {
        int result = ActivityCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // The grant result is only read into locals. A grant takes effect the next time
        // startMediaPlayer runs, which then finds the visualizer and attaches it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request made while another is pending (or a cancelled one) is answered with empty arrays.
        if (permissions.length == 0) {
            return;
        }

        if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
            boolean accepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }

        if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
            boolean accepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "channel1" must exist before CreateNotification posts on O and later.
            // Creating a channel that already exists with the same id does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel("channel1",
                    "KOD Dev", NotificationManager.IMPORTANCE_LOW);
            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Returns false, after reporting OnPlayerFailedToPlay and showing a toast, when the item has
     * no URL or its URL lacks "mp3"; otherwise it returns true. The index must be valid in the
     * list.
     */
    public boolean PlayAudio(int index, ArrayList<BlogDetailsItem> array, boolean wasPlaying, IAudioPlayerStaus audioPlayerStaus) {
        Log.w("bhaveshinside0","startMediaPlayer Start");
        // Computed before mLastSelectedIndex is overwritten. Tapping item 2 plays it; tapping 2
        // again while it plays gives true, stops it and resets to -1; a third tap plays it again.
        boolean isPlaying = index == mLastSelectedIndex && isMediaPlayerPlaying();
        mLastSelectedIndex = index;
         mAudioPlayerStatus = audioPlayerStaus;
        mArray.clear();
        Log.w("bhaveshinside1","startMediaPlayer Start");
        for (int i = 0; i< array.size(); i++){
            // Each entry is rewrapped with new BlogDetailsItem(...), so clearing or refilling the
            // caller's list does not change the size of mArray.
            mArray.add(new BlogDetailsItem( array.get(i)));
        }
        mCurrentIndex = index;
        Log.w("bhaveshinside2","startMediaPlayer Start");
        // Tracks are rebuilt from the new mArray so notification indices match the new list.
        popluateTracks();
        Log.w("bhaveshinside3","startMediaPlayer Start");

        Log.w("inside audio", "3");
        if(mArray.get(index).mAudioUrl == null) {
            Log.w("bhaveshinside4","startMediaPlayer Start");
            Log.w("inside audio", "4");
            // A missing URL only pauses the current player and keeps it, while the non-mp3 branch
            // below stops and releases it.
            if (isMediaPlayerPlaying()) {
                onTrackPause();
            }
            mAudioPlayerStatus.OnPlayerFailedToPlay();
            Toast.makeText(getApplicationContext(),"Audio is not available. Please try later...",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!mArray.get(index).mAudioUrl.contains("mp3")) {
            Log.w("inside audio", "5");
            if (isMediaPlayerPlaying()) {
                stopMediaPlayer();
            }
            mAudioPlayerStatus.OnPlayerFailedToPlay();
            Toast.makeText(getApplicationContext(),"Audio is not available. Please try later...",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(isPlaying) {
            Log.w("bhaveshinside5","startMediaPlayer Start");
            mLastSelectedIndex = -1;
            stopMediaPlayer();
        }else {
            Log.w("bhaveshinside6","startMediaPlayer Start");
            playAudioPlayer();
        }
        Log.w("bhavesh","PlayAudio End");
        return true;
    }


    private void playAudioPlayer() {
        Log.w("bhaveshinside7","playAudioPlayer Start");
        // Any existing player is torn down before a new one is made, so only one MediaPlayer
        // exists at a time.
        mAudioPlayerStatus.OnLoadingStart();
        if(mediaPlayer != null) {
            mIsCallComplete = true;
            mediaPlayer.isPlaying();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Log.w("bhaveshinside8","playAudioPlayer Start");
        mediaPlayer = new MediaPlayer();
        Log.w("bhavesh","In3");
        try {
            Log.w("bhaveshinside9","playAudioPlayer Start");
            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse((mArray.get(mCurrentIndex).mAudioUrl)));
            // The data source must be set before prepareAsync; the stream type is set here too,
            // while the player is still idle.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Log.w("bhaveshinside10","playAudioPlayer Start");
            Log.w("bhavesh","In4");
        } catch (IOException e) {
            // A source that cannot be set is reported like an item without an mp3, and the idle
            // player is let go.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            mAudioPlayerStatus.OnLoadingComplete();
            mAudioPlayerStatus.OnPlayerFailedToPlay();
            Toast.makeText(getApplicationContext(),"Audio is not available. Please try later...",Toast.LENGTH_SHORT).show();
            return;
        }
        Log.w("bhaveshinside11","playAudioPlayer Start");
        // prepareAsync returns at once. The listeners set just after it are in place before its
        // callbacks run, because those are delivered later on the main thread's looper.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.w("bhaveshinside12","playAudioPlayer Start");
                Log.w("bhavesh","In6");
                mAudioPlayerStatus.OnLoadingComplete();
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(100f, 100f);
                // The seek bar range is in whole seconds, so a duration of 185400 ms gives a
                // maximum of 185.
                mSeekBar.setMax(mediaPlayer.getDuration() / 1000);
                // onTrackPlay posts the notification, starts playback and the ticker, and shows
                // the controls.
                onTrackPlay();
                Log.w("bhavesh","In7");
                showPlayControl();
                Log.w("bhavesh","In8");
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The toast shows on every completion, even when the position check below keeps
                // the track from advancing.
                Toast.makeText(AudioHomeActivity.this,"Loading next bani",Toast.LENGTH_SHORT).show();
                    try {
                        // A completion reported at position 0 does not advance. Any exception from
                        // the player here is ignored.
                        if (mp.getCurrentPosition() != 0) {
                            onTrackNext();
                        }
                    }catch (Exception e) {}
            }
        });
    }

    private void popluateTracks() {
        tracks = new ArrayList<>();
        for (int i = 0; i< mArray.size(); i++){
          // Each Track gets the item title, a fixed second string and a fixed drawable, in the
          // same order as mArray.
          tracks.add(new Track(mArray.get(i).mTitle,"StoryAtoZ.com",R.drawable.t1));
       }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, so any menu id is treated as handled, including ids not
        // listed here.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            handleHomeButton();
        }else if (id == R.id.mplayvideo){

            // Playback is stopped before the ad, so audio does not play under the interstitial or
            // the next screen.
            stopMediaPlayer();
            if(isMediaPlayerPlaying()){
                mediaPlayer.stop();
            }

            isAudioFocusLost = true;
            // The next screen opens only from the ad callback, whatever adResult is.
            MyApplication.showInterstialAd(AudioHomeActivity.this, adResult -> {
                startActivity(new Intent(AudioHomeActivity.this, YouTubeMainActivity.class));
            });

        }else if (id == R.id.mebook) {

            stopMediaPlayer();
            MyApplication.showInterstialAd(AudioHomeActivity.this, adResult -> {
                startActivity(new Intent(AudioHomeActivity.this, StoryBoardActivity.class));
            });
        } else if (id == R.id.mlnguage) {
            stopMediaPlayer();
            MyApplication.showInterstialAd(AudioHomeActivity.this, adResult -> {
                LanguageSelectionDlg.showDialog(AudioHomeActivity.this,R.layout.bottomsheetlayout_list, "Do you want to run player in background?" , null, new ILanguageCallback() {
                    @Override
                    public void selectedItem(int index) {
                        // Choices 0 and 1 set the static language, then start a fresh
                        // AudioHomeActivity and finish this one, so onCreate rebuilds the tabs
                        // under the new language. Choice 2 only closes the dialog.
                        switch (index) {
                            case 0: {
                                AudioHomeActivity.mLanguage = AudioHomeActivity.HINDI;
                                startActivity(new Intent(AudioHomeActivity.this, AudioHomeActivity.class));
                                AudioHomeActivity.this.finish();
                                break;
                            }
                            case 1: {
                                AudioHomeActivity.mLanguage = AudioHomeActivity.PUNJABI;
                                startActivity(new Intent(AudioHomeActivity.this, AudioHomeActivity.class));
                                AudioHomeActivity.this.finish();
                                break;
                            }
                            case 2: {
                                LanguageSelectionDlg.hideDialog();
                                break;
                            }
                        }
                    }
                });
            });

        }
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A focusChange of zero or less means a loss of focus, either transient or permanent. A
        // gain resumes through onTrackPlay, which calls start on the player; a loss while already
        // paused leaves it paused.
        if(mediaPlayer != null ) {
            // Pause the playback when focus is lost, otherwise resume it
            if (focusChange <= 0 && isMediaPlayerPlaying() ) {
            onTrackPause();
        }
        else if (focusChange > 0) {
            onTrackPlay();
        }
        }
    }

    /**
     * Does not change mCurrentIndex. It only brings this activity forward; with SINGLE_TOP, an
     * instance already on top is reused instead of a new one being made.
     */
    @Override
    public void onTrackPrevious() {
        Intent i = new Intent(AudioHomeActivity.this, AudioHomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    public void onTrackPlay() {
        Log.w("bhavesh","onTrackPlay start");
        // The shared flag is set before the notification is built, so it is in place when
        // CreateNotification builds it. The pause icon is the action the button now offers.
        CreateNotification.mIsPlayerPlaying = true;
        // Needs tracks from an earlier PlayAudio call and a non-null player. The last argument is
        // the last valid index: with 5 tracks it is 4.
        CreateNotification.createNotification(AudioHomeActivity.this, tracks.get(mCurrentIndex),
                R.drawable.ic_pause_black_24dp, mCurrentIndex, tracks.size() - 1);
              startMediaPlayer();
              // StartSeekbar can block this thread for 1.2 s when an older ticker exists.
              StartSeekbar();
              showPlayControl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.audio_menu, menu);
        return true;
    }



    /**
     * The back button, the floating button and the up arrow all come here, and there are three
     * cases. While SplashMainActivity.mIsMainActivityNotCalled is true, it is cleared and a dialog
     * offers to keep playing in the background; declining stops playback and opens
     * ExitActvityDialog. While audio plays, the same dialog appears, but declining just finishes.
     * Otherwise an ad is shown and the screen finishes.
     */
    void handleHomeButton() {

        if (SplashMainActivity.mIsMainActivityNotCalled) {
            SplashMainActivity.mIsMainActivityNotCalled = false;
            BottomDialog.showDialog(AudioHomeActivity.this,R.layout.bottomsheetlayout, "Do you want to run player in background?" , null, new IButtonCallback()
            {
                @Override
                public void postiveButtonClicked() {
                    // Sends the user to the launcher without finishing this activity, so the
                    // player keeps running.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    BottomDialog.hideDialog();
                }

                @Override
                public void negativeButtonClicked() {
                    stopMediaPlayer();
                    MyApplication.showInterstialAd(AudioHomeActivity.this, adResult -> {
                        startActivity(new Intent(AudioHomeActivity.this, ExitActvityDialog.class));
                        AudioHomeActivity.this.finish();
                    });

                }
            });

        }else if (isMediaPlayerPlaying()) {

            BottomDialog.showDialog(AudioHomeActivity.this,R.layout.bottomsheetlayout, "Do you want to run player in background?" , null, new IButtonCallback()
            {
                @Override
                public void postiveButtonClicked() {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    BottomDialog.hideDialog();
                }

                @Override
                public void negativeButtonClicked() {
                    stopMediaPlayer();
                    MyApplication.showInterstialAd(AudioHomeActivity.this, adResult -> {
                        AudioHomeActivity.this.finish();
                    });

                }
            });
        }else {
            MyApplication.showInterstialAd(this, adResult -> {
                finish();
            });

        }
    }
    @Override
    public void onBackPressed() {
        handleHomeButton();
    }

    private void requestAudioPermission() {
        // The answer arrives later in onRequestPermissionsResult, so the check right after this
        // still sees the state from before the request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERM_REQ_CODE);
        if (!checkAudioPermission(Manifest.permission.RECORD_AUDIO)) {
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast must carry extras with "actionname"; a missing extra leaves a null
            // string, and a switch on null throws. Names not listed here are ignored.
            String actionName = intent.getExtras().getString("actionname");

            switch (actionName) {
                case "actionplay":
                    if (isMediaPlayerPlaying()) {
                        onTrackPause();
                    } else {
                        onTrackPlay();
                    }
                    break;
                case "actionnext":
                        // "actionnext" brings this activity forward without changing the track.
                        Intent i = new Intent(AudioHomeActivity.this, AudioHomeActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    break;
                case "actionprevious":
                    onTrackPrevious();
                    break;
            }
        }
    };

    boolean mIsCallComplete = false;
    @Override
    public void onTrackPause() {
        // Everything runs inside one try, so a failure here (for example tracks still null) is
        // ignored and the player is not paused.
        try {
            Intent i = new Intent(AudioHomeActivity.this, AudioHomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            CreateNotification.mIsPlayerPlaying = false;
            // The play icon is posted because that is the action now offered; the index and last
            // index follow the same rule as in onTrackPlay.
            CreateNotification.createNotification(AudioHomeActivity.this, tracks.get(mCurrentIndex), R.drawable.ic_play_arrow_black_24dp, mCurrentIndex, tracks.size() - 1);
            pauseMediaPlayer();
        }catch (Exception e ) {}
    }



    /**
     * Requires a non-null player; the button icon changes to play.
     */
    public void pauseMediaPlayer () {
        mediaPlayer.pause();
        binding.playpause.setBackground(getResources().getDrawable(R.mipmap.play1));
    }

    public void startMediaPlayer () {
        Log.w("bhaveshinside","startMediaPlayer Start");
        // Requires a prepared player. The icon then changes back to pause.
        mediaPlayer.start();
        binding.playpause.setBackground(getResources().getDrawable(R.mipmap.pause1));

        boolean isAudioPermission = checkAudioPermission(Manifest.permission.RECORD_AUDIO);
        if(isAudioPermission) {
            // Permission may have been granted after onCreate
            if (mVisualizer == null) {
                mVisualizer = (BarVisualizer) findViewById(R.id.blast);
            }
            // The visualizer is bound to this player's audio session, which changes each time
            // playAudioPlayer makes a new player.
            if (mediaPlayer.getAudioSessionId() != -1) {
                mVisualizer.setAudioSessionId(mediaPlayer.getAudioSessionId());
            }
        } else {
            // Without the permission, a request is made on every start until the user answers it.
            requestAudioPermission();
        }
    }

    void stopMediaPlayer() {
        // OnSetAllPlay is sent even when no player exists, so the caller's list is reset on every
        // tab change.
        if(mAudioPlayerStatus != null) {
            mAudioPlayerStatus.OnSetAllPlay();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.cancelAll();
        }
        // Calling this twice does no harm: the second call finds a null player and skips the
        // release and the hide animation.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            hidePlayerControl();
        }
    }

    /**
     * A previous ticker is interrupted, then this thread sleeps 1.2 s so the old loop, which
     * sleeps 1 s per tick, has time to see the interrupt. This blocks the caller, here the UI
     * thread in onTrackPlay.
     */
    private void StartSeekbar(){
        if(mTimerThread != null){
            mTimerThread.interrupt();
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        mTimerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends as soon as playback stops, including on pause. Resuming through
                // onTrackPlay starts a new ticker.
                while (isMediaPlayerPlaying() && !mTimerThread.isInterrupted()){
                    // The seek bar and text may only be changed on the main thread, so each tick
                    // posts its update there and checks playback again when it runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(isMediaPlayerPlaying()) {
                                if (!mIsSeekbarTouched) {
                                    // Milliseconds become whole seconds: 83500 ms gives 83, shown
                                    // as "01:23".
                                    int current =  mediaPlayer.getCurrentPosition() / 1000;
                                    mSeekBar.setProgress(current);
                                    mAudioText.setText(getTime(current) + " / " + getTime(mediaPlayer.getDuration() / 1000));
                                }
                            }
                        }
                    });

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // The interrupt flag is cleared when sleep throws, and mTimerThread may
                        // already name the newer ticker, so this one ends here.
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        mTimerThread.start();

    }
    /**
     * Turns seconds into minutes and seconds, padding each below 10 with a zero. 83 gives "01:23"
     * and 605 gives "10:05". Minutes never roll over into hours, so 3725 gives "62:05".
     */
    String getTime(int duration){
        int mins = (duration)/60;
        int sec = (duration)%60;
        String secStr;
        String minStr="";

        if(mins>9){
            minStr = "";
        }else{
            minStr = "0";
        }

        if(sec>9){
            secStr = sec+"";
        }else{
            secStr = "0"+sec;
        }
        return minStr + mins + ":" + secStr;
    }
    /**
     * The ticker that is running now; StartSeekbar interrupts it and replaces it with a new one.
     */
    Thread mTimerThread = null;

    /**
     * Slides the player area down by its own height while fading it over 300 ms, and only sets it
     * GONE when the animation ends.
     */
    void hidePlayerControl(){

            View playerView = binding.playerArea;
            playerView.animate()
                    .translationY(playerView.getHeight())
                    .alpha(0.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            playerView.setVisibility(View.GONE);
                        }
                    });

    }


    /**
     * The area is made VISIBLE first so the slide-up can be seen. setListener replaces any pending
     * hide listener, so a hide cut short by this call never sets it GONE.
     */
    void showPlayControl() {
        binding.playerArea.setVisibility(View.VISIBLE);
        View playerView = binding.playerArea;
        playerView.animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        binding.playerArea.setVisibility(View.VISIBLE);
                    }
                });

    }

    @Override
    public void onTrackNext() {

        Log.w("bhavesh","onTrackNext Start");
        // The index wraps to the start: with 5 tracks, 4 becomes 5 and then 0.
        mCurrentIndex++;
        if(mCurrentIndex>=tracks.size()) {
            mCurrentIndex = 0;
        }
        // Items whose URL lacks ".mp3" are skipped by calling this method again; a null URL here
        // throws. This test is stricter than the "mp3" test in PlayAudio.
        if (mArray.get(mCurrentIndex).mAudioUrl.contains(".mp3")) {
            mAudioPlayerStatus.OnPlayerTrackChanged(mCurrentIndex);
            playAudioPlayer();
        }else {
            onTrackNext();
        }
        // The notification is posted with the pause icon and the new index straight after
        // playAudioPlayer is called, before the new item has finished preparing.
        CreateNotification.createNotification(AudioHomeActivity.this, tracks.get(mCurrentIndex),R.drawable.ic_pause_black_24dp,mCurrentIndex,tracks.size()-1);
        Intent i = new Intent(AudioHomeActivity.this, AudioHomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        // A later tap on the new item in the list counts as a second tap and stops it.
        mLastSelectedIndex = mCurrentIndex;
        Log.w("bhavesh","onTrackNext End");

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // On O and later this cancels notifications and unregisters the receiver, matching where
        // they were set up in initializeNotifcation.
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.cancelAll();
        }
        mAudioActivity = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(broadcastReceiver);
        }
        // The player is stopped here but not released or set to null.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // Gives up the focus requested in onCreate, so onAudioFocusChange is no longer called for
        // this activity.
        audioManager.abandonAudioFocus(this);
    }


}
