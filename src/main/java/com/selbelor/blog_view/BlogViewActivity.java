package com.selbelor.blog_view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.selbelor.blog_view.ui.main.SectionsPagerAdapter;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;

/**
 * Pages through the blog entries handed to SectionsPagerAdapter.setArray, one full text per page.
 * The opener sets the static fields before starting it.
 */
public class BlogViewActivity extends AppCompatActivity
{
    /**
     * The title of the tab the entries came from.
     */
    public static String mTitle = "";
    /**
     * The entry shown first.
     */
    public static int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // mTitle is read only here, so changing it later does not retitle a screen that is already
        // open.
        setTitle(mTitle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        // Set after the adapter is attached, because the pager has no pages before that.
        // mCurrentIndex should be a position in the list given to setArray.
        viewPager.setCurrentItem(mCurrentIndex);

        MyApplication.loadBanner(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up closes this screen and returns to whatever opened it, rather than navigating to a
            // declared parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
