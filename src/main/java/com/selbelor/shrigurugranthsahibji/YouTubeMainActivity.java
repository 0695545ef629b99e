/*
 * Plays videos for a chosen category in a WebView and lists that category's videos below it.
 * onCreate hides the tab bar and starts MmitJsonParser for the static mVideosCategory. When
 * parsing completes, the UI-thread callback resolves the video to play (mYouTubeId, or the
 * category's featured video if the splash set none), shows the tabs and builds the list, which
 * loads that video. Selecting a tab changes mVideosCategory, loads that category's featured video
 * (except on the first tab) and reloads the adapter, while tapping a list item loads its id into
 * the same WebView through an embed iframe. Back shows an interstitial ad, then opens the exit
 * dialog or finishes depending on SplashMainActivity's flag.
 */
package com.selbelor.shrigurugranthsahibji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.selbelor.global_news_player.IYouTubeListItemClickListner;
import com.selbelor.global_news_player.IYouTubeParsedCallback;
import com.selbelor.global_news_player.MmitJsonParser;
import com.selbelor.global_news_player.YouTubeListAdapter;
import com.selbelor.global_news_player.YouTubeListItem;

import java.util.ArrayList;
import java.util.Random;

public class YouTubeMainActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener
{
	public static ETabType aCurrentTab = ETabType.ESakhis;
	public static YouTubeMainActivity mMainActivity = null;
	/**
	 * Set true by the splash before it opens this screen; cleared on back press when the exit
	 * dialog is shown.
	 */
	public static boolean mIsExit = false;
	/**
	 * Video to play when the list is first built; set by SplashMainActivity, otherwise filled with
	 * the featured video of mVideosCategory once parsing completes.
	 */
	public static String mYouTubeId = null;
	/**
	 * Static, so the last selected category carries over to the next instance; it is passed to the
	 * parser and read by populateRecylceBin.
	 */
	public static ETabType mVideosCategory=ETabType.ESakhis;
	YouTubeListAdapter adapter;
	YouTubeListItem mYouTubeList = null;
	ProgressBar progressBar = null;
	WebView webView = null;
	/**
	 * Default id; loadYouTubeWebview finishes the activity when this is empty, and WebClientClass
	 * builds its HTML from it.
	 */
	String video_url = "KK9bwTlAvgo";
	/**
	 * Last embed HTML built by loadYouTubeWebview.
	 */
	String html = "";

