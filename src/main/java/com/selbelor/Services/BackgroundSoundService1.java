/*
 * Plays one bundled raw sound in an endless loop as a started, unbound service. onCreate builds
 * and configures the player once, each start command starts it, and onDestroy stops and releases
 * it.
 */
package com.selbelor.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.selbelor.shrigurugranthsahibji.R;

public class BackgroundSoundService1 extends Service {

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
        // START_STICKY asks the system to recreate the service if it is killed, which runs
        // onCreate again and restarts the loop.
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
