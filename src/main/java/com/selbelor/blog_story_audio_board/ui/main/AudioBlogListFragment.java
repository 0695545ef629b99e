/*
 * Shows one tab of the audio blog list. The constructor builds a query from the tab and the
 * current language, and its download callback parses the JSON into mArray. The download can finish
 * before or after onCreateView, so mIsOnCreateCalled, mView and mArray let whichever happens
 * second show the list and hide the loading overlay. Row taps go to
 * AudioHomeActivity.mMainActivity.PlayAudio with this fragment as the IAudioPlayerStaus. The
 * player's callbacks then update the adapter's play and loading flags and redraw every row.
 */
package com.selbelor.blog_story_audio_board.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelor.blog_story_audio_board.AudioHomeActivity;
import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.IAudioPlayerStaus;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.ui.utility.FileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.IFileDownloadHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment showing a list of audio blog items.
 */
public class AudioBlogListFragment extends Fragment implements IAudioPlayerStaus {

    private static final String ARG_COLUMN_COUNT = "column-count";
    static int counter = 1;
    /**
     * Static, so one value serves every tab: a load started from any tab blocks taps in all of
     * them until OnLoadingComplete.
     */
    public static boolean mIsAudioLoading  = false;
    /**
     * Filled by parseJson. The adapter holds this same list, and it is passed to PlayAudio as the
     * playlist.
     */
    ArrayList<BlogDetailsItem> mArray = new ArrayList<>();
    AudioBlogAdapter mAdapter = null;
    RecyclerView mRecycleView = null;
    View mView = null;
    private int mColumnCount = 1;
    /**
     * Tracks whether a view was created or a list parsed before, so a later view can hide the
     * loading overlay right away.
     */
    boolean mIsOnCreateCalled = false;
    /**
     * Row the player is on; OnLoadingStart and OnLoadingComplete use it to index the adapter's
     * list.
     */
    private int mSelectedIndex = 0;
    /**
     * Last play state given to the adapter; OnPlayerFailedToPlay flips it and redraws.
     */
    private boolean mLastPlayedStatus = false;

    SectionsPagerAdapter.EBlogName mBlogName ;
    public static AudioBlogListFragment newInstance(SectionsPagerAdapter.EBlogName blogName)
    {

        return new AudioBlogListFragment(blogName);
    }

