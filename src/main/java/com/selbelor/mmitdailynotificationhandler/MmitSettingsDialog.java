/*
 * Shows a settings list dialog for an Activity and carries out the chosen row. The rows open the
 * developer page, the "Like Us" page or the privacy policy, share the app, rate it in the Play
 * Store app or on its web page, or toggle the stored notification status together with its
 * Firebase topic; in test mode two more rows leave test mode or call MmitNotificationHandler.Show.
 * Which rows are offered depends on test mode and notification status, both read through
 * MmitNotificationHandler, and each switch case is tied to one row's position in that list. A
 * static tap counter, shared by every dialog, turns test mode on after three counted taps.
 */
package com.selbelor.mmitdailynotificationhandler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selbelor.bottom_dialog.BottomDialog;
import com.selbelor.bottom_dialog.IButtonCallback;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;

import java.util.List;

public class MmitSettingsDialog {
    public static String mPaidStatus = "paidstatus";
    public static String mTestPrefeb = "testmode";

    /**
     * Hands the string to whatever app handles ACTION_VIEW for that URI; nothing is caught here,
     * so if no app can handle it, the ActivityNotFoundException from startActivity reaches the
     * caller's click handler.
     */
    public void OpenUrl(Activity context, String ios_app_url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ios_app_url));
        context.startActivity(i);
    }

    /**
     * Offers a plain-text message with a Play Store link, built from this app's package name,
     * through a system chooser titled "Options". Any exception while building or starting the
     * intent is caught and dropped, so the caller never learns of a failure.
     */
    public void ShareApp(Activity context) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Sharing an awesome app for you ");
            String sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            context.startActivity(Intent.createChooser(i, "Options"));
        } catch (java.lang.Exception ignored) {

        }
    }

    public void openAppRating(Activity context) {
        String packageName = context.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        boolean marketFound = false;
        final List<ResolveInfo> otherApps = context.getPackageManager()
                .queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the Google Play was already open in a search result
                //this make sure it still go to the app page you requested
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                marketFound = true;
                // Stops after the first matching activity so the rating page is started only once.
                break;
            }
        }
        // if GP not present on device, open web browser
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + packageName));
            context.startActivity(webIntent);
        }

    }

    /**
     * Static, so the count lasts across dialogs and instances for the life of the process. Rows 0
     * to 2 add one, rows 3 and 4 set it to 0, and only rows 0 and 2 test for 3. For example, taps
     * on rows 1, 1, 2 give 1, 2, 3, and the row-2 tap turns test mode on. Rows 5 to 7 leave the
     * count unchanged.
     */
    public static int mEventCounter = 0;

    public void ShowSettingsDlg(final Activity aContext) {

        // AlertDialog and Toast must be created on the UI thread, so the whole build is posted
        // there; this lets ShowSettingsDlg be called from any thread.
        aContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String lOptions = "More Apps,Like Us,Share App,Rate Us";
                // The first four rows are fixed, row 4 names the current notification state and
                // row 5 is the privacy policy. Rows 6 and 7 are added only when the stored test
                // mode contains "1", so cases 6 and 7 in the switch below are reachable only in
                // test mode.
                if (MmitNotificationHandler.GetTestMode(aContext).contains("1") && MmitNotificationHandler.IsNotificaitonEnabled(aContext))
                    lOptions = lOptions + "," + "Notification On,Privacy Policy,Disable Test Mode,Send Notification";
                else if (MmitNotificationHandler.GetTestMode(aContext).contains("1") && !MmitNotificationHandler.IsNotificaitonEnabled(aContext))
                    lOptions = lOptions + "," + "Notification Off,Privacy Policy,Disable Test Mode,Send Notification";
                else if (MmitNotificationHandler.IsNotificaitonEnabled(aContext))
                    lOptions = lOptions + "," + "Notification On,Privacy Policy";
                else
                    lOptions = lOptions + "," + "Notification Off,Privacy Policy";
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(new ContextThemeWrapper(aContext, R.style.AlertDialogCustom));
                builderSingle.setTitle("Settings");
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(aContext, android.R.layout.simple_list_item_1);

                // Rows come from splitting on commas, so a label containing a comma would shift
                // every later index and break the mapping to the switch cases.
                String[] outputStrArr = lOptions.split(",");
                for (int i = 0; i < outputStrArr.length; i++) {
                    arrayAdapter.add(outputStrArr[i]);
                }
                builderSingle.setNegativeButton(
                        android.R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                // Rows are bound through the adapter, so the which passed to this listener is a
                // position in lOptions order.
                builderSingle.setAdapter(
                        arrayAdapter,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Row order is 0 More Apps, 1 Like Us, 2 Share App, 3 Rate Us, 4
                                // notification toggle, 5 Privacy Policy, 6 Disable Test Mode, 7
                                // Send Notification.
                                switch (which) {
                                    // The third counted tap, for example 0 then 2 then 0, turns on
                                    // notifications and test mode; this case resets the counter,
                                    // as case 2 does.
                                    case 0:
                                        ++mEventCounter;
                                        if (mEventCounter == 3) {
                                            mEventCounter = 0;
                                            // Only the stored status is set to "1" here; unlike
                                            // row 4, no topic subscription is made on this path.
                                            new MmitNotificationHandler ().SetNotificationStatus(aContext, "1");
                                            Toast.makeText(aContext, "Test Mode is On", Toast.LENGTH_LONG).show();
                                            MmitNotificationHandler.SetTestMode(aContext, true);
                                        }
                                        String url = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
                                        // Packages whose name contains "mmitpuzzles" get the
                                        // second developer page; all others get the first.
                                        if (aContext.getPackageName().contains("mmitpuzzles")) url = "https://play.google.com/store/apps/dev?id=YOUR_SECOND_DEVELOPER_ID";
                                        OpenUrl(aContext, url);
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        ++mEventCounter;
                                        OpenUrl(aContext, "https://www.facebook.com/example-page/");
                                        dialog.dismiss();
                                        break;
                                    case 2:
                                        ++mEventCounter;
                                        if (mEventCounter == 3) {
                                            mEventCounter = 0;
                                            new MmitNotificationHandler ().SetNotificationStatus(aContext, "1");
                                            Toast.makeText(aContext, "Test Mode is On", Toast.LENGTH_LONG).show();
                                            MmitNotificationHandler.SetTestMode(aContext, true);
                                        }
                                        ShareApp(aContext);
                                        dialog.dismiss();

                                        break;

                                    case 3:
                                        // A tap on Rate Us breaks any run of counted taps.
                                        mEventCounter = 0;
                                        openAppRating(aContext);
                                        break;
                                    // Toggles notifications according to the stored status.
                                    // Turning them off first asks through a bottom sheet shown on
                                    // MainActivity.mActivity, and only its positive button
                                    // unsubscribes and stores "0". Turning them on subscribes and
                                    // stores "1" at once, without asking. Both branches pick topic
                                    // "test" in test mode and "all" otherwise, so the topic
                                    // removed matches the one added as long as test mode has not
                                    // changed in between.
                                    case 4:

                                        mEventCounter = 0;
                                        // Final so the anonymous callback below can use it.
                                        final MmitNotificationHandler noti = new MmitNotificationHandler ();
                                        dialog.dismiss();
                                        boolean lNotificaitonEnabled = MmitNotificationHandler.IsNotificaitonEnabled(aContext);
                                        if (lNotificaitonEnabled) {
                                            // Button labels are set on the shared BottomDialog
                                            // just before it is shown.
                                            BottomDialog.setButtonText("Disable", "Cancel","Alert");
                                            BottomDialog.showDialog(MainActivity.mActivity, R.layout.bottomsheetlayout, "We do not recommend you to disable this feature. If notifications are disabled then you will not get notifications regarding any videos/greetings/audio etc.\nAre you sure do you want to disable notifications?", null, new IButtonCallback() {
                                                @Override
                                                public void postiveButtonClicked() {
                                                    String lTopicName = "all";
                                                    // Test mode is read when the button is pressed, not
                                                    // when the sheet was opened.
                                                    if (MmitNotificationHandler.GetTestMode(MyApplication.mInstance.getApplicationContext()).contains("1")) {
                                                        lTopicName = "test";
                                                    }
                                                    // The returned task is not awaited; the status below
                                                    // is stored at once.
                                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(lTopicName);
                                                    noti.SetNotificationStatus(aContext, "0");
                                                    BottomDialog.hideDialog();
                                                    Toast.makeText(MainActivity.mActivity, "Notifications are disabled", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void negativeButtonClicked() {
                                                    BottomDialog.hideDialog();
                                                }
                                            });
                                        } else {
                                            boolean lTestMode = MmitNotificationHandler.GetTestMode(MyApplication.mInstance.getApplicationContext()).contains("1");
                                            String lTopicName = "all";
                                            if (lTestMode) {
                                                lTopicName = "test";
                                            }
                                            FirebaseMessaging.getInstance().subscribeToTopic(lTopicName);
                                            noti.SetNotificationStatus(aContext, "1");
                                            Toast.makeText(MainActivity.mActivity, "Notifications are enabled", Toast.LENGTH_SHORT).show();
                                        }
                                        break;

                                    case 5:
                                        // Chooses between the two policy pages by the same
                                        // package-name rule as row 0.
                                        String url1 = "http://www.policy-host.example/privacypolicy.html";

                                        if (aContext.getPackageName().contains("mmitpuzzles"))
                                        {
                                            url1= "http://www.policy-host.example/privacypolicy/privacypolicy_racing.html";
                                        }

                                        OpenUrl(aContext, url1);
                                        break;
                                    case 6:
                                        // Clears test mode; the notification status stays, and if
                                        // enabled, the subscription moves from "test" to "all".
                                        MmitNotificationHandler.SetTestMode(aContext, false);
                                        if (MmitNotificationHandler.IsNotificaitonEnabled(aContext)) {
                                            FirebaseMessaging.getInstance().unsubscribeFromTopic("test");
                                            FirebaseMessaging.getInstance().subscribeToTopic("all");
                                        }
                                        Toast.makeText(aContext, "Test mode is disabled", Toast.LENGTH_SHORT).show();
                                        break;


                                    case 7:
                                        MmitNotificationHandler notfi = new MmitNotificationHandler ();
                                        // Reachable only in test mode; passes the fixed text
                                        // "nothing" to Show.
                                        notfi.Show(aContext, "nothing");
                                        break;

                                }
                            }
                        });
                AlertDialog alert = builderSingle.create();
                alert.show();
            }
        });
    }

}