	private static final int RECOVERY_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube_player);
        mMainActivity=this;


        // Hidden until parsing completes, and parsingFailed leaves it hidden, so tab handling only
        // runs after populateRecylceBin has created the adapter.
        findViewById(R.id.youtube_view_tablayout).setVisibility(View.GONE);


		//Populate the list with the parsed videos
        MmitJsonParser parser= new MmitJsonParser(this, new IYouTubeParsedCallback() {
            @Override
            public void parsingCompleted(ArrayList<YouTubeListItem> array) {
                YouTubeMainActivity.this.runOnUiThread(new Runnable() {
                    public void run()
                    {
                   		// Only filled when the splash did not set an id, so a notification's video
                   		// takes priority over the featured one.
                   		if(mYouTubeId==null)
						{
							mYouTubeId= YouTubeListItem.getFeaturedVideo(mVideosCategory);
						}
						findViewById(R.id.youtubeProgressBar).setVisibility(View.GONE);
						findViewById(R.id.youtube_view_tablayout).setVisibility(View.VISIBLE);
						populateRecylceBin();
                    }
                });
            }

            @Override
            public void parsingFailed() {
				// The parser reports from its background task, as it does parsingCompleted.
				YouTubeMainActivity.this.runOnUiThread(() -> findViewById(R.id.youtubeProgressBar).setVisibility(View.GONE));
            }
        },mVideosCategory);


		TabLayout tabLayout=(TabLayout)findViewById(R.id.youtube_view_tablayout);

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

					// Tab positions follow ETabType declaration order from ESakhis (0) to EPopular
					// (15). Position 0 only reloads the list and keeps the current video playing,
					// and any other position falls to default and changes nothing.
					switch (tab.getPosition()) {
						case 0:
							mVideosCategory = ETabType.ESakhis;
							adapter.reloadList();
							break;
						case 1:
							mVideosCategory = ETabType.EPunjabi;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 2:
							mVideosCategory = ETabType.EGuruNanak;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 3:
							mVideosCategory = ETabType.EGuruAngad;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 4:
							mVideosCategory = ETabType.EGuruAmardas;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 5:
							mVideosCategory = ETabType.EGuruRamdas;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 6:
							mVideosCategory = ETabType.EGuruArjanJi;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 7:
							mVideosCategory = ETabType.EGuruhargobind;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 8:
							mVideosCategory = ETabType.EGuruHarai;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 9:
							mVideosCategory = ETabType.EGuruharkrishan;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 10:
							mVideosCategory = ETabType.EGuruTeghBahadur;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 11:
							mVideosCategory = ETabType.EGurugobindji;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 12:
							mVideosCategory = ETabType.EBabaShriChand;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 13:
							mVideosCategory = ETabType.EGurudwara;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 14:
							mVideosCategory = ETabType.EGurubani;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						case 15:
							mVideosCategory = ETabType.EPopular;
							loadYouTubeWebview(YouTubeListItem.getFeaturedVideo(mVideosCategory));
							adapter.reloadList();
							break;
						default:
							break;

					}
					// With an empty list this passes max -1; getRandomNumber then catches the
					// resulting exception and yields 0.
					getRandomNumber(0,YouTubeListAdapter.mYouTubeListItems.size()-1);


			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// Unselected tabs are grey and the selected tab is white.
		tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#ffffff"));
	}



	/**
	 * Declaration order matches tab positions 0 to 15; EAll has no tab.
	 */
	public static enum ETabType
	{
		ESakhis, EPunjabi,EGuruNanak, EGuruAngad, EGuruAmardas, EGuruRamdas, EGuruArjanJi,
		EGuruhargobind, EGuruHarai, EGuruharkrishan, EGuruTeghBahadur, EGurugobindji,
		EBabaShriChand,EGurudwara, EGurubani,EPopular,EAll;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears cached data and history, detaches the client so no more page callbacks reach this
		// activity's views, then destroys the WebView; skipped if no video was ever loaded.
		if (webView != null)
		{
			webView.clearCache(true);
			webView.clearHistory();
			webView.clearFormData();
			webView.setWebViewClient(null);
			webView.destroy();
		}



	}


	/**
	 * Builds a responsive box of about 16:9. Height 0 with padding-top 56% makes its height 56% of
	 * its width, because padding percentages are relative to width, and the iframe fills it
	 * absolutely. The id passes through Uri.encode first, e.g. "a b" becomes "a%20b", so
	 * characters such as quotes are percent-encoded before entering the src attribute.
	 */
	public String getHTML(String videoId) {

		return "<div style=\"position: relative; height: 0; padding-top: 56%; overflow: hidden; max-width: 100%;\">\n" +
				"  <iframe src=\"https://www.youtube.com/embed/" + Uri.encode(videoId) + "\" frameborder=\"0\" allowfullscreen style=\"position: absolute; top: 0; left: 0; width: 100%; height: 100%;\"></iframe>\n" +
				"</div>";
	}

	@Override
	protected void onPause()
	{
		super.onPause();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}


	/**
	 * Looks up the views on each call and installs a new WebViewClient every time, replacing the
	 * previous one.
	 */
	void loadYouTubeWebview(String youtube_id)
	{
			webView = (WebView) findViewById(R.id.youtube_view_wv);
		progressBar = (ProgressBar) findViewById(R.id.youtubeProgressBar);
		if (video_url.equalsIgnoreCase(""))
		{
			finish();
			return;
		}
		// JavaScript is enabled because the YouTube embed player runs as script inside the iframe.
		webView.getSettings().setJavaScriptEnabled(true);
		html = getHTML(youtube_id);
		// With a null base URL the markup loads as an about:blank page, and the iframe fetches the
		// player from youtube.com itself.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		webView.getLayoutParams();

		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
				// web_view_pbar is the player's own spinner, separate from youtubeProgressBar,
				// which covers list parsing.
				findViewById(R.id.web_view_pbar).setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				findViewById(R.id.web_view_pbar).setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
			{
				super.onReceivedError(view, request, error);
				// Also hidden on a resource error, so the spinner does not stay visible after a
				// failed load.
				findViewById(R.id.web_view_pbar).setVisibility(View.GONE);
			}
		});
	}

	/**
	 * This class is used to listen to progressbar activity on webview
	 */
	public class WebClientClass extends WebViewClient {

		WebClientClass(ProgressBar pd) {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Toggles the activity's progressBar field, which loadYouTubeWebview assigns.
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(getHTML(video_url));

			return true;
		}

	}


	void loadInterviewsData()
	{
	}

	//Unused from YouTube Player
	public void updateYouTube1()
	{
	}

	/**
	 * Required by YouTubePlayer.OnInitializedListener; playback here goes through the WebView
	 * embed, not the player API.
	 */
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
	{
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
	{
	}

	//Get Random value in range
	private int getRandomNumber(int min, int max)
	{
		//  Returns a random integer between min (inclusive) and max (inclusive).
		int number = 0;
		try
		{
			// nextInt(bound) gives 0 to bound-1, so min 0 and max 4 give nextInt(5)+0, in the
			// range 0 to 4. When max is less than min the bound is 0 or negative, nextInt throws
			// IllegalArgumentException, and the catch leaves 0.
			number = (new Random()).nextInt((max - min) + 1) + min;
		} catch (Exception e)
		{

		}
		return number;
	}


	/**
	 * Builds the adapter from the current category's items, attaches it with a vertical
	 * LinearLayoutManager, then plays mYouTubeId. Clicks read the adapter's static item list by
	 * position, so they follow whatever list the adapter currently holds.
	 */
	private void populateRecylceBin()
	{
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rc_youtube_list);
		mYouTubeList = new YouTubeListItem();
		adapter = new YouTubeListAdapter(YouTubeListItem.getYouTubeItemsArray(YouTubeMainActivity.mVideosCategory), recyclerView, new IYouTubeListItemClickListner()
		{
			@Override
			public void itemClicked(int position)
			{
				//Play item when clicked
				loadYouTubeWebview(YouTubeListAdapter.mYouTubeListItems.get(position).getVideoId());
			}
		});
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// Runs on the UI thread from parsingCompleted, after mYouTubeId has been resolved.
		loadYouTubeWebview(YouTubeMainActivity.mYouTubeId);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The outcome waits for the ad callback. After a direct launch from the splash (flag
		// true), the flag and mIsExit are reset and the exit dialog opens; otherwise the activity
		// just finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			final Context context = this;

			MyApplication.showInterstialAd(this, completed ->
			{

				if (SplashMainActivity.mIsMainActivityNotCalled)
				{
					SplashMainActivity.mIsMainActivityNotCalled = false;
					mIsExit = false;
					startActivity(new Intent(context, ExitActvityDialog.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} else
					finish();
			});

			// Returning without calling super keeps the default back handling from closing the
			// screen before the ad callback runs.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected YouTubePlayer.Provider getYouTubePlayerProvider()
	{
		return null;
	}

}
