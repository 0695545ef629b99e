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

@RunWith(RobolectricTestRunner.class)
public class FragmentStoryBoardTest {

    static Blog blog(String text) {
        Blog blog = new Blog();
        blog.title = "Sample: entry";
        blog.rdate = "2026-01-01";
        blog.fulltext = Base64.getEncoder().encodeToString(text.getBytes());
        return blog;
    }

    /**
     * A Misc tab's list after the given served entries are parsed.
     */
    static View parsed(List<Blog> blogs) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentStoryBoard fragment = new FragmentStoryBoard();
        fragment.mBlogName = SectionsPagerAdapter.EBlogName.ETab5;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.parseJson(blogs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progress_bar_rlayouts).getVisibility());
        return fragment.getView();
    }

    @Test
    public void entriesOfFiftyCharactersOrFewerAreLeftOutAndAnEmptyTabSaysNoData() throws Exception {
        Start.installProviders();
        String fifty = "<p>" + "x".repeat(43) + "</p>";
        View view = parsed(Arrays.asList(blog(fifty), blog(fifty.replace("<p>", "<p>y"))));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.textNoData).getVisibility());

        view = parsed(Arrays.asList(blog(fifty)));
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.textNoData).getVisibility());
    }
}
