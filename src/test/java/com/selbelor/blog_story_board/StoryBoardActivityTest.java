/*
 * Holds helpers shared with the audio tests and checks the story board screen. Its tabs list
 * served entries as a main title and subtitle, and a tapped row opens a paged detail screen at
 * that entry. A board reached from the splash leads back to an exit screen. The helpers pump the
 * main looper while real time passes, and they play through any ad screen started on the way so
 * the flow can go on.
 */
package com.selbelor.blog_story_board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selbelor.blog_view.BlogViewActivity;
import com.selbelor.shrigurugranthsahibji.BlackAdActivity;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.SplashMainActivity;
import com.selbelor.shrigurugranthsahibji.Start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StoryBoardActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /**
     * Runs the main looper until the condition holds; an ad screen that opens on the way is shown
     * and closed as the user would.
     */
    public static boolean until(BooleanSupplier condition) throws Exception {
        // Gives up after 15 s of wall-clock time, pumping the looper every 50 ms. It returns false
        // rather than throwing, so callers assert on the result.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Only an ad screen is taken off the queue here; any other started intent stays queued
            // for started() to take.
            if (next != null && next.getComponent().getClassName().equals(BlackAdActivity.class.getName())) {
                Robolectric.buildActivity(BlackAdActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next screen the app starts (past any ad screen).
     */
    public static Intent started() throws Exception {
        // The next screen may start only after a delay or after an ad screen, hence the wait.
        assertTrue("no screen was started", until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The screen the splash opens for a notification that carries the given extra.
     */
    public static Intent fromSplash(String extra) throws Exception {
        Start.installProviders();
        // A launcher intent carrying the given extra, such as "blog" or "audio" in these tests.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra(extra, "1");
        Robolectric.buildActivity(SplashMainActivity.class, launcher).setup();
        return started();
    }

    /**
     * The list of a tab, once it holds its entries.
     */
    public static RecyclerView list(AppCompatActivity activity, int tab) throws Exception {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Selecting the tab makes the pager create its page if it has not done so yet.
        pager.setCurrentItem(tab);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<index>, so the page is
        // found by that tag.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
        RecyclerView list = page.getView().findViewById(R.id.list);
        // Returns only once the adapter holds entries, and fails the test when the wait times out.
        assertTrue(until(() -> list.getAdapter().getItemCount() > 0));
        return list;
    }

    /**
     * A row of the list as its adapter binds it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a detached holder and binds it, so rows that are off screen can be read without
        // layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Each row is read as main title, colon, space, subtitle, the same form the served
            // titles have.
            titles.add(((TextView) row.findViewById(R.id.main_title)).getText() + ": " + ((TextView) row.findViewById(R.id.blog_title_id)).getText());
        }
        return titles;
    }

    static String page(AppCompatActivity activity, int index) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        // The detail page's content is read from the WebView's last loadDataWithBaseURL call.
        return shadowOf((WebView) page.getView().findViewById(R.id.imageDetailedTextId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void ebookButtonListsTheTabsAndOpensTheTappedEntry() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.bnav_ebook).performClick();
        StoryBoardActivity board = Robolectric.buildActivity(StoryBoardActivity.class, started()).setup().get();

        // Tab 0 lists two entries and tab 4 lists one.
        assertEquals(Arrays.asList("Gurudwara Sample Sahib: A made-up history", "Sample Sakhi: The made-up traveller"), titles(list(board, 0)));
        assertEquals(Arrays.asList("Spiritual Sample: A quiet morning"), titles(list(board, 4)));
        // The screen title follows the selected tab: "Spiritual" after tab 4, then "Sakhis" after
        // tab 2.
        assertEquals("Spiritual", board.getTitle());
        RecyclerView sakhis = list(board, 2);
        assertEquals("Sakhis", board.getTitle());
        assertEquals(Arrays.asList("Sample Sakhi: The made-up traveller", "Sample Sakhi: The second sample story"), titles(sakhis));

        // The row's clickable view has an id equal to its position, here 1.
        row(sakhis, 1).findViewById(1).performClick();
        BlogViewActivity view = Robolectric.buildActivity(BlogViewActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sakhis Blog", view.getTitle());
        ViewPager pages = view.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        // The detail pager holds every entry of the tab and opens at the tapped index.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(page(view, 1).contains("Another sample sakhi, older, so it is not among the new entries. ਵਾਹਿਗੁਰੂ"));
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(view, 0).contains("A sample sakhi written for this stand-in server"));

        // Up finishes the detail screen, and the board's floating button finishes the board.
        shadowOf(view).clickMenuItem(android.R.id.home);
        assertTrue(view.isFinishing());
        board.findViewById(R.id.fab).performClick();
        assertTrue(until(board::isFinishing));
    }

    @Test
    public void aRecreatedBoardLoadsItsTabsAgain() throws Exception {
        ActivityController<StoryBoardActivity> board = Robolectric.buildActivity(StoryBoardActivity.class).setup();
        // Loads tab 1 once before recreating.
        list(board.get(), 1);
        board.recreate();
        assertEquals(Arrays.asList("Gurudwara Sample Sahib: A made-up history"), titles(list(board.get(), 1)));
    }

    @Test
    public void blogExtraOpensTheBoardWhoseBackLeadsToTheExitScreenOnce() throws Exception {
        StoryBoardActivity board = Robolectric.buildActivity(StoryBoardActivity.class, fromSplash("blog")).setup().get();
        assertEquals(Arrays.asList("Gurudwara Sample Sahib: A made-up history"), titles(list(board, 1)));

        // Back on a board opened from the splash starts the exit screen and finishes the board,
        // and the splash flag is then false.
        board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("com.selbelor.shrigurugranthsahibji.ExitActvityDialog", started().getComponent().getClassName());
        assertTrue(board.isFinishing());
        assertFalse(SplashMainActivity.mIsMainActivityNotCalled);
    }
}
