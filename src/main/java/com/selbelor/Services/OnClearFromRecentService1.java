package com.selbelor.Services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.syvodex.notificationmusicplayer.CreateNotification;

/**
 * Started with the audio player so that the player notification goes away when the app is swiped
 * out of the recent tasks; binding is refused.
 */
public class OnClearFromRecentService1 extends Service {

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Not restarted after the process is killed: it only has work while the task is alive.
        return START_NOT_STICKY;
    }

    /**
     * Runs when the task is swiped out of recents.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // cancel only removes a notification posted under this same id.
        notificationManager.cancel(CreateNotification.NOTIFICATION_ID);
        // There is nothing left for the service to do once the notification is gone.
        stopSelf();
    }
}
