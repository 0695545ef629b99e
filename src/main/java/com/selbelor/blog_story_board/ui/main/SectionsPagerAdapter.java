/*
 * Supplies the five blog tabs to the ViewPager: each position maps in order to an EBlogName value,
 * a FragmentStoryBoard for that tab, and a title from TAB_TITLES. The count, the titles and the
 * enum must stay at five entries; position 4, for instance, maps to ETab5 and "Misc".
 */
package com.selbelor.blog_story_board.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SectionsPagerAdapter extends FragmentPagerAdapter
{
    private static final String[] TAB_TITLES = new String[]{"New", "Gurudwaras", "Sakhis", "Gurubani", "Misc"};
    private final Context mContext;

    public enum EBlogName
    {
        ETab1, ETab2, ETab3, ETab4, ETab5
    }

    public SectionsPagerAdapter(Context context, FragmentManager fm)
    {
        super(fm);
        mContext = context;

    }

    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the
        // position, so each tab's request starts once for each fragment created.
        return FragmentStoryBoard.newInstance(EBlogName.values()[position]);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return 5;
    }
}
