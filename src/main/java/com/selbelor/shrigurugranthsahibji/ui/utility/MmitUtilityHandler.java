package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.HindiDatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.QueryUrls;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.HindiQueryUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Preference access, sharing, links and file helpers used across the app. Every method is static;
 * the callers that make an instance reach the same methods through it.
 */
public class MmitUtilityHandler {

    /**
     * Preference key of the share mode (1 is the default).
     */
    public static final String PREFEB_SHARE_MODE_STATUS = "share_mode_status";

    // Suffixes of the background drawables and the height:width ratio each one is drawn for
    private static final int[] BACKGROUND_SUFFIXES = {13, 16, 17, 20};
    /**
     * This must keep the same length and order as BACKGROUND_SUFFIXES: index i of one matches
     * index i of the other.
     */
    private static final float[] BACKGROUND_RATIOS = {1.3f, 1.6f, 1.7f, 2.0f};

    // The default shared preferences, the same store OptionsDialog.GetSelectedLanguage reads
    public static int getInt(Context context, int defaultValue, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, int value, String key) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String defaultValue, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void OpenBrowser(Activity activity, String url) {
        try {
            // When no app handles the url nothing opens, and only a log line is written.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("OpenBrowser", "No app can open " + url);
        }
    }

    /**
     * Opens an email composer addressed to "to". An empty attachment sends none; otherwise it is
     * the content URI of the file to attach.
     */
    public static void LaunchEmail(Activity activity, String to, String subject, String body, String attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of addresses, even for a single one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (attachment != null && !attachment.isEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(attachment));
            // The receiving app needs this grant to read a content URI it does not own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(Intent.createChooser(intent, "Send email"));
        } catch (ActivityNotFoundException e) {
            Log.w("LaunchEmail", "No email app");
        }
    }

    /**
     * Opens this app's store page in the Play Store app, or on the web when that is missing.
     */
    public static void openAppRating(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean IsInternetConnectionEnabled(Activity activity) {
        return MyApplication.mInstance.isNetworkAvailable();
    }

    public static void ShareVideo(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        try {
            activity.startActivity(Intent.createChooser(intent, "Share video"));
        } catch (ActivityNotFoundException e) {
            Log.w("ShareVideo", "No app to share with");
        }
    }

    public static String getOnlyStorageDir(Activity context, String albumName) {
        return HindiDatabaseHandler.getOnlyStorageDir(context, albumName);
    }

    /**
     * Copies the bundled databases from the assets into the storage folder, each only when it is
     * not there yet.
     */
    public static void copyFilesToSdCard(Activity activity) {
        String dir = getOnlyStorageDir(activity, "nothing");
        String[] names = {QueryUrls.DATABASE_NAME, HindiQueryUrls.DATABASE_NAME};
        for (String name : names) {
            File target = new File(dir, name);
            // An existing file is never overwritten, so a newer bundled database does not replace
            // one already copied.
            if (target.exists()) {
                continue;
            }
            try (InputStream in = activity.getAssets().open(name);
                 OutputStream out = new FileOutputStream(target)) {
                // Copies in 64 KiB chunks; read returns -1 at the end of the asset.
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // A failure skips only this database; the other one is still tried.
                Log.w("copyFilesToSdCard", name + " : " + e.getMessage());
            }
        }
    }

    /**
     * Gives the drawable prefix + suffix whose suffix (13, 16, 17, 20 for the ratios 1.3, 1.6,
     * 1.7, 2.0) is nearest the screen's height:width ratio, e.g. "background_2_" on a 1080x2160
     * screen gives background_2_20.
     */
    public static int getResourceId(Context context, String prefix) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Height over width, so portrait screens give ratios above 1. For example 1080x1920 gives
        // 1.78; the nearest ratio is 1.7, so the suffix is 17. A landscape ratio below 1 always
        // picks 13.
        float ratio = (float) metrics.heightPixels / metrics.widthPixels;
        int best = 0;
        for (int i = 1; i < BACKGROUND_RATIOS.length; i++) {
            // Strict less-than keeps the earlier, smaller ratio on an exact tie.
            if (Math.abs(BACKGROUND_RATIOS[i] - ratio) < Math.abs(BACKGROUND_RATIOS[best] - ratio)) {
                best = i;
            }
        }
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(prefix + BACKGROUND_SUFFIXES[best], "drawable", context.getPackageName());
    }

    /**
     * Saves the bitmap to the gallery and shares it with the text; title names the saved image.
     * Without a bitmap, or when it cannot be saved, only the text is shared.
     */
    public static void onShareOnePhoto(Activity activity, String subject, String text, String title, Bitmap bitmap) {
        String path = null;
        if (bitmap != null) {
            try {
                // The time suffix keeps each saved title distinct. insertImage returns null when
                // it fails, which also falls back to text only.
                path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title + System.currentTimeMillis(), null);
            } catch (Exception e) {
                Log.w("onShareOnePhoto", "Unable to save the image: " + e.getMessage());
            }
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, text);
        if (path != null) {
            share.setType("image/*");
            // The path returned is a content URI string, so it can be parsed and shared directly.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        } else {
            share.setType("text/plain");
        }
        try {
            activity.startActivity(Intent.createChooser(share, "Share"));
        } catch (ActivityNotFoundException e) {
            Log.w("onShareOnePhoto", "No app to share with");
        }
    }

    /**
     * Draws what the WebView shows into a bitmap of its size; null when it has no size yet.
     */
    public static Bitmap ReadScreen(WebView webView) {
        // A view that is not laid out yet has zero size, and createBitmap throws on a zero width
        // or height.
        if (webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel; for example 1080x1920 is about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
