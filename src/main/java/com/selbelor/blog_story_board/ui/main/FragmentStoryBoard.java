/*
 * Loads one tab's blog posts from a web service and lists them. The tab constructor picks a query
 * by tab and enqueues a Retrofit call at once; the response is decoded by parseJson into mArray,
 * the same list that BlogStoryBoardAdapter shows. The answer may arrive before or after
 * onCreateView, so the two coordinate through mView and mIsOnCreateCalled: whichever runs second
 * hides the spinner and settles the no-data message. The no-argument constructor starts no
 * request.
 */
package com.selbelor.blog_story_board.ui.main;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.webservice.api.BlogDetailsApi;
import com.selbelor.webservice.model.Blog;
import com.selbelor.webservice.model.BlogDetailsModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A fragment representing a list of Items.
 */
public class FragmentStoryBoard extends Fragment
{
    /**
     * Items accumulate across parseJson calls and are shared by reference with the adapter.
     */
    ArrayList<BlogDetailsItem> mArray = new ArrayList<>();
    BlogStoryBoardAdapter mAdapter = null;
    RecyclerView mRecycleView = null;
    /**
     * Null until onCreateView; parseJson and onFailure use it to tell whether a view exists yet.
     */
    View mView = null;
    static int counter = 1;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * 1 gives a linear list; a larger value would give a grid with that many columns.
     */
    private int mColumnCount = 1;
    SectionsPagerAdapter.EBlogName mBlogName;

    /**
     * Becomes true once data has been parsed or a view created; onCreateView then hides the
     * spinner at once.
     */
    boolean mIsOnCreateCalled = false;
    public FragmentStoryBoard()
    {
    }

