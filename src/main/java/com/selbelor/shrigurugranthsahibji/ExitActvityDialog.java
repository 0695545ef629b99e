/*
 * Shows an exit screen with a rating row, support, more-apps, exit and cancel buttons, plus an
 * auto-scrolling image slider filled from a server list. onCreate wires the buttons to onClick and
 * builds the slider adapter in loadSlideView. It then downloads the list, which parseJson turns
 * into item entries and slider pages added in matching order. A tap on a slide comes back through
 * itemClicked with its position, which records the entry's URL and, after an interstitial ad,
 * opens the Play Store or the YouTube player. onResume checks the purchase flag again to hide the
 * support button.
 */
package com.selbelor.shrigurugranthsahibji;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selbelor.shrigurugranthsahibji.ui.utility.FileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.IFileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;
import com.smarteist.IAdsClickListner;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAdapterExample;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.imageslider.Model.SliderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ExitActvityDialog extends AppCompatActivity implements View.OnClickListener, IAdsClickListner {
    SliderView sliderView;
    /**
     * Click targets for the slider pages. Every add here is paired with an addNewItem call, so a
     * list index equals the adapter position later passed to itemClicked.
     */
    ArrayList<item> mYouTubeUrl = new ArrayList<>();
    /**
     * Counts unseen entries in parseJson. The post-increment lets counter values 0, 1 and 2
     * through, so one instance shows at most three entries. The counter is never reset.
     */
    int mAdCounter=0;
    private SliderAdapterExample adapter;

    @Override
    public void itemClicked(int pos) {
        String selectedUrl = mYouTubeUrl.get(pos).youtubeUrl;
        // Passes the URL as both arguments; parseJson looks the same URL up with a "nil" fallback
        // and keeps only entries whose lookup still contains "nil".
        MmitUtilityHandler.setString(MyApplication.mInstance.getApplicationContext(), selectedUrl, selectedUrl);
        Log.w("exittest0", selectedUrl);
        // The fallback entry built in parseJson has the URL "moreapps" and goes straight to the
        // developer page, without an ad.
        if (selectedUrl.contains("moreapps")) {
            MmitUtilityHandler.OpenBrowser(this, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
            return;
        }
        // Routing waits for the interstitial callback, so the next screen opens only after the ad
        // step finishes.
        MyApplication.showInterstialAd(this, completed -> {
            if (selectedUrl.contains("com.")) {
                String appid = selectedUrl.substring(selectedUrl.indexOf("=") + 1, selectedUrl.length());
                openPlayStore(appid);
            } else if (selectedUrl.contains("https://www.youtube.com")) {
                YouTubeMainActivity.mYouTubeId = selectedUrl.substring(selectedUrl.indexOf("=") + 1, selectedUrl.length());
                startActivity(new Intent(this, YouTubeMainActivity.class));
            } else {
                if (selectedUrl.contains("moreapps")) {
                    MmitUtilityHandler.OpenBrowser(this, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");

                } else {
                    // Because onCreate rewrites every "https" to "http" before parsing, YouTube
                    // links reach this branch rather than the one above; the id is still the text
                    // after "=". Without an "=", indexOf gives -1 and the whole URL is used.
                    YouTubeMainActivity.mYouTubeId = selectedUrl.substring(selectedUrl.indexOf("=") + 1, selectedUrl.length());
                    startActivity(new Intent(this, YouTubeMainActivity.class));
                }

            }
        });
    }


    void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            // No app handles the market scheme, so the same listing opens as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_actvity_dialog);


        setListner(R.id.exit_app);
        setListner(R.id.support_us);
        setListnerImgButton(R.id.rate1);
        setListnerImgButton(R.id.rate2);
        setListnerImgButton(R.id.rate3);
        setListnerImgButton(R.id.rate4);
        setListnerImgButton(R.id.rate5);

        // Hides the support button for a user who has already purchased; onResume repeats this
        // check later.
        if (MmitBillingHandler.mIsPurchased) {
            findViewById(R.id.support_us).setVisibility(View.GONE);
        }

        Button moreApps = findViewById(R.id.more_apps);
        moreApps.setOnClickListener(this);
        LinearLayout linearLayout = findViewById(R.id.linear_layout);
        // Once a rating button has stored is_rated = 1 (the fallback is 0), the rating prompt and
        // its row stay hidden. INVISIBLE keeps their space in the layout.
        if (MmitUtilityHandler.getInt(this, 0, "is_rated") == 1) {
            TextView rateTextView = findViewById(R.id.rate_us_text_view);
            rateTextView.setVisibility(View.INVISIBLE);
            linearLayout.setVisibility(View.INVISIBLE);
        }
        setListnerImgButton(R.id.cdlg_cancel);



        // Must run before the download below, because parseJson adds pages through the adapter
        // created here.
        loadSlideView();

        // The time parameter makes each request URL unique.
        new FileDownloadHandler("http://appmaker.example/src/dbhandler/get_appmaker_ads.php?type=2&time=" + System.currentTimeMillis(), this, response -> {
            // Keeps the raw response under "assolist" before any rewriting or parsing.
            MmitUtilityHandler.setString(this, response, "assolist");
            try {
                // Every "https" in the text becomes "http", including the stored entry URLs that
                // itemClicked later routes on.
                String json = response.replace("https", "http");
                parseJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }).execute();
    }

    /**
     * Expects an array whose first object holds a "youtube" array of objects with "imageurl" and
     * "url". A missing key throws JSONException partway through, keeping the entries already
     * added. Results are appended to mYouTubeUrl and are never cleared.
     */
    public ArrayList<item> parseJson(String json) throws JSONException {
        JSONArray jsonArr = new JSONArray(json);

        JSONArray youtubeArr = jsonArr.getJSONObject(0).getJSONArray("youtube");
        for (int i = 0; i < youtubeArr.length(); i++) {
            JSONObject jObject = youtubeArr.getJSONObject(i);
            item obj = new item();
            obj.youtubeThumbnail = jObject.getString("imageurl");
            obj.youtubeUrl = jObject.getString("url");



            String isNotPlayed = MmitUtilityHandler.getString(MyApplication.mInstance.getApplicationContext(), "nil", obj.youtubeUrl);
            if (isNotPlayed.contains("nil")) {

                // Only the first three entries that pass the check become slides; later ones still
                // raise the counter but are dropped.
                if(mAdCounter++ <3) {
                    mYouTubeUrl.add(obj);
                    addNewItem(obj.youtubeThumbnail);
                }

            }
        }


        // With no unseen entries, one "moreapps" slide is shown, so the slider is never left empty
        // after a successful parse.
        if (mYouTubeUrl.size() == 0) {
            item obj = new item();
            obj.youtubeThumbnail = "http://appmaker.example/images/more_apps.jpg";
            obj.youtubeUrl = "moreapps";
            mYouTubeUrl.add(obj);
            addNewItem(obj.youtubeThumbnail);
        }

        return mYouTubeUrl;
    }

    /**
     * Creates the adapter, with this activity as its click listener, and attaches it to the
     * slider. Auto-cycling starts with a three-second delay per page.
     */
    void loadSlideView() {

        sliderView = findViewById(R.id.imageSlider);
        adapter = new SliderAdapterExample(this,this);


        sliderView.setSliderAdapter(adapter);


        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                // Indicator clicks are only logged.
                Log.i("GGG", "onIndicatorClicked: " + sliderView.getCurrentPagePosition());
            }
        });
    }

    /**
     * Appends one slider page showing the image at imageurl, with an empty description.
     */
    public void addNewItem(String imageurl) {
        SliderItem sliderItem = new SliderItem();

        sliderItem.setDescription("");

        sliderItem.setImageUrl(imageurl);
        adapter.addItem(sliderItem);
    }

    /**
     * Requests a JSON object and loads its "adUrl" image into greetingsControl on the UI thread.
     */
    void loadExitAds() {
        FileDownloadHandler fileDownloadHandler = new FileDownloadHandler("http://appmaker.example/src/dbhandler/get_record_count_of_greetings.php", MyApplication.mInstance.getApplicationContext(), new IFileDownloadHandler() {
            @Override
            public void Callback(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String json = response.replace("https", "http");
                            JSONObject data = new JSONObject(json);
                            // Requires the "totalGreetings" key; if it is missing, the throw skips
                            // the image load and is only printed.
                            data.getString("totalGreetings");

                            Log.w("urlofimage", data.getString("adUrl"));
                            ExitActvityDialog.this.downloadImage(ExitActvityDialog.this, data.getString("adUrl"));


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }
        });
        fileDownloadHandler.execute();
    }

    void downloadImage(Activity activity, final String url) {

        // Loads the image over http, matching the rewrite done on the server responses. If loading
        // fails, Glide shows the app icon drawable.
        String finalUrl = url.replace("https", "http");
        Drawable placeHolder = getResources().getDrawable(R.drawable.ic_action_sggs);
        Glide.with(this)
                .load(finalUrl)
                .error(placeHolder)
                .into((GifImageView) findViewById(R.id.greetingsControl));
    }

    private void setListner(int id) {
        Button button = findViewById(id);
        button.setOnClickListener(this);
    }

    private void setListnerImgButton(int id) {
        ImageButton button = findViewById(id);
        button.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back closes only this screen and returns false. Other keys go to the default handling.
        finish();
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (MmitBillingHandler.mIsPurchased) {
            findViewById(R.id.support_us).setVisibility(View.GONE);
        } else {
            // Not purchased yet, so a worker thread waits two seconds and then re-reads the flag
            // on the UI thread. This lets a purchase finished in the meantime hide the button.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // re-check the purchase state after a short delay
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        // An interrupted sleep still goes on to the check below.
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (MmitBillingHandler.mIsPurchased) {
                                findViewById(R.id.support_us).setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ratings 1 to 3 open a feedback email, and ratings 4 and 5 open the store rating. Both
        // set is_rated, which hides the row the next time onCreate runs.
        if (id == R.id.rate1 || id == R.id.rate2 || id == R.id.rate3) {

            MmitUtilityHandler.setInt(ExitActvityDialog.this, 1, "is_rated");
            MmitUtilityHandler.LaunchEmail(ExitActvityDialog.this, "support@appmaker.example", "Feedback of SGGS", "", "");
        } else if (id == R.id.rate4 || id == R.id.rate5) {
            MmitUtilityHandler.setInt(this, 1, "is_rated");
            MmitUtilityHandler.openAppRating(ExitActvityDialog.this);
        } else if (id == R.id.more_apps) {
            MmitUtilityHandler.OpenBrowser(this, "http://www.appmaker.example/moreapp.php?pub=appmaker");
        } else if (id == R.id.exit_app) {
            // Finishes this activity and the activities below it in the task that share its
            // affinity.
            finishAffinity();
        } else if (id == R.id.support_us) {
            // Uses the billing handler held statically by SplashMainActivity, which must already
            // be set when this button is tapped.
            SplashMainActivity.mBillingHandler.LaunchIAP(this);
        } else if (id == R.id.cdlg_cancel) {
            // Cancel returns to MainActivity with a fade and removes this screen from the back
            // stack.
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    /**
     * One slider entry: the target URL and its thumbnail, both empty until parseJson fills them.
     */
    class item {
        public String youtubeUrl = "";
        public String youtubeThumbnail = "";
    }


    String jsonArray = "[\n" +
            "   {\n" +
            "      \"videos\":[\n" +
            "\t\t {\n" +
            "\t\t    \"imageurl\":\"http://www.appmaker.example/src/imageManager/images/1039522.jpg\",\n" +
            "            \"youtubeid\":\"https://www.youtube.com/watch?v=VIDEO_ID\"\t\t\n" +
            "         },\n" +
            "         {\n" +
            "             \"imageurl\":\"http://www.appmaker.example/src/imageManager/images/1039522.jpg\",\n" +
            "            \"youtubeid\":\"https://www.youtube.com/watch?v=VIDEO_ID\"\n" +
            "         }\n" +
            "\t\t ,\n" +
            "         {\n" +
            "            \"imageurl\":\"http://www.appmaker.example/src/imageManager/images/1039522.jpg\",\n" +
            "            \"youtubeid\":\"https://www.youtube.com/watch?v=VIDEO_ID\"\n" +
            "         }\n" +
            "         \n" +
            "      ]\n" +
            "   }\n" +
            "]";
}
