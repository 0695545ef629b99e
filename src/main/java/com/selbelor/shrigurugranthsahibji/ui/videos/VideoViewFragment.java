/*
 * Shows a remote video page in a WebView as the Sakhis screen and handles some of its links
 * natively. onCreateView marks the screen active in MainActivity, sets the title and calls
 * HandlerWebView, which sets up JavaScript, a JS bridge and a WebViewClient before loading the
 * page. The client intercepts a retry link, mailto links and YouTube links. Each page start arms a
 * ten-second timer that swaps in an error page unless some page has finished by then, with
 * mTimeOut as the state shared between that timer and onPageFinished.
 */
package com.selbelor.shrigurugranthsahibji.ui.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.MailTo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

public class VideoViewFragment extends Fragment {

    private VideoViewModel videoViewModel;
    ProgressBar mProgress = null;
    /**
     * Static, so it is shared by all instances; each onCreateView replaces it with the newly
     * inflated view.
     */
    static WebView mWebView;

    View mRoot = null;
    /**
     * Starts true and is set false only in onPageFinished; nothing sets it back, so once any page
     * has finished, later timers leave the content alone.
     */
    boolean mTimeOut = true;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        videoViewModel =
                new ViewModelProvider(this).get(VideoViewModel.class);
        mRoot = inflater.inflate(R.layout.fragment_videos, container, false);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        MainActivity.mActiveFragment = MainActivity.EActiveFragment.ESakhis;
        MmitUtilityHandler.IsInternetConnectionEnabled(getActivity());

        ((MainActivity)getActivity()).getSupportActionBar().setTitle("Sakhis");
        HandlerWebView(mRoot);
        return mRoot;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The SGGS icon is handled here and reported as consumed; other items go to the default
        // handling.
        if(item.getItemId() == R.id.action_sggs_icon)
        {
            MainActivity.mActivity.LaunchShriGuruGranthSahib();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    WebView HandlerWebView(View mRoot)
    {
        mWebView = mRoot.findViewById(R.id.web_view);
        mProgress = mRoot.findViewById(R.id.progressBar);
        mWebView.setWebViewClient(new WebViewClient());

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setBackgroundResource(R.color.white);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Exposes WebAppInterface to page scripts as window.Android, so page JavaScript can call
        // Android.showToast and Android.shareVideo.
        mWebView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Retry link: it reloads the page when online and shows the offline message
                // otherwise.
                if(url.contains("connection@failure.com"))
                {
                    if(MmitUtilityHandler.IsInternetConnectionEnabled(getActivity()) == false)
                    {
                        Toast.makeText(getActivity(), "Failed to establish connection", Toast.LENGTH_LONG).show();

                        // The offline page's Try Again link points back at the same sentinel
                        // mailto address, so each tap re-enters this branch and checks the
                        // connection again.
                        view.loadDataWithBaseURL("", " <h3 style=\"color:black\"><center><span style=\"color:blue;\">Connection failure!</span></center></h3>  <p><center>We regret that currently we are unable to show videos because of any one reason mentioned below</br></center>\n" +
                                "<center>Unable to establish connection!</center></br></br><center><a target=\"_blank\" href=\"mailto:connection@failure.com\">Try Again</a></center></p>", "text/html", "utf-8", "");
                    }
                    else
                    {
                        view.loadUrl("https://www.talesite.example/index2.php");
                    }
                    // Returning true stops the WebView from trying to navigate to the sentinel
                    // address itself.
                    return true;
                }
                else if (url.startsWith("mailto:")) {

                    // Any other mailto link, such as the complaint link on the timeout page, opens
                    // an email to the support address with the link's subject and body.
                    MailTo mt = MailTo.parse(url);
                    MmitUtilityHandler.LaunchEmail(getActivity(), "support@talesite.example", mt.getSubject(), mt.getBody(), "");
                    return true;

                } else if (url.contains("https://www.youtube.com/"))
                {
                    // YouTube links are passed to MmitUtilityHandler.ShareVideo instead of loading
                    // in the WebView.
                    MmitUtilityHandler.ShareVideo(getActivity(), url);
                    return true;
                }
                // false lets the WebView load every other URL itself.
                return false;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                Runnable run = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Replaces the content only if no page has finished loading yet.
                        if(mTimeOut)
                        {
                            mProgress.setVisibility(View.GONE);
                            view.loadDataWithBaseURL("", " <h3 style=\"color:black\"><center><span style=\"color:blue;\">OOPS!</span></center></h3>  <p><center>We regret that currently we are unable to show videos because of any one reason mentioned below</br></center><ul  text-align: left;>\n" +
                                    "  <li>We are on maintenance.</li>\n" +
                                    "  <li>Your internet connection is slow.</li>\n" +
                                    " <li>Server is down.</li></ul> \nWe request you to retry or check this feature after a while. If problem exists even after 24 hours then please share your feedback</br></br><center><a target=\"_blank\" href=\"mailto:support@talesite.example?subject=Complaint for unable to watch videos since last 24 hours.\">Register complaint</br>@support@talesite.example</a></center></p></br><a href=\"mailto:connection@failure.com\"><center>Try Again</center></a>", "text/html", "utf-8", "");

                        }

                    }
                };
                // Each page start posts its own timer and none are cancelled; whether a timer acts
                // depends only on mTimeOut when it fires 10000 ms later.
                int cTimeOut = 10000;
                // WebViewClient callbacks run on the UI thread, so myLooper is the main looper
                // here and the runnable may touch views.
                Handler timeout = new Handler(Looper.myLooper());
                timeout.postDelayed(run, cTimeOut);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mTimeOut = false;
                // Hides the spinner whenever a page finishes, so it disappears on the first
                // finished load.
                mProgress.setVisibility(View.GONE);
            }
        });
        // Loaded last, after the client is set, so the first page start already arms the timeout.
        mWebView.loadUrl("https://www.talesite.example/index2.php");
        return mWebView;
    }





    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // findItem needs these ids in the menu, which this method does not inflate; if one is
        // absent, setVisible on null throws.
        menu.findItem(R.id.action_zoom_out).setVisible(false);
        menu.findItem(R.id.action_zoom_in).setVisible(false);
        menu.findItem(R.id.action_play_video).setVisible(false);
        menu.findItem(R.id.action_sggs_icon).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(false);
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // Posts an empty runnable after one second, so a call from the page has no visible
            // effect.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }

        /**
         * Shows the text passed from the page as a long toast; nothing else is done with it.
         */
        @JavascriptInterface
        public void shareVideo(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
        }
    }

}
