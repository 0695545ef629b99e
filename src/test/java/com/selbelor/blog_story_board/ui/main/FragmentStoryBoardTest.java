/*
 * Checks how the story board fragment parses served blogs. Entries are filtered by length, and an
 * empty tab shows its no-data text. Titles split into a main title and a subtitle, also in a
 * reused row. A list that arrives before the fragment has a view is shown once the view exists.
 * Blogs are built here with Base64 fulltext and passed to parseJson after the fragment is attached
 * to a bare host screen.
 */
package com.selbelor.blog_story_board.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.Start;
import com.selbelor.webservice.model.Blog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentStoryBoardTest {

    static Blog blog(String text) {
        Blog blog = new Blog();
        blog.title = "Sample: entry";
        blog.rdate = "2026-01-01";
        // fulltext is stored Base64 encoded, in the form parseJson decodes.
        blog.fulltext = Base64.getEncoder().encodeToString(text.getBytes());
        return blog;
    }

    /**
     * A Misc tab's list after the given served entries are parsed.
     */
    static View parsed(List<Blog> blogs) throws Exception {
        FragmentStoryBoard fragment = new FragmentStoryBoard();
        // ETab5 is the Misc tab.
        fragment.mBlogName = SectionsPagerAdapter.EBlogName.ETab5;
        // Attached first, so that parseJson has a view to fill.
        host(fragment);
        fragment.parseJson(blogs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progress_bar_rlayouts).getVisibility());
        return fragment.getView();
    }

    static void host(FragmentStoryBoard fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void entriesOfFiftyCharactersOrFewerAreLeftOutAndAnEmptyTabSaysNoData() throws Exception {
        Start.installProviders();
        // "<p>" plus 43 x plus "</p>" is 3 + 43 + 4 = 50 characters, the longest text still left
        // out. Adding y makes 51 characters, which is kept.
        String fifty = "<p>" + "x".repeat(43) + "</p>";
        View view = parsed(Arrays.asList(blog(fifty), blog(fifty.replace("<p>", "<p>y"))));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.textNoData).getVisibility());

        // With only the short entry nothing is kept, so the no-data text shows.
        view = parsed(Arrays.asList(blog(fifty)));
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.textNoData).getVisibility());
    }

    @Test
    public void aTitleWithoutASubtitleShowsAloneAlsoInARecycledRow() throws Exception {
        Start.installProviders();
        String text = "<p>" + "x".repeat(60) + "</p>";
        Blog plain = blog(text), colonLast = blog(text);
        plain.title = "A title without a subtitle";
        colonLast.title = "Sample:";
        RecyclerView list = parsed(Arrays.asList(blog(text), plain, colonLast)).findViewById(R.id.list);
        BlogStoryBoardAdapter adapter = (BlogStoryBoardAdapter) list.getAdapter();
        // One holder is bound to each row in turn, so every bind must overwrite what the previous
        // bind left.
        BlogStoryBoardAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        // A title without a colon goes to the subtitle with an empty main title, and a trailing
        // colon leaves the subtitle empty.
        String[] shown = {"Sample: entry", ": A title without a subtitle", "Sample: "};
        for (int i = 0; i < shown.length; i++) {
            adapter.onBindViewHolder(row, i);
            assertEquals(shown[i], row.mMain_title.getText() + ": " + row.mBlogTitle.getText());
        }
    }

    @Test
    public void aTabWhoseAnswerCameBeforeItsViewShowsTheListOnceTheViewIsMade() throws Exception {
        AppServer.start();
        Start.installProviders();
        FragmentStoryBoard misc = FragmentStoryBoard.newInstance(SectionsPagerAdapter.EBlogName.ETab5);
        // Waits until the answer has been parsed into mArray, before any view exists.
        Start.until(() -> !misc.mArray.isEmpty());
        host(misc);
        View view = misc.getView();
        // The single served Misc entry must then show, with both the progress and no-data views
        // hidden.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar_rlayouts).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.textNoData).getVisibility());
    }
}
