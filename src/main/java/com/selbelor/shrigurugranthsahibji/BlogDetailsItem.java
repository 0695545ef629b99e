package com.selbelor.shrigurugranthsahibji;

/**
 * One blog or audio blog entry as read from the blog feeds.
 */
public class BlogDetailsItem {
    public String mImageUrl;
    public String mVideoCateogry;
    public String mTitle;
    public String mDate;
    public String mYouTubeID;
    public String mAudioUrl;
    public String mFullText;
    /**
     * 1 while this entry's audio plays, otherwise 0.
     */
    public int mIsPlayed;
    /**
     * Any value other than -1 shows the loading spinner on this entry's row.
     */
    public int mIndexToShowProgressBar = -1;

    public BlogDetailsItem() {
    }

    /**
     * Copies every field, so changing mIsPlayed or the spinner index on the copy leaves the source
     * untouched.
     */
    public BlogDetailsItem(BlogDetailsItem item) {
        mImageUrl = item.mImageUrl;
        mVideoCateogry = item.mVideoCateogry;
        mTitle = item.mTitle;
        mDate = item.mDate;
        mYouTubeID = item.mYouTubeID;
        mAudioUrl = item.mAudioUrl;
        mFullText = item.mFullText;
        mIsPlayed = item.mIsPlayed;
        mIndexToShowProgressBar = item.mIndexToShowProgressBar;
    }
}
