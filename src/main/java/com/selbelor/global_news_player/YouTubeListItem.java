/*
 * Holds one video's id, title, view count, category, release date and language. It also holds
 * shared static state: mAllVideos, the catalogue list the parser fills through addItem and the
 * adapter filters, and the two featured values the parser sets and getFeaturedVideo returns.
 */
package com.selbelor.global_news_player;

import com.selbelor.shrigurugranthsahibji.YouTubeMainActivity;

import java.util.ArrayList;

public class YouTubeListItem
{
        private String mVideoTitle ;
        private String mVideoId;
        private int mVideoViewCount = 0;
        private String mVideoReleaseDate = null;
        private String mVideoCategory = null;
        /**
         * Public and read directly by the adapter's language filters, which test it with contains.
         */
        public String mLanguage  ;
    /**
     * Both featured values are "" until a parsed catalogue object sets them.
     */
    public static String mFeaturedGurubani = "" ; 
    public static String mFeaturedSakhi = "";

        /**
         * Category, release date and language stay null and the view count 0 here.
         */
        public YouTubeListItem()
        {
            mVideoId="";
            mVideoTitle="";
        }
        /**
         * Static and shared by the whole process; parseMainNews clears and refills it, and both
         * the adapter's getArray and getYouTubeItemsArray read it.
         */
        public static ArrayList<YouTubeListItem> mAllVideos = new ArrayList<YouTubeListItem>() ;
        public YouTubeListItem(String videoId,String videoTitle, int viewCount,String videoCategory,String videoReleaseDate , String videolang)
        {
            mVideoId = videoId;
            mVideoTitle = videoTitle;
            mVideoViewCount = viewCount;
            mVideoCategory = videoCategory;
            mVideoReleaseDate = videoReleaseDate;
            mLanguage = videolang ;

        }

       /**
        * Appends a new item to mAllVideos without checking for an existing id, so a repeated id is
        * stored again.
        */
       static public void addItem(String id,String title, int views,String category,String date , YouTubeMainActivity.ETabType showVideo, String videolang   )
        {
            YouTubeListItem tempItem = new YouTubeListItem(id,title,views,category,date,videolang);
            mAllVideos.add(tempItem);
        }
    static public ArrayList<YouTubeListItem>   getYouTubeItemsArray(YouTubeMainActivity.ETabType showVideo)
    {
        // A new list holding the same item objects as mAllVideos, all of them; later additions to
        // or clearing of mAllVideos do not alter it.
        ArrayList<YouTubeListItem> localArray = new ArrayList<>();
        for (int i=0 ; i<mAllVideos.size(); ++i)
            localArray.add(mAllVideos.get(i)) ;
        return localArray ;
    }
    static public String getFeaturedVideo(YouTubeMainActivity.ETabType showVideo)
    {
        // The Gurubani tab returns the featured gurubani value and every other tab the featured
        // sakhi one.
        if(showVideo == YouTubeMainActivity.ETabType.EGurubani)return mFeaturedGurubani ;
        else return mFeaturedSakhi ; 
    }


    public String getVideoTitle() {
        return mVideoTitle;
    }
    public String getVideoId(){ return mVideoId;}
    public String getmVideoCategory(){ return mVideoCategory;}
    public String getVideoReleaseDate(){ return  mVideoReleaseDate;}
    public int getViewCount(){return  mVideoViewCount;}
}
