package com.syvodex.notificationmusicplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.selbelor.shrigurugranthsahibji.R;

/**
 * Posts the media notification of the audio player. Its buttons broadcast "TRACKS_TRACKS" with
 * the extra "actionname", which the player screen registers a receiver for.
 */
public class CreateNotification {

    /**
     * From API 26 a notification is only shown when a channel with this id exists. This class does
     * not create it.
     */
    private static final String CHANNEL_ID = "channel1";
    private static final String ACTION_BROADCAST = "TRACKS_TRACKS";
    private static final String EXTRA_ACTION_NAME = "actionname";
    /**
     * The receiver for ACTION_BROADCAST compares "actionname" against these strings, so both sides
     * must change together.
     */
    private static final String ACTION_PREVIOUS = "actionprevious";
    private static final String ACTION_PLAY = "actionplay";
    private static final String ACTION_NEXT = "actionnext";
    /**
     * The one id the player notification is posted under, so each call replaces the last.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Set by the callers just before createNotification; it picks the play button's label.
     */
    public static boolean mIsPlayerPlaying = false;

    /**
     * playButtonIcon is the drawable for the middle button (pause while playing, play while
     * paused). The previous button is left out at pos 0 and the next button at lastIndex.
     */
    public static void createNotification(Context context, Track track, int playButtonIcon, int pos, int lastIndex) {
        Notification.Builder builder;
        // Channels, and the constructor that takes one, exist only from API 26; older versions use
        // the plain constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }

        // Counts the buttons actually added, so compactView names only existing actions.
        int actionCount = 0;
        // With a single track (pos 0 and lastIndex 0) only the play button is added.
        if (pos != 0) {
            builder.addAction(R.drawable.ic_skip_previous_black_24dp, context.getString(R.string.previous),
                    actionIntent(context, ACTION_PREVIOUS, 0));
            actionCount++;
        }
        builder.addAction(playButtonIcon, mIsPlayerPlaying ? "Pause" : "Play",
                actionIntent(context, ACTION_PLAY, 1));
        actionCount++;
        if (pos != lastIndex) {
            builder.addAction(R.drawable.ic_skip_next_black_24dp, context.getString(R.string.next),
                    actionIntent(context, ACTION_NEXT, 2));
            actionCount++;
        }
        // Every button also shows in the collapsed notification.
        int[] compactView = new int[actionCount];
        // For example at pos 0 of three tracks there are two buttons, play and next, with compact
        // indexes 0 and 1. MediaStyle shows at most three, and there are never more here.
        for (int i = 0; i < actionCount; i++) {
            compactView[i] = i;
        }

        // setOnlyAlertOnce keeps each replacement under the same id from alerting again.
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_music_note)
                .setContentTitle(track.getTitle())
                .setContentText(track.getArtist())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), track.getImage()))
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setStyle(new Notification.MediaStyle().setShowActionsInCompactView(compactView))
                .setPriority(Notification.PRIORITY_LOW)
                .build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Each button gets its own request code: the three intents differ only in their extra, which
     * PendingIntent does not compare, so a shared code would make them one.
     */
    private static PendingIntent actionIntent(Context context, String actionName, int requestCode) {
        Intent intent = new Intent(ACTION_BROADCAST)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ACTION_NAME, actionName);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
