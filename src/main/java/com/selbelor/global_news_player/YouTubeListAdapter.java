/*
 * Displays the video list in a RecyclerView. getArray builds the list for a tab from the shared
 * YouTubeListItem.mAllVideos, filtering by a category or language substring and dropping repeated
 * ids; for any other tab it takes every video, sorted by view count. reloadList fills the static
 * mYouTubeListItems with copies of that result for the tab held in
 * YouTubeMainActivity.mVideosCategory and refreshes the view. Row clicks are turned into positions
 * and passed to the click listener; each row shows the title and a thumbnail fetched by video id.
 */
package com.selbelor.global_news_player;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.YouTubeMainActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YouTubeListAdapter extends RecyclerView.Adapter<YouTubeListAdapter.ViewHolder>
{
    /**
     * Used to map a clicked row to its position and to animate, scroll and refresh on reload.
     */
    public  RecyclerView mRecyclerView ;
    /**
     * Static, so every adapter instance shares this list; each constructor replaces it with the
     * caller's list, which reloadList then clears and refills.
     */
    public  static List<YouTubeListItem>  mYouTubeListItems;
    public IYouTubeListItemClickListner mItemClickListner=null;


    public YouTubeListAdapter(List<YouTubeListItem> youTubeItems, RecyclerView recyclerView,IYouTubeListItemClickListner itemClickListner)
    {
        mYouTubeListItems =  youTubeItems ;
        mRecyclerView = recyclerView;
        mItemClickListner = itemClickListner ;
    }
    /**
     * Returns a new list built from mAllVideos for the given tab, empty when mAllVideos is empty.
     * Matching uses String.contains, so category and language tests are case-sensitive substring
     * checks.
     */
    ArrayList<YouTubeListItem>  getArray(YouTubeMainActivity.ETabType type)
    {
        ArrayList<YouTubeListItem> temp = new ArrayList<YouTubeListItem>() ;
        // Hindi videos outside Gurubani: the category must not contain Gurubani and the language
        // must contain HINDI.
        if(type== YouTubeMainActivity.ETabType.ESakhis)
        {
            for (int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i )
            {
                if(!YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Gurubani")  && YouTubeListItem.mAllVideos.get(i).mLanguage.contains("HINDI")) {
                    boolean isFound = false;
                    for (int j = 0; j < temp.size(); j++) {
                        // An item is skipped when an already kept id contains its id; because this
                        // is a substring test, an id that is part of a longer kept id also counts
                        // as a repeat.
                        if (temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true;
                    }
                    if(!isFound)
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                }
            }
        }
        else if (type== YouTubeMainActivity.ETabType.EPunjabi)
        {
            for (int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i )
            {
                // Any category qualifies as long as the language contains PUNJABI.
                if( YouTubeListItem.mAllVideos.get(i).mLanguage.contains("PUNJABI")) {
                    boolean isFound = false;
                    for (int j = 0; j < temp.size(); j++) {
                        if (temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true;
                    }
                    if(!isFound)
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                }
            }
        }
        else if (type== YouTubeMainActivity.ETabType.EGuruNanak)
        {
            for (int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i )
            {
                // Each Guru branch keeps videos whose category contains the name exactly as
                // spelled in its test, so a category spelled or capitalised differently is left
                // out of that tab.
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Nanak dev ji")) {
                    boolean isFound = false;
                    for (int j = 0; j < temp.size(); j++) {
                        if (temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true;
                    }
                    if(!isFound)
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                }
            }
        }

        else if (type== YouTubeMainActivity.ETabType.EGuruAngad)
        {
            for (int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i )
            {
                // Unlike the other branches, this one has no repeated-id check, so a video listed
                // twice appears twice, and each matching title is logged.
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Angad ji")) {
                    temp.add(YouTubeListItem.mAllVideos.get(i));
                    Log.w("anjna sakhi ",YouTubeListItem.mAllVideos.get(i).getVideoTitle());

                }
            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGuruAmardas)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Amardas ji"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGuruRamdas)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Ramdas ji"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGuruArjanJi)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Arjan ji"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }else if(type==YouTubeMainActivity.ETabType.EGuruhargobind)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Hargobind"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }

        else if (type==YouTubeMainActivity.ETabType.EGuruHarai)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Har rai"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGuruharkrishan)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Harkishan"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }

        else if(type==YouTubeMainActivity.ETabType.EGuruTeghBahadur)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Tej Bahadur"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGurugobindji)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Guru Gobind Singh"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EBabaShriChand)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                // Matched as a lower-case key; a category stored with other capitalisation does
                // not appear in this tab.
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("baba_shri_chand"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGurudwara)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("gurudwarahistory"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else if(type==YouTubeMainActivity.ETabType.EGurubani)
        {
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                // Gurubani videos in any language; these are exactly the categories the Sakhis
                // branch leaves out.
                if( YouTubeListItem.mAllVideos.get(i).getmVideoCategory().contains("Gurubani"))
                {
                    boolean isFound = false;
                    for(int j=0 ; j < temp.size(); j++)
                    {
                        if(temp.get(j).getVideoId().contains(YouTubeListItem.mAllVideos.get(i).getVideoId()))
                            isFound = true ;
                    }
                    if(!isFound)
                    {
                        temp.add(YouTubeListItem.mAllVideos.get(i));
                    }
                }

            }
        }
        else
        {
            // Fallback for every other tab, including EAll and EPopular: all videos, with repeated
            // ids kept.
            for(int i=0 ; i< YouTubeListItem.mAllVideos.size() ; ++i)
            {
                temp.add(YouTubeListItem.mAllVideos.get(i));
            }
            //sort view cout
            for (int i = 0; i < temp.size(); i++)
            {
                for (int j = 0 + i; j < temp.size(); j++)
                {
                    if (temp.get(i).getViewCount() <temp.get(j).getViewCount() )
                    {
                        YouTubeListItem change= temp.get(i);
                        temp.set(i, temp.get(j));
                        temp.set(j, change);
                    }
                }
            }
        }
        return temp;
    }

    /**
     * Rebuilds the shown list for the tab in YouTubeMainActivity.mVideosCategory and redraws it
     * from the top.
     */
    public  void reloadList()
    {


        ArrayList<YouTubeListItem> temp = new ArrayList<YouTubeListItem>() ;
        // Clears the list passed to the constructor in place, so the caller's list changes too.
        mYouTubeListItems.clear();
        temp = getArray(YouTubeMainActivity.mVideosCategory);

        for(int i=0 ; i<temp.size(); ++i)
        {
            YouTubeListItem item = temp.get(i);
            // Stores new YouTubeListItem copies rather than the shared objects from mAllVideos.
            mYouTubeListItems.add(new YouTubeListItem(item.getVideoId(), item.getVideoTitle(), item.getViewCount(), item.getmVideoCategory(), item.getVideoReleaseDate(), item.mLanguage));
        }
        // Requires the RecyclerView to have a layout manager and an adapter set; the animation
        // runs on the next layout, which notifyDataSetChanged triggers.
        mRecyclerView.scheduleLayoutAnimation();
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView mImageView = null;
        public TextView mTitle = null;
        /**
         * Looks up the title text and thumbnail views once per row, so binding does not search the
         * layout again.
         */
        public ViewHolder(View view)
        {
            super(view);
            mTitle=(TextView)view.findViewById(R.id.video_title);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Not attached here; RecyclerView adds the row to the parent itself.
        boolean shouldAttachToParentImmediately = false;

        View contactView = inflater.inflate(R.layout.youtube_adapter_item, parent,
                shouldAttachToParentImmediately);
        ViewHolder viewHolder = new ViewHolder(contactView);
        contactView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The clicked row is mapped to its position in mYouTubeListItems at click time;
                // this can be RecyclerView.NO_POSITION (-1) when the row is no longer laid out.
                int clickedPosition = mRecyclerView.getChildLayoutPosition(v);
                // The listener given to the constructor must be non-null by the time a row is
                // clicked.
                mItemClickListner.itemClicked(clickedPosition);
            }
        });

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i)
    {
        // Get the data model based on position
        YouTubeListItem viewHolderContent = mYouTubeListItems.get(i);
        // Reset before each load so a recycled row does not keep the previous video's image;
        // Picasso then shows the placeholder until the thumbnail arrives.
        holder.mImageView.setImageResource(R.mipmap.ic_launcher);
        holder.mTitle.setText(viewHolderContent.getVideoTitle());



        // The thumbnail address is built from the video id alone.
        Picasso.get().load("https://img.youtube.com/vi/"+viewHolderContent.getVideoId() + "/maxresdefault.jpg").placeholder(R.drawable.thumbnail1).into(holder.mImageView);

    }

    @Override
    public int getItemCount()
    {
        // Counts the shared static list, which reflects the latest reloadList or constructor call
        // across all instances.
        return mYouTubeListItems.size();
    }
}
