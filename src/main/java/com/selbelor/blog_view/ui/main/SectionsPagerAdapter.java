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

    /**
     * Keeps a copy, so later changes to the caller's list do not shift the pages.
     */
    public static void setArray(List<BlogDetailsItem> array)
    {
        mArray = new ArrayList<>(array);
    }

    /**
     * Null when position is not in the list, as for a page restored after the list was lost.
     */
    static BlogDetailsItem getBlog(int position)
    {
        if (position < mArray.size())
        {
            return mArray.get(position);
        }
        return null;
    }

    @Override
    public Fragment getItem(int position)
    {
        return BlogViewFragment.newInstance(position);
    }

    @Override
    public int getCount()
    {
        return mArray.size();
    }
}