    public AudioBlogListFragment(SectionsPagerAdapter.EBlogName blogname) {
        mBlogName = blogname;
        String URL = "";
        // ETab1 asks for new items and the other tabs for one category; each query carries the
        // current language.
        switch (blogname)
        {
            case ETab1:
                URL = "https://blogsite.example/src/dbhandler/get_blog_details_audio.php?isnew=1&lang="+AudioHomeActivity.mLanguage;
                break;

            case ETab2:
                URL = "https://blogsite.example/src/dbhandler/get_blog_details_audio.php?vcategory=gurudwaraBlog&lang="+AudioHomeActivity.mLanguage;
                break;

            case ETab3:
                URL = "https://blogsite.example/src/dbhandler/get_blog_details_audio.php?vcategory=sakhiBlog&lang="+AudioHomeActivity.mLanguage;
                break;

            case ETab4:
                URL = "https://blogsite.example/src/dbhandler/get_blog_details_audio.php?vcategory=gurubaniBlog&lang="+AudioHomeActivity.mLanguage;
                break;

            case ETab5:
                URL = "https://blogsite.example/src/dbhandler/get_blog_details_audio.php?vcategory=misc&lang="+AudioHomeActivity.mLanguage;
                break;

        }
        FileDownloadHandler task = new FileDownloadHandler(URL, getActivity(), new IFileDownloadHandler() {
            @Override
            public void Callback(String response) {

                try {

                    Log.w("receiveddata",response);
                    // parseJson fills mArray and updates the view only if one exists; otherwise
                    // onCreateView picks up the result.
                    parseJson(response);

                } catch(Exception e)
                {
                    e.printStackTrace();
                    // On a parse failure, the overlay is hidden and the no-data text shown, now or
                    // when the view is made.
                    mIsOnCreateCalled = true;
                    if (mView != null) {
                        mView.findViewById(R.id.textNoData).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.progress_bar_rlayouts).setVisibility(View.GONE);
                    }
                }

            }
        });
        // Only this constructor starts a download; the no-argument one never does.
        task.execute();
    }

    /**
     * No tab is set and no download starts. AudioHomeActivity does not let the system recreate
     * its tabs with this.
     */
    public AudioBlogListFragment() {

    }

    /**
     * Expects an array whose first object holds a "blog" array, mapping each entry to a
     * BlogDetailsItem. A missing key throws JSONException, which the download callback catches;
     * entries added before the throw stay in mArray.
     */
    public void parseJson(String response)throws JSONException, UnsupportedEncodingException {
        JSONArray jsonArray = new JSONArray(response);
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        JSONArray blogArray = jsonObject.getJSONArray("blog");

        for (int  i = 0 ; i <blogArray.length() ;i++)
        {
            JSONObject blogObject = blogArray.getJSONObject(i);

            BlogDetailsItem item = new BlogDetailsItem();
            item.mImageUrl =  blogObject.getString("imageurl");
            item.mVideoCateogry =  blogObject.getString("video_category");

            item.mTitle =  blogObject.getString("title");
            item.mDate = blogObject.getString("rdate");
            item.mYouTubeID = blogObject.getString("ytid");

            // The language decides which field supplies the audio: "audiourl" for hindi,
            // "punjabi_audio" otherwise.
            if(AudioHomeActivity.mLanguage.contains("hindi")) {
                item.mAudioUrl = blogObject.getString("audiourl");
            }
            else
            {
                item.mAudioUrl = blogObject.getString("punjabi_audio");
            }

               blogObject.getString("fulltext");

            // The full text is Base64-decoded UTF-8.
            item.mFullText =  new String(Base64.decode(blogObject.getString("fulltext"), Base64.DEFAULT),"UTF-8");
            // Protocol-relative embed links get an explicit https scheme.
            item.mFullText = item.mFullText.replace("//www.youtube.com/embed/", "https://www.youtube.com/embed/");

            item.mIsPlayed = 0;
            // An item is kept only if the language contains hindi or punjabi and its audio URL is
            // longer than ten characters; with any other language nothing is kept.
            if(AudioHomeActivity.mLanguage.contains("hindi") && item.mAudioUrl.length()>10)
            {
                mArray.add(item);
            }
            else   if(AudioHomeActivity.mLanguage.contains("punjabi") && item.mAudioUrl.length()>10)
                {
                    mArray.add(item);
                }
        }

        // Parsed before onCreateView: that view then shows the list and no overlay, as a recreated
        // view does.
        if (mView == null) {
            mIsOnCreateCalled = true;
            return;
        }
        // A non-null mView means onCreateView already ran and created mAdapter and mRecycleView.
        mAdapter.AddItems(mArray,mBlogName);
        mRecycleView.getAdapter().notifyDataSetChanged();

        if(mView != null && mArray.size() == 0)
        {
            mView.findViewById(R.id.textNoData).setVisibility(View.VISIBLE);
        }
        else
        {
            // A view made while the download was pending showed the no-data text.
            mView.findViewById(R.id.textNoData).setVisibility(View.GONE);
        }
        mView.findViewById(R.id.progress_bar_rlayouts).setVisibility(View.GONE);
    }

    @Override
    public void OnLoadingComplete() {

        // Lifts the tap block for all tabs and hides the selected row's spinner.
        mIsAudioLoading = false;
                mAdapter.mValues.get(mSelectedIndex).mIndexToShowProgressBar = -1;
                mRecycleView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void OnPlayerFailedToPlay() {

        // After a one-second pause on a worker thread, the selected row's play state is flipped
        // and redrawn on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {


                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AudioHomeActivity.mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Flipping the state shows the row's opposite icon; a row that failed
                        // while starting returns to play.
                        mLastPlayedStatus = !mLastPlayedStatus;
                        mAdapter.setPlayPauseArray(mSelectedIndex, mLastPlayedStatus);
                        mRecycleView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public void OnPlayerTrackChanged(int index) {
                mSelectedIndex = index;
                // Clearing mLastSelected first stops a track change to the last selected row from
                // counting as a repeat tap.
                mAdapter.mLastSelected = -1;
                // Marks the new row playing and hides every spinner in one pass.
                mAdapter.setPlayPauseArrayAndResetPbar(index, true);
                mRecycleView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void OnSetAllPause() {
    }

    @Override
    public void OnSetAllPlay() {
        // Every row returns to the play icon.
        mAdapter.setPlayAllPlay();
        mRecycleView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void OnLoadingStart() {
        mIsAudioLoading = true;

                // Only whether the value differs from -1 matters to the adapter; storing the index
                // simply makes it so.
                mAdapter.mValues.get(mSelectedIndex).mIndexToShowProgressBar = mSelectedIndex;
                mRecycleView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            // The argument is read and then replaced, so the list always uses one column and the
            // linear layout manager.
            mColumnCount = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog_list_audio, container, false);

        // On the first view before any parse, the no-data text stays hidden until parsing decides;
        // a later view shows it from the items already loaded.
        if(!mIsOnCreateCalled)
        {
            view.findViewById(R.id.textNoData).setVisibility(View.GONE);
        }
        else
            if(mArray.size() == 0)
            {
                view.findViewById(R.id.textNoData).setVisibility(View.VISIBLE);
            }
            else
            {
                view.findViewById(R.id.textNoData).setVisibility(View.GONE);
            }
        mView = view;
        // Set the adapter
        Context context = view.getContext();
        mRecycleView = (RecyclerView) view.findViewById(R.id.list);
        if (mColumnCount <= 1) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            mRecycleView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }

        // Taps are ignored with a toast while audio is loading. Otherwise the row's state is
        // flipped: wasPlaying is whether the row was playing.
        mAdapter = new AudioBlogAdapter((int index, boolean wasPlaying) -> {

            if(mIsAudioLoading)
            {
                // The tap is dropped, not queued; the user must tap again once loading ends.
                Toast.makeText(getActivity(), "Loading please wait...", Toast.LENGTH_SHORT).show();

            }
            else {
                mSelectedIndex = index;
                // Playback gets the row index and the full mArray, plus this fragment, which
                // receives the player's status callbacks.
                AudioHomeActivity.mMainActivity.PlayAudio(index, mArray, wasPlaying, this);
                // Example: tapping a playing row passes wasPlaying true, so the row is marked
                // paused; being the last selected, it gets the fading play icon.
                mLastPlayedStatus = !wasPlaying;
                mAdapter.setPlayPauseArray(index, !wasPlaying);
                mRecycleView.getAdapter().notifyDataSetChanged();
            }
        });
            if(mArray != null)
            {
                // mArray is set when the field is created, so a list parsed before this view
                // appears at once.
                mAdapter.AddItems(mArray,mBlogName);
            }

        mRecycleView.setAdapter(mAdapter);

        // The overlay is hidden here only if a parse or an earlier view already happened;
        // otherwise parseJson hides it.
        if(mIsOnCreateCalled)
        {
            mView.findViewById(R.id.progress_bar_rlayouts).setVisibility(View.GONE);

        }
        // Set after that check so that a parse finishing later knows a view exists.
        mIsOnCreateCalled = true;

        ProgressBar pb = (ProgressBar)mView.findViewById(R.id.blog_home_pbars);
        pb.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        // This second filter replaces the red MULTIPLY filter above; the spinner ends up with the
        // red colour resource.
        pb.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_IN);

        return view;
    }
}
