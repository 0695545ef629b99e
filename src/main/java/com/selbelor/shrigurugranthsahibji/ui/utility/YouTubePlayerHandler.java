/*
 * Launches YouTube videos and pulls ids out of URLs. PlayYouTubeVideo extracts an id with
 * GetYouTubeId. When there is none, it opens the URL in whatever app views it. Otherwise it builds
 * a standalone-player intent and starts it only if an installed activity resolves it. PlayVideo
 * follows the same resolve-then-start path but reports each failure to an IYoutubeCallback,
 * passing the description kept in the static mVideoId. In PlayYouTubeVideo, exceptions inside the
 * player path end without any feedback.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubePlayerHandler {


    public String get () {
        return "hi";
    }



    /**
     * Request code given to startActivityForResult; the player's result returns to the calling
     * activity's onActivityResult with this code.
     */
    static final int REQ_START_STANDALONE_PLAYER = 1;
    /**
     * Walks backward from the fifth-last character to the nearest '/', then reverses what it
     * gathered, so the last four characters are dropped. Example: "a/b/xyz.mp4" starts at 'z'
     * (index 6), gathers "zyx", stops at '/', returns "xyz". Inputs shorter than five characters
     * give an empty string; without a '/' the scan runs to the start.
     */
    static String GetUid(String uid)
    {
        String temp1 = "";
        for(int i=uid.length() - 5;i>=0;i--)
        {
            if(uid.charAt(i) == '/')
            {
                break;
            }
            temp1 += uid.charAt(i);

        }
        String temp2 = "";
        for(int i=temp1.length() - 1;i>=0;i--)
        {
            temp2 +=  temp1.charAt(i);
        }
        return temp2;
    }

    public void PlayYouTubeVideo(Activity activity, String url, boolean play) {
        Intent intent1 = null;
        try {
            // GetYouTubeId returns "nourl" when no id prefix matches; such URLs go straight to an
            // ACTION_VIEW intent.
            if(GetYouTubeId(url).contains("nourl"))
            {
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                activity.startActivity(viewIntent);
            }
            else {
                intent1 = null;

                try {
                    intent1 = YouTubeStandalonePlayer.createVideoIntent(activity,
                            "YOUTUBE_DEVELOPER_KEY",
                            GetYouTubeId(url),
                            0,
                            play,
                            false);
                } catch (Exception e) {
                }

                try {
                    if (intent1 != null) {
                        // Starting only when some activity resolves the intent avoids
                        // ActivityNotFoundException when no player app is installed; if none
                        // resolves, nothing is launched.
                        if (canResolveIntent(intent1, activity)) {
                            try {
                                activity.startActivityForResult(intent1, REQ_START_STANDALONE_PLAYER);
                            } catch (Exception e) {

                            }
                            Intent viewIntent =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            // Any exception escaping the branches above falls back to viewing the URL directly.
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
            activity.startActivity(viewIntent);
        }

    }


    /**
     * The lookbehind requires "watch?v=", "/videos/" or "embed/" just before the id, which then
     * runs up to the first '#', '&' or '?'. Example: ".../watch?v=abc123&t=5" gives "abc123"; a
     * URL with none of the prefixes gives "nourl".
     */
    public static String GetYouTubeId(String youTubeUrl) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "nourl";
        }
    }

    /**
     * A query that throws leaves the list null, which counts as not resolvable, as does an empty
     * result.
     */
    private static boolean canResolveIntent(Intent intent, Activity activity) {
        List<ResolveInfo> resolveInfo = null;
        try {
            resolveInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
        } catch (Exception e) {

        }
        return resolveInfo != null && !resolveInfo.isEmpty();
    }

    /**
     * Null, empty or non-numeric text returns defValue: "42" gives 42, while "4x" gives defValue.
     */
    private int parseInt(String intString, int defValue) {
        int retValue = defValue;
        if (!TextUtils.isEmpty(intString)) {
            try {
                retValue = Integer.parseInt(intString);
            } catch (NumberFormatException e) {
            }
        }
        return retValue;
    }


    public static String getUidFromUrl1(String uidUrl) {
        String res = null;
        try {
            String[] arr = uidUrl.split("/");
            res = arr[arr.length-1];
            if (res != null) {
                res = res.split("\\.")[0];
            }
        } catch (Exception e) {
        }
        return res;
    }

    public static String mVideoId;
    public static void PlayVideo(Activity activity,String mUid, String desc, IYoutubeCallback iYoutubeCallback) {

        // Stored before anything can fail so that each FailedToPlay call receives this
        // description.
        mVideoId = desc;
        Intent intent1 = null;
        try {
            intent1 = YouTubeStandalonePlayer.createVideoIntent(activity,
                    "YOUTUBE_DEVELOPER_KEY",
                    mUid,
                    0,
                    true,
                    false);
        } catch (Exception e) {
            try {
                iYoutubeCallback.FailedToPlay(mVideoId);
                return;
            } catch (Exception e1) {
                iYoutubeCallback.FailedToPlay(mVideoId);
                return;
            }
        }
        // Each path that does not start the player (no intent, no resolving activity, or a start
        // that throws) calls FailedToPlay, as does a failure to build the intent above.
        try {
            if (intent1 != null) {
                if (canResolveIntent(intent1, activity)) {
                    try {
                        activity.startActivityForResult(intent1, REQ_START_STANDALONE_PLAYER);
                    } catch (Exception e) {
                        iYoutubeCallback.FailedToPlay(mVideoId);
                    }
                } else {
                    iYoutubeCallback.FailedToPlay(mVideoId);

                }
            } else {
                iYoutubeCallback.FailedToPlay(mVideoId);
            }
        } catch (Exception e) {
            iYoutubeCallback.FailedToPlay(mVideoId);
        }

    }

    /**
     * Plays one fixed video id with no failure reporting; each error is ignored.
     */
    public void get(Activity activity)
    {
        Intent intent1 = null;
        try {
            intent1 = YouTubeStandalonePlayer.createVideoIntent(activity,
                    "YOUTUBE_DEVELOPER_KEY",
                    "GKPn2vaBh_w",
                    0,
                    true,
                    false);
        } catch (Exception e) {

        }
        try {
            if (intent1 != null) {
                if (canResolveIntent(intent1, activity)) {
                    try {
                        activity.startActivityForResult(intent1, REQ_START_STANDALONE_PLAYER);
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