    /**
     * The request starts here, before any view exists; a list parsed before onCreateView waits for
     * it.
     */
    public FragmentStoryBoard(SectionsPagerAdapter.EBlogName blogName)
    {
        mBlogName = blogName;
        String blogURL = "";
        // ETab1 asks for new posts; each other tab asks for one category.
        switch (blogName)
        {
            case ETab1:
                blogURL = "https://blog.example/src/dbhandler/get_blog_details.php?isnew=1";
                break;

            case ETab2:
                blogURL = "https://blog.example/src/dbhandler/get_blog_details.php?vcategory=gurudwaraBlog";

                break;

            case ETab3:
                blogURL = "https://blog.example/src/dbhandler/get_blog_details.php?vcategory=sakhiBlog";
                break;

            case ETab4:
                blogURL = "https://blog.example/src/dbhandler/get_blog_details.php?vcategory=gurubaniBlog";
                break;

            case ETab5:
                blogURL = "https://blog.example/src/dbhandler/get_blog_details.php?vcategory=misc";
                break;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Each fragment builds its own OkHttp client and Retrofit instance, with Gson turning the
        // JSON answer into BlogDetailsModel objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://blog.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build()).build();
        Log.w("url is", blogURL);
        BlogDetailsApi apiService = retrofit.create(BlogDetailsApi.class);
        // Retrofit runs the call off the main thread and, on Android, delivers the callbacks on
        // the main thread, so parseJson and onFailure can touch views.
        final Call<List<BlogDetailsModel>> call = apiService.getBlogDetailsWithUrl(blogURL);
        try
        {
            Log.w("swastika", "inside1");

            call.enqueue(new Callback<List<BlogDetailsModel>>()
            {
            @Override
            public void onResponse(Call<List<BlogDetailsModel>> call, Response<List<BlogDetailsModel>> response) {
                // Only the blog list of the first element in the response body is used; an error
                // status (no body) or an empty answer gives an empty list.
                ArrayList<Blog> BlogList = response.body() == null || response.body().isEmpty() ? new ArrayList<Blog>() : response.body().get(0).blog;
                try
                {
                    // A decoding error is only logged; posts decoded before it stay in mArray, but
                    // the view is not refreshed for that response.
                    parseJson(BlogList);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<BlogDetailsModel>> call, Throwable t)
            {
                Log.w("excepton", "" + t.getMessage());
                // The spinner gives way to the no-data message, as for an empty answer.
                if (mView != null)
                {
                    mView.findViewById(R.id.progress_bar_rlayouts).setVisibility(View.GONE);
                    mView.findViewById(R.id.textNoData).setVisibility(View.VISIBLE);
                }
            }
            });
        }
        catch (Exception ex)
        {
            Log.w("swastika", ex.getMessage() + " error");
        }
    }

    /**
     * Each call builds a new fragment and so starts a new network request.
     */
    public static FragmentStoryBoard newInstance(SectionsPagerAdapter.EBlogName eBlogName)
    {
        return new FragmentStoryBoard(eBlogName);
    }


    /**
     * For each post it copies the fields, decodes the Base64 full text as UTF-8, and keeps the
     * post only if that text is longer than 50 characters. It then refreshes the adapter and
     * settles the no-data message and the spinner; with no view yet, it only marks the data as
     * loaded.
     */
    public void parseJson(List<Blog> blogList)
            throws JSONException, UnsupportedEncodingException
    {
        int size = blogList.size();

        for (int i = 0; i < size; i++)
        {
            BlogDetailsItem item = new BlogDetailsItem();
            item.mImageUrl = blogList.get(i).imageurl;

            item.mVideoCateogry = blogList.get(i).video_category;
            item.mTitle = blogList.get(i).title;
            item.mDate = blogList.get(i).rdate;
            item.mYouTubeID = blogList.get(i).ytid;
            item.mAudioUrl = blogList.get(i).audiourl;



            String base64FullText = blogList.get(i).fulltext;
            byte[] data = Base64.decode(base64FullText, Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            item.mFullText = text;
            // Embed links written without a scheme, starting with two slashes, gain an https
            // scheme.
            item.mFullText = item.mFullText.replace("//www.youtube.com/embed/", "https://www.youtube.com/embed/");
            // Short posts are dropped: a decoded text of 50 characters is skipped, and one of 51
            // is kept.
            if (item.mFullText.length() > 50) {
                mArray.add(item);
            }
        }

        // Parsed before onCreateView: that view then shows the list and no spinner, as a recreated
        // view does.
        if (mView == null)
        {
            mIsOnCreateCalled = true;
            return;
        }

        // The adapter already holds mArray, so AddItems mainly sets the tab again, and
        // notifyDataSetChanged rebinds every row.
        mAdapter.AddItems(mArray, mBlogName);
        mRecycleView.getAdapter().notifyDataSetChanged();

        if (mView != null)
        {
            if (mArray.size() == 0)
            {
                mView.findViewById(R.id.textNoData).setVisibility(View.VISIBLE);
            }
            else
            {
                mView.findViewById(R.id.textNoData).setVisibility(View.GONE);
            }
        }

        // The spinner hides whether or not any post was kept.
        mView.findViewById(R.id.progress_bar_rlayouts).setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mColumnCount = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blog_list_blog, container, false);

        // On the first creation, before any parse, the no-data message stays hidden until parseJson
        // decides.
        if (!mIsOnCreateCalled)
        {
            view.findViewById(R.id.textNoData).setVisibility(View.GONE);
        }
        else if (mArray.size() == 0)
        {
            view.findViewById(R.id.textNoData).setVisibility(View.VISIBLE);
        }
        else
        {
            view.findViewById(R.id.textNoData).setVisibility(View.GONE);
        }

        // Published before the adapter is set, so a later response can update this view directly.
        mView = view;
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.list);
        mRecycleView = recyclerView;
        if (mColumnCount <= 1)
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        else
        {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }

        // A new adapter for each view, filled with whatever has already been parsed.
        mAdapter = new BlogStoryBoardAdapter();
        if (mArray != null)
        {
            mAdapter.AddItems(mArray, mBlogName);
        }
        recyclerView.setAdapter(mAdapter);

        // On recreation, or after a parse that came before the first view, the data is already
        // loaded, so the spinner is hidden right away.
        if (mIsOnCreateCalled)
        {
            mView.findViewById(R.id.progress_bar_rlayouts).setVisibility(View.GONE);
        }
        // From here on, a recreated view takes the loaded path above.
        mIsOnCreateCalled = true;

        ProgressBar mProgressBar = mView.findViewById(R.id.blog_home_pbars);
        // The second filter replaces the first, so the spinner ends up tinted with the red color
        // resource.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        mProgressBar.getIndeterminateDrawable().
                 setColorFilter(ContextCompat.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_IN);

        return view;
    }
}
