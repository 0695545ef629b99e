/*
 * Binds blog items into card rows. Each title is split into a main title and a subtitle, the date
 * line is printed, a "new" badge shows for posts dated today, and Picasso loads the post image
 * with a placeholder chosen by tab. The list and tab arrive through AddItems, and the owning
 * fragment notifies the change. A card click hands the whole list to the detail pager, records the
 * clicked position, and starts BlogViewActivity through StoryBoardActivity.mMainActivity.
 */
package com.selbelor.blog_story_board.ui.main;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.selbelor.blog_story_board.StoryBoardActivity;
import com.selbelor.blog_view.BlogViewActivity;
import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.databinding.FragmentBlogListBinding;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BlogStoryBoardAdapter extends RecyclerView.Adapter<BlogStoryBoardAdapter.ViewHolder>
{
    /**
     * Null until set. The list is kept by reference, so items the fragment appends show once it
     * notifies; getItemCount reports 0 while it is null.
     */
    private List<BlogDetailsItem> mValues = null;

    /**
     * Chooses the placeholder image in onBindViewHolder; among the members shown, only AddItems
     * sets it.
     */
    SectionsPagerAdapter.EBlogName mBlogName;

    public BlogStoryBoardAdapter()
    {
        super();
        mValues = null;
    }
    public BlogStoryBoardAdapter(List<BlogDetailsItem> mArray)
    {
        this.mValues = mArray;
    }

    /**
     * Replaces the list and tab without notifying; the caller must call notifyDataSetChanged
     * before bound rows change.
     */
    public void AddItems(List<BlogDetailsItem> mArray, SectionsPagerAdapter.EBlogName blogName)
    {
        this.mBlogName = blogName;
        this.mValues = mArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(FragmentBlogListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {

        if (position >= mValues.size())
        {
            return;
        }

        if (null == mValues)
        {
            return;
        }

        String blogText = mValues.get(position).mTitle;

        // A title like "Name: Subtitle" splits at its first colon into a main title "Name" and a
        // subtitle "Subtitle"; one without a colon has no main title.
        if (Build.VERSION.SDK_INT >= 24 && blogText.contains(":"))
        {
            String title = blogText.split(":")[0].trim();
            holder.mMain_title.setText(title);

            holder.mBlogTitle.setText(Html.fromHtml("<p>" + blogText.split(":", 2)[1] + "</p>", Html.FROM_HTML_MODE_COMPACT));
            // The limit of 2 keeps any later colons in the subtitle: "A: B: C" gives main title
            // "A" and subtitle "B: C". This plain-text value is what the row shows.
            holder.mBlogTitle.setText(blogText.split(":", 2)[1].trim());
        }
        else
        {
            // Cleared first because rows are recycled, so a title without a colon never keeps an
            // earlier row's main title; on this path the subtitle line shows the full title.
            holder.mMain_title.setText("");
            if (blogText.contains(":"))
            {
                blogText.split(":");
                String title = blogText.split(":")[0].trim();
                holder.mMain_title.setText(title);
            }

            holder.mBlogTitle.setText(blogText);
        }
        // The date line shows mDate as received; the badge check below expects it in the
        // yyyy-MM-dd form.
        holder.mBlogDate.setText("By blog.example on " + mValues.get(position).mDate);


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date fileDate = format.parse(mValues.get(position).mDate);
            Calendar blogCal;
            blogCal = Calendar.getInstance();
            blogCal.setTime(fileDate);
            Date currentDate = Calendar.getInstance().getTime();
            Calendar currentCal;
            currentCal = Calendar.getInstance();
            currentCal.setTime(currentDate);

            // Day, month and year are compared in the default time zone, so a post dated today
            // shows the badge whatever the hour and one dated yesterday does not; an unparsable or
            // null date lands in the catch and hides the badge.
            if (blogCal.get(Calendar.DAY_OF_MONTH) == currentCal.get(Calendar.DAY_OF_MONTH) &&
                    blogCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH) &&
                    blogCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR))
            {
                holder.mblogImgNewId.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.mblogImgNewId.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            holder.mblogImgNewId.setVisibility(View.GONE);
        }

        int errorFile = 0;

        // Tabs 1 and 2 share one placeholder image; each other tab has its own.
        if (mBlogName == SectionsPagerAdapter.EBlogName.ETab1)
        {
            errorFile = R.mipmap.gurudwara;
        }
        else if (mBlogName == SectionsPagerAdapter.EBlogName.ETab2)
        {
            errorFile = R.mipmap.gurudwara;
        }
        else if (mBlogName == SectionsPagerAdapter.EBlogName.ETab3)
        {
            errorFile = R.mipmap.sakhis;
        }
        else if (mBlogName == SectionsPagerAdapter.EBlogName.ETab4)
        {
            errorFile = R.mipmap.gurubani;
        }
        else if (mBlogName == SectionsPagerAdapter.EBlogName.ETab5)
        {
            errorFile = R.mipmap.spiritual;
        }
        // The chosen image shows only while the load runs; no separate error image is set.
        Picasso.get().load(mValues.get(position).mImageUrl)
                .placeholder(errorFile)
                .into(holder.mImageView);

        // The card's view id carries the position for the click handler; it is reset on every
        // bind, so a recycled card reports its current position.
        holder.mCardView.setId(position);

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The whole list, not just the clicked post, goes to the detail pager, and the
                // recorded position picks the starting page.
                com.selbelor.blog_view.ui.main.SectionsPagerAdapter.setArray(mValues);
                BlogViewActivity.mCurrentIndex = view.getId();

                StoryBoardActivity.mMainActivity.startActivity(new Intent(StoryBoardActivity.mMainActivity, BlogViewActivity.class));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Zero rows while no list is set, so no bind runs before AddItems.
        if (mValues == null)
        {
            return 0;
        }
        return mValues.size();
    }

    /**
     * Caches the row views from the binding so each bind reads them from fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public BlogDetailsItem mItem;
        public TextView mBlogTitle, mBlogDate, mMain_title;
        public ImageView mImageView, mblogImgNewId;
        public CardView mCardView;
        public BarVisualizer mVisualizer;

        public ViewHolder(FragmentBlogListBinding binding)
        {
            super(binding.getRoot());
            mBlogTitle = null;
            mBlogDate = null;
            mImageView = null;
            mCardView = null;
            mVisualizer = null;
            mMain_title = null;
            mblogImgNewId = null;

            mBlogTitle = binding.blogTitleId;
            mBlogDate = binding.blogDate;
            mImageView = binding.blogImgId;
            mCardView = binding.cardViewID;
            mMain_title = binding.mainTitle;
            mblogImgNewId = binding.blogImgNewId;
        }

        @Override
        public String toString()
        {
            return super.toString();
        }
    }
}
