package com.selbelor.blog_story_audio_board.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The tab order must match EBlogName, since a position indexes both.
     */
    private static final String[] TAB_TITLES = new String[]{"New", "Gurudwaras", "Sakhis", "Gurubani", "Misc"};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }
    public enum EBlogName {
        ETab1, ETab2, ETab3, ETab4, ETab5
    }
    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // A position at or beyond the number of enum values throws; getCount keeps it within the
        // five tabs.
        return AudioBlogListFragment.newInstance(EBlogName.values()[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
