/*
 * Shows the full HTML text of one blog entry. newInstance stores the page position in the
 * arguments. onCreateView inflates the view binding, tints the spinner red and loads the entry
 * that SectionsPagerAdapter.getBlog returns for that position into the WebView. The WebViewClient
 * hides the spinner once that load finishes.
 */
package com.selbelor.blog_view.ui.main;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selbelor.shrigurugranthsahibji.BlogDetailsItem;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.databinding.FragmentBlogViewBinding;

/**
 * One page of BlogViewActivity: the full text of one blog entry in a WebView, with a spinner until
 * the page has loaded.
 */
public class BlogViewFragment extends Fragment
{
    private static final String ARG_POSITION = "position";
    private FragmentBlogViewBinding binding;

    /**
     * The position goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so onCreateView reads it back from there rather than from a field.
     */
    public static BlogViewFragment newInstance(int position)
    {
        BlogViewFragment fragment = new BlogViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentBlogViewBinding.inflate(inflater, container, false);

        // SRC_IN keeps the spinner's shape and replaces its colour with R.color.red.
        binding.blogHomePbars.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_IN);

        // Held locally, because the page may finish loading after onDestroyView cleared binding.
        final View progress = binding.progressBarRlayouts;
        WebView webView = binding.imageDetailedTextId;
        // The blog texts embed YouTube players, which need JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }
        });

        BlogDetailsItem item = SectionsPagerAdapter.getBlog(getArguments().getInt(ARG_POSITION));
        // With a null base URL the page is loaded as about:blank, and the text is decoded as UTF-8
        // HTML; the last null leaves no history URL.
        webView.loadDataWithBaseURL(null, item.mFullText, "text/html", "UTF-8", null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the reference to the view hierarchy, because a pager can keep the fragment alive
        // after its views are destroyed.
        binding = null;
    }
}
