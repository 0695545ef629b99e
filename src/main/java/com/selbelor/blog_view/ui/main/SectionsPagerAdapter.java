package com.selbelor.blog_view.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one BlogViewFragment per blog entry of the list given to setArray.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Static because the list is handed over before BlogViewActivity starts.
     */
    private static List<BlogDetailsItem> mArray = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public static void setArray(List<BlogDetailsItem> array)
    {
        // The list itself is kept, not copied. A later setArray changes what new pages read.
        mArray = array;
    }

    static BlogDetailsItem getBlog(int position)
    {
        // A position outside the list throws IndexOutOfBoundsException.
        return mArray.get(position);
    }

    @Override
    public Fragment getItem(int position)
    {
        return BlogViewFragment.newInstance(position);
    }

    @Override
    public int getCount()
    {
        // An empty list gives a pager with no pages.
        return mArray.size();
    }
}
