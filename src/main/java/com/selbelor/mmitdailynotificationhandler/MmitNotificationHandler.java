/*
 * Stores small string flags in shared preferences and posts the app's local notification. SaveData
 * and GetData give each key a preference file of its own. The getters supply a default when
 * nothing was saved. Show creates the notification channel on Android 8 and later and builds a tap
 * intent that reopens the splash screen. It posts under one fixed id, so a new message replaces
 * the one already shown.
 */
package com.selbelor.mmitdailynotificationhandler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.SplashMainActivity;

/**
 * Local notifications and the small flags stored beside them. Each value lives in a preference
 * file named after its key, under that same key.
 */
public class MmitNotificationHandler {

    private static final String mNotificationStatus = "notificationstatus";

    /**
     * Because the id is fixed, a later Show replaces a notification still on screen instead of
     * adding a second one.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * apply writes to disk asynchronously, but the in-memory copy changes at once, so a read right
     * after this in the same process already sees the new value.
     */
    public static void SaveData(Context context, String value, String key) {
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }

    private static String GetData(Context context, String defaultValue, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * "1" when test mode is on, "0" otherwise.
     */
    public static String GetTestMode(Context context) {
        return GetData(context, "0", MmitSettingsDialog.mTestPrefeb);
    }

    public static void SetTestMode(Context context, boolean enabled) {
        SaveData(context, enabled ? "1" : "0", MmitSettingsDialog.mTestPrefeb);
    }

    /**
     * Notifications are on until the user turns them off.
     */
    public static boolean IsNotificaitonEnabled(Context context) {
        // contains is used rather than equals, so any stored text with a 1 in it counts as on;
        // when nothing is stored, the default "1" makes notifications on.
        return GetData(context, "1", mNotificationStatus).contains("1");
    }

    /**
     * status is "1" for on, "0" for off.
     */
    public void SetNotificationStatus(Context context, String status) {
        SaveData(context, status, mNotificationStatus);
    }

    /**
     * Posts a notification with the message; tapping it opens the app.
     */
    public void Show(Context context, String message) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        // Notification channels exist from API 26. Creating a channel whose id already exists
        // leaves that channel unchanged, so repeating this on every Show does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        Intent intent = new Intent(context, SplashMainActivity.class);
        // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP removes the
        // activities above an existing splash screen instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23 and is required for apps targeting Android 12 or
            // later.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Without the notification permission (Android 13+) the system drops it
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            Log.w("MmitNotificationHandler", "Notification not permitted");
        }
    }
}
