/*
 * Shows a greetings web page in a WebView and takes over taps on certain links. Image links are
 * downloaded and shared, package links open the Play Store, and YouTube links open the in-app
 * player. The WebView is kept in a static field, so GreetingsActivity can use its back history.
 * Page load hides the progress bar and a cover image.
 */
package com.selbelor.shrigurugranthsahibji;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.selbelor.shrigurugranthsahibji.databinding.FragmentFirstBinding;
import com.selbelor.shrigurugranthsahibji.ui.utility.IImageDownloader;
import com.selbelor.shrigurugranthsahibji.ui.utility.ImageDownloadHandler;

public class GreetingsFragment extends Fragment {

    /**
     * Replaced on every onCreateView; GreetingsActivity reads it when back is pressed.
     */
    public static WebView wv;
    private FragmentFirstBinding binding;

    ProgressDialog progress = null;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentFirstBinding.inflate(inflater, container, false);

        wv = (WebView) binding.getRoot().findViewById(R.id.greetingsWebView);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and multiple windows are enabled for the loaded page.
        settings.setSupportMultipleWindows(true);
        binding.getRoot().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The first test that matches wins; a URL with "jpg" anywhere is shared as an
                // image even if it also contains "com." or a YouTube address.
                String url = request.getUrl().toString();
                if (url.contains("jpg")) {
                    downloadImage(getActivity(), request.getUrl().toString());
                    return true;
                } else if (url.contains("com.")) {
                    // Uses the text after the first "=" as the package id, or the whole URL when
                    // there is no "=".
                    String appid = url.substring(url.indexOf("=") + 1, url.length());
                    openPlayStore(appid);
                    return true;
                } else if (url.contains("https://www.youtube.com")) {
                    YouTubeMainActivity.mYouTubeId = url.substring(url.indexOf("=") + 1, url.length());
                    startActivity(new Intent(getActivity(), YouTubeMainActivity.class));
                    return true;
                }
                // All other links follow the WebViewClient default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish after onDestroyView has cleared binding; the empty catch
                // absorbs the resulting exception.
                try {
                    binding.getRoot().findViewById(R.id.progressBar).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.blackImageId).setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }

        });
        // Created once per view; downloadImage shows it, and both download callbacks cancel it.
        progress = new ProgressDialog(getActivity());
        wv.loadUrl("http://www.appmaker.example/greetingsm.php");
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Shows the progress dialog and builds an ImageDownloadHandler. Its success callback shares
     * the bitmap, and its error callback only closes the dialog.
     */
    void downloadImage(Activity activity, String url) {
        progress.show();
        progress.setTitle("Processing...");
        ImageDownloadHandler imageDownloadHandler = new
                ImageDownloadHandler(url, new IImageDownloader() {

                    @Override
                    public void downloadComplted(Bitmap bitmap) {
                        progress.cancel();
                        shareImage(bitmap, "hello");
                    }

                    @Override
                    public void errorInLoading(String errorMessage) {
                        progress.cancel();
                    }
                });
    }

    /**
     * Saves the bitmap to the media store under a time-based title. It then sends it with text
     * linking this app's store page and a channel, and the share text is also used as the chooser
     * title.
     */
    void shareImage(Bitmap image, String text) {
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), image, "title" + System.currentTimeMillis(), null);
        String myPackageName = getActivity().getPackageName();
        String link = "https://play.google.com/store/apps/details?id=" + myPackageName;
        String youtubeLink = "https://www.youtube.com/channel/CHANNEL_ID?sub_confirmation=1";
        String shareText = "SGGS Message for you. App Powered by AppMaker.example\nDownload App \n" + link + "\nSubscribe Us \n-" + youtubeLink;
        // Without a saved image (the insert failed) only the text is shared.
        Uri uri = path == null ? null : Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "Message for you");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, shareText));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; onPageFinished guards
        // against the null.
        binding = null;
    }

}
