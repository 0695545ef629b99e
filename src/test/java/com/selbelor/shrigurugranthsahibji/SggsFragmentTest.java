/*
 * Runs the SGGS reader as a user would, starting each test from the main screen that Start.launch
 * gives. It turns angs by swipe and by search, sets language and zoom from the menu, shares verses
 * through the selection screen and the share card, and opens Japji Sahib from the drawer. Results
 * are read from the HTML last loaded into the page's WebView, from the page's visible text and
 * from the selection fragment's checked items. until and started advance the main looper's clock
 * while polling, and they bring up any ad screen the app starts on the way so the flow behind it
 * can go on. Hindi reads its own database and the other languages the main one, which changes both
 * the page and the verse list.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.DatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ui.sggs.SggsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SGGS reader, sharing a verse and Japji Sahib, run from the start as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class SggsFragmentTest {
    private MainActivity main;
    /**
     * Set by shareAsGreeting and read by checked, so checked works only after a verse selection
     * screen is open.
     */
    private GurubaniSelectionDlg selection;

    @Before
    public void start() throws Exception {
        main = (MainActivity) Start.launch();
    }

    // ---- the user's hands ----

    /**
     * Runs the main looper (and its clock) until done holds; an ad break the app starts on the
     * way is brought up as the host would.
     */
    static void until(BooleanSupplier done) throws Exception {
        // Polls every 20 ms of real time for up to 10 seconds, moving the looper clock 50 ms on
        // each pass so that delayed work comes due.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The intent is only peeked, so another screen's intent stays queued for started; only
            // the ad's intent is taken here and its screen built.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(BlackAdActivity.class.getName())) {
                Robolectric.buildActivity(BlackAdActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            }
        }
    }

    static Intent started(Class<?> screen) throws Exception {
        // Waits until the head of the queue is the wanted screen; any other intent left at the
        // head holds the wait until it times out.
        until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String html() {
        // The page HTML comes from the last loadDataWithBaseURL on the first WebView found in the
        // window.
        return shadowOf(Start.findWebView(main.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
    }

    /**
     * A horizontal touch at y 100 from x from to x to, 50 ms apart: right to left (900 to 10)
     * turns to the next ang, and left to right turns to the previous one.
     */
    void swipe(float from, float to) {
        long t = SystemClock.uptimeMillis();
        SggsFragment.mWebView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
        SggsFragment.mWebView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, 100, 0));
        idle();
    }

    /**
     * Types the ang number into the search field and taps search, as a user enters an ang.
     */
    void goTo(String ang) {
        ((EditText) main.findViewById(R.id.ang_number)).setText(ang);
        main.findViewById(R.id.searchbutton).performClick();
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void menu(int id) {
        shadowOf(main).clickMenuItem(id);
        idle();
    }

    /**
     * Language dialog: 0 Default, 1 Punjabi, 2 English, 3 Hindi.
     */
    void language(int item) {
        // The dialog shown before is kept so that the check below proves the language dialog is a
        // new one and not a stale dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        menu(R.id.action_language);
        assertNotSame(shown, dialog());
        dialog().getListView().performItemClick(null, item, item);
        idle();
    }

    void drawer(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * The page's script calls the bridge off the UI thread, as a WebView does.
     */
    static void pageButton(String argument) throws Exception {
        // The bridge is the object the page reaches under the name Android.
        SggsFragment.WebAppInterface bridge = (SggsFragment.WebAppInterface) shadowOf(SggsFragment.mWebView).getJavascriptInterface("Android");
        Thread thread = new Thread(() -> bridge.shareAng(argument));
        // Joining makes the call finish before returning, but work it posts to the UI thread still
        // needs the looper run.
        thread.start();
        thread.join();
    }

    /**
     * "Share as greeting" on the page: the verse selection screen and its dialog.
     */
    void shareAsGreeting(String button) throws Exception {
        pageButton(button);
        // The page's button only starts the selection screen, so the screen is built here from
        // that intent.
        selection = Robolectric.buildActivity(GurubaniSelectionDlg.class, started(GurubaniSelectionDlg.class)).setup().get();
        idle();
    }

    /**
     * The user scrolls the list to the verse and taps it.
     */
    static void tapVerse(int row) {
        // A ListView holds views only for rows on screen, so the row is scrolled into view and its
        // child is indexed from the first visible position.
        ListView list = dialog().getListView();
        list.setSelection(row);
        idle();
        list.getChildAt(row - list.getFirstVisiblePosition()).performClick();
    }

    /**
     * The verses checked in the selection dialog, e.g. "-xx-".
     */
    String checked() {
        // One character per verse row in the list, x where the row is checked.
        StringBuilder rows = new StringBuilder();
        for (boolean item : ((SggsFragment) selection.getSupportFragmentManager().findFragmentByTag("selection")).checkedItems) {
            rows.append(item ? 'x' : '-');
        }
        return rows.toString();
    }

    /**
     * The text view showing text, or with it as its hint.
     */
    static TextView find(View view, String text) {
        // Searches depth first: the first view whose text or hint equals the string wins, and null
        // comes back when none matches.
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString()) || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The device's gallery takes the shared image (Robolectric has no media store).
     */
    static void galleryTakes(Activity activity) {
        // Writes to this uri now go to a memory stream, so saving the image succeeds.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), new ByteArrayOutputStream());
    }

    /**
     * The share is wrapped in a chooser; this asserts that and unwraps the intent inside.
     */
    static Intent sharedWith(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // ---- the jobs ----

    @Test
    public void j3ReadingTheSggs() throws Exception {
        // A fresh install opens on ang 1.
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-1)"));
        // First use: the language dialog is up; Punjabi, then the note and its OK.
        AlertDialog languages = dialog();
        // Row 1 is Punjabi. A second dialog, the note, replaces the list, and its OK leads on to
        // the notification permission request.
        languages.getListView().performItemClick(null, 1, 1);
        idle();
        assertNotEquals(languages, dialog());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Punjabi shows the Gurmukhi line only, without the English translation.
        assertTrue(Start.pageText(main).contains("ਨਮੂਨਾ ਪੰਗਤੀ ੧ · ਅੰਗ ੧"));
        assertFalse(Start.pageText(main).contains("Sample English"));

        // Right to left turns to ang 2, and the search then jumps to ang 700.
        swipe(900, 10);
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-2)"));
        goTo("700");
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-700)"));
        menu(R.id.action_zoom_in);
        // Zooming in once raises the Gurmukhi font from size 4 to size 5.
        assertTrue(html().contains("face=\"WebAkharThick\" size=5"));
        menu(R.id.action_search);
        // The search field is found by its hint.
        find(dialog().getWindow().getDecorView(), "Type search item").setText("ਅੰਗ");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The next start shows the last ang read, in the language and zoom chosen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-700) Share Mode (Off) ਨਮੂਨਾ ਪੰਗਤੀ ੧ · ਅੰਗ ੭੦੦"));
        assertTrue(html().contains("face=\"WebAkharThick\" size=5"));
    }

    @Test
    public void j4SharingAVerse() throws Exception {
        assertTrue(Start.pageText(main).contains("Share as greeting"));
        shareAsGreeting("share2");
        assertEquals("Select Bani in Sequence", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The pressed button, share2, belongs to the second verse, which comes pre-checked among
        // the four verses of ang 1.
        assertEquals("-x--", checked());
        tapVerse(2);
        // Tapping the next verse extends the selection to rows 1 and 2.
        assertEquals("-xx-", checked());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ActivityShareGurubani share = Robolectric.buildActivity(ActivityShareGurubani.class, started(ActivityShareGurubani.class)).setup().get();
        WebView card = share.findViewById(R.id.web_view);
        String page = Start.pageText(share);
        assertTrue(page, page.startsWith("SGGS ANG - 1 ਨਮੂਨਾ ਪੰਗਤੀ ੨ · ਅੰਗ ੧ ਨਮੂਨਾ ਪੰਗਤੀ ੩ · ਅੰਗ ੧ Sample English translation: ang 1, line 2."));
        assertFalse(page.contains("line 1") || page.contains("line 4"));

        share.findViewById(R.id.gurubaniZoom).performClick();
        // The zoom button reloads the card with the Gurmukhi at size 3.
        until(() -> shadowOf(card).getLastLoadDataWithBaseURL().data.contains("WebAkharThick\" size=3"));
        ImageView background = share.findViewById(R.id.backgroundTheme);
        share.findViewById(R.id.gurubaniThemeButton).performClick();
        Bitmap theme2 = BitmapFactory.decodeResource(share.getResources(), R.drawable.background_2_16);
        // The theme button swaps the card background for the next theme picture, background_2_16.
        until(() -> ((BitmapDrawable) background.getDrawable()).getBitmap().sameAs(theme2));
        // The card is shared as an image saved to the media store, so the store must accept the
        // write.
        galleryTakes(share);
        share.findViewById(R.id.shareGurubani1).performClick();
        Intent shared = sharedWith(shadowOf(share).getNextStartedActivity());
        assertEquals("image/*", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.selbelor.shrigurugranthsahibji"));
    }

    @Test
    public void j4FloatingButtonSharesThePage() throws Exception {
        galleryTakes(main);
        MainActivity.mFloatingObj.performClick();
        idle();
        // The floating button offers two actions: share as image (row 0) and print (row 1).
        assertEquals(2, dialog().getListView().getCount());
        // Robolectric's WebView measures nothing; on a device it fills its frame.
        SggsFragment.mWebView.setRight(320);
        SggsFragment.mWebView.setBottom(300);
        dialog().getListView().performItemClick(null, 0, 0);
        Intent shared = sharedWith(shadowOf(main).getNextStartedActivity());
        assertEquals("image/*", shared.getType());
        // The text names the ang zero-padded to four digits: 0001 for ang 1.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("SGGS ANG 0001"));

        MainActivity.mFloatingObj.performClick();
        idle();
        dialog().getListView().performItemClick(null, 1, 1);
        // No print service here: the system's PrintManager answers that it has none.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").get(0).msg.contains("print not available"));
    }

    @Test
    public void j5JapjiSahib() throws Exception {
        // A zoom set on the SGGS page before Japji is opened carries over to it.
        menu(R.id.action_zoom_in);
        drawer(R.id.nav_japuji);
        until(() -> Start.pageText(main).startsWith("Japji Sahib"));
        assertEquals("Japji Sahib", main.getSupportActionBar().getTitle());
        String page = Start.pageText(main);
        assertTrue(page, page.contains("ang 1, line 1.") && page.contains("ang 8, line 3.") && !page.contains("ang 1430"));
        assertTrue(html().contains("size=5"));
        // Its own language item.
        language(2);
        // Language 2 is English, so the Gurmukhi disappears.
        until(() -> Start.pageText(main).startsWith("Japji Sahib Sample English translation: ang 1, line 1."));
        assertFalse(Start.pageText(main).contains("ਅੰਗ"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void angsWrapAndOnlyOneTo1430AreAllowed() throws Exception {
        // Left to right on ang 1 wraps to the last ang, 1430, and right to left on 1430 wraps back
        // to 1.
        swipe(10, 900);
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-1430)"));
        swipe(900, 10);
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-1)"));
        // A swipe shorter than a quarter of the screen's width turns no page.
        swipe(300, 230);
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-1)"));

        // An ang out of range shows the allowed range and leaves the page on the ang it was
        // showing.
        goTo("1431");
        assertTrue(find(main.getWindow().getDecorView(), "Allowed Ang (1-1430)") != null);
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-1)"));
        goTo("0");
        assertTrue(Start.pageText(main).startsWith("SGGS (Ang-1)"));
    }

    String zoom() {
        // Captures the digit after the Gurmukhi font face, which is the Gurmukhi font size.
        Matcher size = Pattern.compile("face=\"WebAkharThick\" size=(\\d)").matcher(html());
        assertTrue(size.find());
        return size.group(1);
    }

    @Test
    public void zoomInCyclesAndZoomOutStopsAtOne() throws Exception {
        StringBuilder sizes = new StringBuilder(zoom());
        // Trace: the start gives 4, in 5, in 6, in wraps to 4, out stays at 4, in 5, and out 4.
        for (int id : new int[]{R.id.action_zoom_in, R.id.action_zoom_in, R.id.action_zoom_in, R.id.action_zoom_out,
                R.id.action_zoom_in, R.id.action_zoom_out}) {
            menu(id);
            sizes.append(zoom());
        }
        // Punjabi size 4 at zoom 1, 5 at zoom 2, 6 at zoom 3; each size is raised once.
        assertEquals("4564454", sizes.toString());
        menu(R.id.action_zoom_in);
        // At zoom 2 the translations grow too: the English text in Tahoma at size 4, and text in
        // Arial at size 3.
        assertTrue(html().contains("face=\"Tahoma\" size=4 color=\"#000080\">Sample") && html().contains("face=\"Arial\" size=3"));
    }

    @Test
    public void thePageShowsWhatEachLanguageReads() throws Exception {
        String page = Start.pageText(main);
        // The default reads the main database and shows each line with its Hindi and English
        // translations, then a greeting button before the next line.
        assertTrue(page, page.contains("ਨਮੂਨਾ ਪੰਗਤੀ ੧ · ਅੰਗ ੧ (1-1) नमूना हिंदी अनुवाद: अंग 1, पंक्ति 1। Sample English translation: ang 1, line 1. Share as greeting ਨਮੂਨਾ ਪੰਗਤੀ ੨"));
        // The last button is share4 and there is no share5: one button for each of ang 1's four
        // verses.
        assertTrue(html().contains("shareAng('share4')") && !html().contains("shareAng('share5')"));
        language(1);
        page = Start.pageText(main);
        // Punjabi keeps only the Gurmukhi.
        assertTrue(page, page.contains("Share Mode (Off) ਨਮੂਨਾ ਪੰਗਤੀ ੧ · ਅੰਗ ੧ (1-1) Share as greeting ਨਮੂਨਾ ਪੰਗਤੀ ੨"));
        assertFalse(page.contains("नमूना") || page.contains("Sample"));
        assertTrue(html().contains("shareAng('share4')") && !html().contains("shareAng('share5')"));
        language(2);
        page = Start.pageText(main);
        // English keeps only the English translation.
        assertTrue(page, page.contains("Share Mode (Off) Sample English translation: ang 1, line 1. Share as greeting Sample English translation: ang 1, line 2."));
        assertFalse(page.contains("ਨਮੂਨਾ") || page.contains("नमूना"));
        // Hindi reads the Hindi database; its greeting buttons start at share2.
        language(3);
        page = Start.pageText(main);
        assertTrue(page, page.startsWith("Share Mode (Off) पेज 1 नमूना पंक्ति 1 — पेज 1 ॥1॥ अर्थ: पेज 1 की पंक्ति 1 का नमूना अर्थ। Share as greeting"));
        // The Hindi buttons run from share2 to share5, with no share6.
        assertTrue(html().contains("shareAng('share2')") && html().contains("shareAng('share5')") && !html().contains("shareAng('share6')"));
    }

    @Test
    public void shareModeSwitchesAndIsKept() throws Exception {
        // shareswitch1 turns share mode on, which drops the greeting buttons.
        pageButton("shareswitch1");
        idle();
        String page = Start.pageText(main);
        assertTrue(page, page.startsWith("SGGS (Ang-1) Share Mode (On) ਨਮੂਨਾ") && !page.contains("Share as greeting"));
        language(3);
        page = Start.pageText(main);
        // Share mode holds across the switch to Hindi.
        assertTrue(page, page.startsWith("Share Mode (On) पेज 1") && !page.contains("Share as greeting") && page.endsWith("ईमेल भेजें"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A new main screen starts in share mode and in Hindi, both kept from before.
        assertTrue(Start.pageText(main).startsWith("Share Mode (On) पेज 1"));
        pageButton("shareswitch1");
        idle();
        // The same button turns share mode off again, and the greeting buttons return.
        assertTrue(Start.pageText(main).startsWith("Share Mode (Off) पेज 1"));
        assertTrue(Start.pageText(main).contains("Share as greeting"));
    }

    /**
     * The verse list and the card of each language: the others parse the main database, Hindi the
     * Hindi one, whose list holds each line and its meaning.
     */
    @Test
    public void sharingParsesTheAngOfEachLanguage() throws Exception {
        String[][] expected = {
                {"Sample English translation: ang 1, line 3.", "SGGS ANG - 1 ਨਮੂਨਾ ਪੰਗਤੀ ੩ · ਅੰਗ ੧ Sample English translation: ang 1, line 3."},
                {"ਨਮੂਨਾ ਪੰਗਤੀ ੩ · ਅੰਗ ੧", "SGGS ANG - 1 ਨਮੂਨਾ ਪੰਗਤੀ ੩ · ਅੰਗ ੧"},
                {"Sample English translation: ang 1, line 3.", "SGGS ANG - 1 Sample English translation: ang 1, line 3."},
                {"अर्थ: पेज 1 की पंक्ति 2 का नमूना अर्थ।", "पेज - 1 अर्थ: पेज 1 की पंक्ति 2 का नमूना अर्थ।"}};
        for (int language = 0; language < 4; language++) {
            language(language);
            shareAsGreeting("share3");
            // share3 pre-checks its verse: row 2 of four in the main database, or row 3 of eight
            // in Hindi, where each line and its meaning take a row of their own.
            assertEquals(language == 3 ? "---x----" : "--x-", checked());
            assertEquals(expected[language][0], dialog().getListView().getAdapter().getItem(language == 3 ? 3 : 2).toString().trim());
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ActivityShareGurubani share = Robolectric.buildActivity(ActivityShareGurubani.class, started(ActivityShareGurubani.class)).setup().get();
            // The card shows the ang heading and then what that language reads for the verse.
            assertEquals(expected[language][1], Start.pageText(share));
        }
    }

    @Test
    public void versesArePickedInSequenceUpToFiveOrSevenInPunjabi() throws Exception {
        // Ang 2 gives eight rows, and share8 pre-checks the last of them.
        goTo("2");
        shareAsGreeting("share8");
        // Trace: 5 is not next to the selection and is refused; 6 and then 5 extend it; 6, now in
        // the middle, cannot be cleared; 7 at the end can; 4, 3 and 2 extend the run to five; 1
        // would be a sixth and is refused; and 6 clears the end again.
        String[] steps = {"5 -------x Plese select bani in sequence", "6 ------xx", "5 -----xxx",
                "6 -----xxx You can't unselect bani in between.", "7 -----xx-", "4 ----xxx-", "3 ---xxxx-",
                "2 --xxxxx-", "1 --xxxxx- Maximum 5 selections are allowed.", "6 --xxxx--"};
        for (String step : steps) {
            String[] parts = step.split(" ", 3);
            // Toasts are cleared at each step, so a step with no toast reads as null.
            ShadowToast.reset();
            tapVerse(Integer.parseInt(parts[0]));
            assertEquals(step, parts[1], checked());
            assertEquals(step, parts.length > 2 ? parts[2] : null, ShadowToast.getTextOfLatestToast());
        }
        // Cancel closes the selection before the language changes.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        language(1);
        shareAsGreeting("share1");
        // share1 pre-checks row 0, so rows 1 to 6 fill all seven places and row 7 is refused.
        for (int row = 1; row < 8; row++) {
            tapVerse(row);
        }
        assertEquals("xxxxxxx-", checked());
        assertEquals("Maximum 7 selections are allowed.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A link other than mail hides the page while the WebView loads it, then shows what it loaded.
     */
    @Test
    public void aLinkInTheSggsOrJapjiPageShowsThePageItOpens() throws Exception {
        WebView page = SggsFragment.mWebView;
        for (int screen = 0; screen < 2; screen++) {
            WebViewClient client = shadowOf(page).getWebViewClient();
            // Returning false lets the WebView load the link itself instead of the app opening it.
            assertFalse(client.shouldOverrideUrlLoading(page, "https://reader.example/about"));
            client.onPageFinished(page, "https://reader.example/about");
            // Once the page has loaded, the WebView is visible again.
            assertEquals(View.VISIBLE, page.getVisibility());
            drawer(R.id.nav_japuji);
            // The second pass repeats the checks on Japji's own WebView.
            page = main.findViewById(R.id.web_view_japuji);
        }
    }

    @Test
    public void theDatabaseReportsAMissingRowAndFindsAMessageInAnyRow() throws Exception {
        DatabaseHandler db = new DatabaseHandler(main, null, null, 1);
        // There is no row for ang 1433, and both the instance reader and the static reader give
        // null.
        assertNull(db.ReadDbItem(1433));
        assertNull(DatabaseHandler.ReadDbItem(1433, db.getReadableDatabase()));
        db.insertItem1(main, "A new greeting", 1, 1);
        // The lookup matches the text regardless of case.
        assertTrue(db.IsRecordExist("a new GREETING"));
    }

    @Test
    public void japjiReadsRowsOneToEightInEachLanguage() throws Exception {
        drawer(R.id.nav_japuji);
        language(1);
        // Japji in Punjabi shows the Gurmukhi lines with their ang-line tags, from (1-1) through
        // (8-3), and no English.
        until(() -> Start.pageText(main).startsWith("Japji Sahib ਨਮੂਨਾ ਪੰਗਤੀ ੧ · ਅੰਗ ੧ (1-1) ਨਮੂਨਾ ਪੰਗਤੀ ੨"));
        assertTrue(Start.pageText(main).contains("(8-3)") && !Start.pageText(main).contains("Sample"));
        // Hindi: the Hindi database, up to the word that ends Japji in row 8.
        language(3);
        String page = Start.pageText(main);
        assertTrue(page, page.startsWith("नमूना पंक्ति 1 — पेज 1 ॥1॥ अर्थ: पेज 1 की पंक्ति 1 का नमूना अर्थ।"));
        assertTrue(page.contains("पेज 8 की पंक्ति 2") && !page.contains("चंगि") && !page.contains("पेज 8 ॥3॥"));
        assertTrue(page.endsWith("ईमेल भेजें") && !page.contains("greetings"));
    }
}
