/*
 * Drives the settings dialog opened from the main screen's menu, picking entries by label. Three
 * counted taps turn on test mode, which adds two entries, Send Notification and Disable Test Mode,
 * to the usual six. The tap count is the static mEventCounter, reset before each test. The
 * notification entry asks before turning notifications off and shows its state in its label.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.selbelor.mmitdailynotificationhandler.MmitNotificationHandler;
import com.selbelor.mmitdailynotificationhandler.MmitSettingsDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MmitSettingsDialogTest {

    Activity main;

    @Before
    public void sggsPage() throws Exception {
        // The counter is static, so without this reset taps from an earlier test would count
        // toward test mode here.
        MmitSettingsDialog.mEventCounter = 0;
        main = Start.launch();
    }

    /**
     * Opens settings from the SGGS page's menu and gives the entries it lists.
     */
    List<String> settings() {
        shadowOf(main).clickMenuItem(R.id.action_settings1);
        shadowOf(Looper.getMainLooper()).idle();
        // Labels are read from the adapter in the order the dialog shows them.
        ListAdapter adapter = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            entries.add((String) adapter.getItem(i));
        }
        return entries;
    }

    void choose(String entry) {
        // Each choice reopens the dialog and finds the entry by label, so it still works when test
        // mode changes the list; a missing label gives -1.
        int position = settings().indexOf(entry);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // No row view is passed, and the position doubles as the item id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thirdMoreAppsTapTurnsOnTestModeWhoseNotificationOpensTheApp() throws Exception {
        assertEquals(List.of("More Apps", "Like Us", "Share App", "Rate Us", "Notification On", "Privacy Policy"), settings());
        for (int i = 0; i < 3; i++) {
            choose("More Apps");
            // Each More Apps tap opens the developer page as well as counting.
            assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", shadowOf(main).getNextStartedActivity().getDataString());
        }
        assertEquals("Test Mode is On", ShadowToast.getTextOfLatestToast());

        choose("Send Notification");
        List<Notification> posted = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // Tapping the posted notification opens the splash screen.
        assertEquals(SplashMainActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void onlyTheThirdCountedTapSinceARateOrNotificationTapCounts() throws Exception {
        // Trace: Like Us counts 1 and Rate Us resets the count; then More Apps counts 1, Like Us
        // 2, and Share App 3, which turns test mode on.
        choose("Like Us");
        choose("Rate Us");
        choose("More Apps");
        choose("Like Us");
        assertEquals("0", MmitNotificationHandler.GetTestMode(main));
        choose("Share App");
        assertEquals("1", MmitNotificationHandler.GetTestMode(main));
        // Test mode's two extra entries take the list from 6 to 8.
        assertEquals(8, settings().size());

        choose("Disable Test Mode");
        assertEquals("0", MmitNotificationHandler.GetTestMode(main));
        assertEquals(6, settings().size());
    }

    @Test
    public void turningNotificationsOffAsksFirstAndTheChoiceIsKept() throws Exception {
        choose("Notification On");
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.bottomTextDlgNo).performClick();
        // Saying No leaves notifications on, and the fifth entry shows that state.
        assertEquals("Notification On", settings().get(4));

        choose("Notification On");
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomTextDlgYes).performClick();
        assertEquals("Notifications are disabled", ShadowToast.getTextOfLatestToast());
        assertEquals("Notification Off", settings().get(4));

        choose("Notification Off");
        assertEquals("Notifications are enabled", ShadowToast.getTextOfLatestToast());
        assertEquals("Notification On", settings().get(4));
    }
}
