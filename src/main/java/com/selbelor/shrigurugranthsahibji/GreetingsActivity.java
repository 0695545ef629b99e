/*
 * Hosts the greetings navigation screen and a tappable promo image chosen at random from a server
 * list. onCreate sets up the toolbar and nav controller, then downloads the list; parseJson keeps
 * entries whose URL has not been recorded yet. One entry's thumbnail is then shown in
 * greetingsControl, and its URL is kept in selectedUrl. Tapping the image shows an interstitial
 * ad, then handleClick records the URL and opens the Play Store or the YouTube player. Back first
 * steps through the fragment's static WebView history, and only then leaves through
 * ExitActvityDialog or finish.
 */
package com.selbelor.shrigurugranthsahibji;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.selbelor.shrigurugranthsahibji.databinding.ActivityGreetingsBinding;
import com.selbelor.shrigurugranthsahibji.ui.utility.FileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.IFileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GreetingsActivity extends AppCompatActivity {

    private AppBarConfiguration appBarConfiguration;
    private ActivityGreetingsBinding binding;
    private String MSG_COUNT_PREFEB = "MSG_COUNT_VIDEO";
    ArrayList<Item> mYouTubeUrl = new ArrayList<>();
    /**
     * Empty until a download succeeds; handleClick treats a value of two characters or fewer as no
     * selection.
     */
    String selectedUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGreetingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_greetings);
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(getResources().getDrawable(R.color.teal_200)); //custom color
        }


        /*get data from server*/
        FileDownloadHandler fileDownloadHandler = new FileDownloadHandler("http://appmaker.example/src/dbhandler/get_appmaker_ads.php?type=3", MyApplication.mInstance.getApplicationContext(), new IFileDownloadHandler() {
            @Override
            public void Callback(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        GreetingsActivity.this.parseJson(response);
                        // With four entries this picks 0 to 3. With none, max is -1 and nextInt(0)
                        // throws, so the catch below leaves selectedUrl empty and no image is
                        // loaded.
                        int randomPos = getRandomNumber(0, mYouTubeUrl.size() - 1);
                            selectedUrl = mYouTubeUrl.get(randomPos).youtubeUrl;

                            downloadImage(GreetingsActivity.this, mYouTubeUrl.get(randomPos).youtubeThumbnail);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    }
                });



            }
        });
        fileDownloadHandler.execute();

        final GifImageView gifImageView = (GifImageView) findViewById(R.id.greetingsControl);
        // Freezes the animation of the GIF view; the click listener below starts the ad and then
        // handleClick.
        gifImageView.setFreezesAnimation(true);

        ((GifImageView) findViewById(R.id.greetingsControl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.showInterstialAd(GreetingsActivity.this,completed -> handleClick());
            }
        });
    }

    /**
     * Reads selectedUrl when the tap happens, so a tap before the download finishes takes the
     * first branch.
     */
    void handleClick() {
        if (selectedUrl.length() <= 2) {
            // No entry was chosen, so the player opens with whatever
            // YouTubeMainActivity.mYouTubeId already holds.
            startActivity(new Intent(this, YouTubeMainActivity.class));
        } else {
            // Records the URL so later parseJson calls skip this entry. URLs that match neither
            // branch below are recorded but open nothing.
            MmitUtilityHandler.setString(this, selectedUrl, selectedUrl);

            if (selectedUrl.contains("com.")) {
                // Takes the text after the first "=", e.g. "...details?id=com.app.x" gives
                // "com.app.x".
                String appid = selectedUrl.substring(selectedUrl.indexOf("=") + 1, selectedUrl.length());
                openPlayStore(appid);
            } else if (selectedUrl.contains("https://www.youtube.com")) {
                // This response is not rewritten to http, so YouTube links match here, and the id
                // after "=" is handed to the player statically.
                YouTubeMainActivity.mYouTubeId = selectedUrl.substring(selectedUrl.indexOf("=") + 1, selectedUrl.length());
                startActivity(new Intent(this, YouTubeMainActivity.class));
            }
        }
    }


    /**
     * Tries the store app's market scheme first, and falls back to the web listing when no app can
     * handle it.
     */
    void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Returns a value from min to max inclusive. It needs max >= min, because nextInt throws for a
     * bound of zero or less.
     */
    int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min) + 1) + min;
    }

    /**
     * Reads objects with "imageurl" and "url" from the "youtube" array in the first element.
     * Entries are appended to mYouTubeUrl without a limit and without a fallback, and a missing
     * key throws after the earlier entries are kept.
     */
    public ArrayList<Item> parseJson(String json) throws JSONException {
        JSONArray jsonArr = new JSONArray(json);

        JSONArray youtubeArr = jsonArr.getJSONObject(0).getJSONArray("youtube");
        for (int i = 0; i < youtubeArr.length(); i++) {
            JSONObject jObject = youtubeArr.getJSONObject(i);
            Item obj = new Item();
            obj.youtubeThumbnail = jObject.getString("imageurl");
            obj.youtubeUrl = jObject.getString("url");

            String isNotPlayed = MmitUtilityHandler.getString(GreetingsActivity.this, "nil", obj.youtubeUrl);
            if (isNotPlayed.contains("nil")) {
                mYouTubeUrl.add(obj);
            }

        }

        return mYouTubeUrl;
    }

    void downloadImage(Activity activity, final String url) {

        // The play_now image is shown when the thumbnail fails to load; the url is loaded as
        // given.
        Drawable placeHolder = getResources().getDrawable(R.mipmap.play_now);
        Glide.with(this)
                .load(url)
                .error(placeHolder)
                .into((GifImageView) findViewById(R.id.greetingsControl));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The flag is cleared first, so the exit screen is opened through this path only once.
            // Either way an ad is shown before leaving.
            if (SplashMainActivity.mIsMainActivityNotCalled) {
                SplashMainActivity.mIsMainActivityNotCalled = false;
                MyApplication.showInterstialAd(GreetingsActivity.this, completed -> {

                    startActivity(new Intent(this, ExitActvityDialog.class));
                    finish();
                });
            } else
                MyApplication.showInterstialAd(GreetingsActivity.this, completed -> {

                    finish();
                });

        }
        // Returns true for every menu item, so none reach the default handling.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // The WebView's history is walked back before back can leave the activity.
                    if (GreetingsFragment.wv.canGoBack()) {
                        GreetingsFragment.wv.goBack();
                    } else {
                        // This activity stays open under the exit screen, and the flags are
                        // cleared before the ad starts.
                        if (SplashMainActivity.mIsMainActivityNotCalled) {
                            SplashMainActivity.mIsMainActivityNotCalled = false;
                            YouTubeMainActivity.mIsExit = false;
                            MyApplication.showInterstialAd(GreetingsActivity.this, completed -> {
                                SplashMainActivity.mIsMainActivityNotCalled = false;

                                startActivity(new Intent(GreetingsActivity.this, ExitActvityDialog.class));
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            });

                        } else {
                            finish();
                        }


                    }
                    // The back key is always consumed here, so the default back handling never
                    // runs for it.
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the nav graph first, and falls back to the default handling when the
        // graph has nowhere to go.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_greetings);
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * One server entry: the target URL and its thumbnail, both empty by default.
     */
    class Item {
        public String youtubeUrl = "";
        public String youtubeThumbnail = "";
    }
}
