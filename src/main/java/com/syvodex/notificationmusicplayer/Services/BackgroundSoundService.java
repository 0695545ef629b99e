/*
 * Loops one bundled raw sound for as long as this started service runs; binding is not offered.
 * The player is created and set to loop in onCreate, started on each start command, and stopped
 * and released in onDestroy.
 */
package com.syvodex.notificationmusicplayer.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.selbelor.shrigurugranthsahibji.R;

public class BackgroundSoundService extends Service {

    MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onLowMemory()
    {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.sakhi);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(100,100);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        mediaPlayer.start();
        // With START_STICKY the system recreates the service after killing it; onCreate then
        // builds a fresh player and the loop starts again.
        return START_STICKY;
    }

    public void onStart(Intent intent, int startId){

    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
