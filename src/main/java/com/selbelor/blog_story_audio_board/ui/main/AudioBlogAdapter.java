/*
 * Shows BlogDetailsItem entries as card rows in a RecyclerView. Each row has a split title, a date
 * with a badge for items dated today, and a play, pause or loading icon. The owning fragment sets
 * each item's mIsPlayed and mIndexToShowProgressBar, plus mLastSelected and mIsSameButtonPause,
 * through the setPlayPause methods and then calls notifyDataSetChanged. onBindViewHolder reads
 * those values to choose the icon. Card taps go to the IAudioItemClickListner with the row
 * position and whether that row was playing. Drawables, animation and colours come from the static
 * AudioHomeActivity.mMainActivity, so that activity must exist while rows bind.
 */
package com.selbelor.blog_story_audio_board.ui.main;

import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelor.blog_story_audio_board.AudioHomeActivity;
import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.databinding.FragmentBlogListAudioItemsBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AudioBlogAdapter extends RecyclerView.Adapter<AudioBlogAdapter.ViewHolder> {

    /**
     * AddItems stores the caller's list itself, and the setPlayPause methods change its items'
     * flags in place; while it is null, getItemCount reports zero.
     */
    public List<BlogDetailsItem> mValues = null;
    /**
     * Position last passed to a setPlayPause method, or -1; setPlayAllPlay sets it to 0, and
     * binding the re-tapped row sets it back to -1.
     */
    int mLastSelected = -1;
    /**
     * Set when the same index is selected twice in a row; nothing in this class sets it back to
     * false.
     */
    boolean mIsSameButtonPause = false;
    SectionsPagerAdapter.EBlogName mBlogName;
    IAudioItemClickListner mCallback;

    /**
     * Starts with no items; the fragment supplies them later through AddItems.
     */
    public AudioBlogAdapter (IAudioItemClickListner callback)
    {
        mValues = null;
        mCallback = callback;
    }
    public AudioBlogAdapter(List<BlogDetailsItem> items) {
        mValues = items;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged for rows
     * to redraw.
     */
    public void AddItems(List<BlogDetailsItem> items,SectionsPagerAdapter.EBlogName blogName)
    {
        mBlogName = blogName;
        mValues = items;
    }

    /**
     * Leaves at most one row marked playing: every mIsPlayed is cleared, then row index gets 1 if
     * isPlaying. Example: row 1 playing, then setPlayPauseArray(1, false) sets mIsSameButtonPause,
     * and row 1 is next drawn as play with a fade. index must lie within mValues.
     */
    public void setPlayPauseArray(int index, boolean isPlaying)
    {
        if(mLastSelected == index)
        {
            mIsSameButtonPause = true;
        }
        else
        {
            mLastSelected = index;
        }
        for(int i = 0; i < mValues.size();i++)
        {
            mValues.get(i).mIsPlayed = 0;

        }

        mValues.get(index).mIsPlayed = isPlaying ? 1:0;
    }

    /**
     * Same as setPlayPauseArray, but it also sets every row's mIndexToShowProgressBar to -1, which
     * hides all spinners.
     */
    public void setPlayPauseArrayAndResetPbar(int index, boolean isPlaying)
    {
        if(mLastSelected == index)
        {
            mIsSameButtonPause = true;
        }
        else
        {
            mLastSelected = index;
        }
        for(int i = 0; i < mValues.size();i++)
        {
            mValues.get(i).mIsPlayed = 0;
            mValues.get(i).mIndexToShowProgressBar = -1;
        }

        mValues.get(index).mIsPlayed = isPlaying ? 1:0;
    }

    /**
     * Returns every row to the play icon without touching mIsSameButtonPause.
     */
    public void setPlayAllPlay()
    {
        mLastSelected = 0;
        for(int i = 0; i < mValues.size();i++)
        {
            mValues.get(i).mIsPlayed = 0;

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(FragmentBlogListAudioItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(position >= mValues.size())
        {
            return;
        }
        if (mValues != null)
        {
            String mTitleString = mValues.get(position).mTitle;
            // The text after the first colon is shown as the subtitle only on API 24 and later;
            // older devices show only the main title. A title without a colon is all subtitle.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                if(mTitleString.contains(":")) {
                    mTitleString.split(":");
                    // Example: "Sakhi: The story" gives main title "Sakhi" and subtitle "The
                    // story"; the limit of 2 below keeps any later colons in the subtitle.
                    String mainTitle = mTitleString.split(":")[0].trim();
                    holder.mMain_title.setText(mainTitle);
                    holder.mBlogTitle.setText(Html.fromHtml("<p>" + mTitleString.split(":", 2)[1] + "</p>", Html.FROM_HTML_MODE_COMPACT));
                    holder.mBlogTitle.setText(mTitleString.split(":", 2)[1].trim());
                } else {
                    holder.mMain_title.setText("");
                    holder.mBlogTitle.setText(mTitleString);
                }
            }
            else{ holder.mBlogTitle.setText("");
                // The whole title is set first, then cut to the text before the first colon if
                // there is one.
                holder.mMain_title.setText(mTitleString);
                if(mTitleString.contains(":")) {
                mTitleString.split(":");
                String mainTitle = mTitleString.split(":")[0].trim();
                holder.mMain_title.setText(mainTitle);
            }}

            // Holders are reused, so the spinner tint is applied again on every bind.
            changeProgresBarColor(holder.mProgressBar);

            // Any value other than -1 marks a loading row. Icon priority is loading background,
            // then pause if playing, then play with a fade for the re-tapped row, else plain play.
            if(mValues.get(position).mIndexToShowProgressBar == -1)
            {

                holder.mProgressBar.setVisibility(View.GONE);

            }

            if(mValues.get(position).mIndexToShowProgressBar != -1)
            {
                holder.mImageView.setBackground(AudioHomeActivity.mMainActivity.getDrawable(R.mipmap.iconbg));

                holder.mProgressBar.setVisibility(View.VISIBLE);
            }
            else if(mValues.get(position).mIsPlayed == 1)
            {
                holder.mImageView.setBackground(AudioHomeActivity.mMainActivity.getDrawable(R.mipmap.pause));

                Animation myFadeInAnimation = AnimationUtils.loadAnimation(AudioHomeActivity.mMainActivity.getApplicationContext(), R.anim.fade_in);
                holder.mImageView.startAnimation(myFadeInAnimation);

            }
            else if(mLastSelected == position && mIsSameButtonPause){

                // Clearing mLastSelected limits the fade to the first bind after the repeat tap;
                // later binds fall through to the plain play icon.
                mLastSelected = -1;
                holder.mImageView.setBackground(AudioHomeActivity.mMainActivity.getDrawable(R.mipmap.play));

                Animation myFadeInAnimation = AnimationUtils.loadAnimation(AudioHomeActivity.mMainActivity.getApplicationContext(), R.anim.fade_in);
                holder.mImageView.startAnimation(myFadeInAnimation);
            }
            else{

                holder.mImageView.setBackground(AudioHomeActivity.mMainActivity.getDrawable(R.mipmap.play));
            }

            holder.mBlogDate.setText("By blogsite.example on "+mValues.get(position).mDate);
            String startDate = mValues.get(position).mDate; //set start date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // The date must be in yyyy-MM-dd form; if it cannot be parsed, the new badge is hidden.
            try {
                Date date = sdf.parse(startDate);

                Calendar c = Calendar.getInstance();
                c.setTime(date);

                Calendar today = Calendar.getInstance();
                Date todayDate = Calendar.getInstance().getTime();
                today.setTime(todayDate);

                // Day, month and year are compared in the device's default time zone, so an item
                // dated today gets the badge whatever the time.
                if (c.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) && c.get(Calendar.MONTH) == today.get(Calendar.MONTH) && c.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    holder.mblogImgNewId.setVisibility(View.VISIBLE);
                    // today current date
                } else {
                    holder.mblogImgNewId.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.mblogImgNewId.setVisibility(View.GONE);
            }
            // The card's view id becomes the row position, so rebinding a reused holder overwrites
            // it.
            holder.mCardView.setId(position);
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live position is read at tap time rather than captured at bind time, so
                    // the index stays right after rows move; NO_POSITION means the row is no
                    // longer bound.
                    if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // wasPlaying is read from the item's current mIsPlayed when the tap happens.
                    mCallback.itemClicked(holder.getBindingAdapterPosition(), mValues.get(holder.getBindingAdapterPosition()).mIsPlayed == 1);
                }
            });

        }
    }

    void changeProgresBarColor(ProgressBar pbar)
    {
        // SRC_IN replaces the spinner's colour with white and keeps its alpha.
        pbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(AudioHomeActivity.mMainActivity, R.color.white), PorterDuff.Mode.SRC_IN );

    }
    @Override
    public int getItemCount() {
        if(mValues == null)
        {
            return 0;
        }
        return mValues.size();
    }

    /**
     * Caches the row's views from the binding once per holder, so binding avoids view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mBlogTitle = null;
        public TextView mBlogDate = null;
        public TextView mMain_title = null;
        public ImageView mImageView = null;
        public ImageView mblogImgNewId = null;
        public CardView mCardView = null;
        public ProgressBar mProgressBar = null;
        public BlogDetailsItem mItem;

        public ViewHolder(FragmentBlogListAudioItemsBinding binding) {
            super(binding.getRoot());
            mBlogTitle = binding.blogTitleId;
            mBlogDate = binding.blogDate;
            mImageView = binding.blogImgId;
            mCardView = binding.cardViewID;
            mMain_title = binding.mainTitle;
            mblogImgNewId = binding.blogImgNewId;
            mProgressBar = binding.progressBarAudio;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
