/*
 * Shows the splash screen and routes the user to the next screen after a short delay. onCreate
 * sets up the billing handler, the logo fade-in, the full-screen ad library and the FCM token
 * request. It then starts a background thread that waits 200 ms and calls launchNewActivity on the
 * UI thread. launchNewActivity picks a destination from the launch intent's extras when the
 * network is available, usually after a launch ad. The Launch* methods set static flags that
 * YouTubeMainActivity reads on back press, and launchMainActivity uses the static counter, reset
 * in onCreate, so MainActivity starts at most once per splash creation.
 */
package com.selbelor.shrigurugranthsahibji;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selbelor.blog_story_audio_board.AudioHomeActivity;
import com.selbelor.blog_story_board.StoryBoardActivity;
import com.selbelor.shrigurugranthsahibji.ui.utility.IMmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;

import java.util.List;

import galrinex.AdsFullScreen;

public class SplashMainActivity extends AppCompatActivity
{
	/**
	 * Set true when the splash opens a target screen directly (blog, audio, greetings, or YouTube
	 * by "id"); YouTubeMainActivity's back handler then clears it and shows the exit dialog
	 * instead of just finishing.
	 */
	public static boolean mIsMainActivityNotCalled = false;
	public static MmitBillingHandler mBillingHandler = null;
	/**
	 * Product details last delivered by the billing callback; null until that callback runs.
	 */
	public static List<SkuDetails> mSkuDetails = null;
	public static boolean mIsStartApp = false;
	/**
	 * Guard for launchMainActivity: 0 allows one launch, 1 blocks further ones; onCreate resets it
	 * to 0.
	 */
	public static int counter = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_main);

		// When the billing handler reports its product list, the details are stored in the static
		// field and BillingActivity is opened.
		mBillingHandler = new MmitBillingHandler(this, new IMmitBillingHandler()
		{
			@Override
			public void itemList(List<SkuDetails> skuDetails)
			{
				// Starting an activity from the application context requires
				// FLAG_ACTIVITY_NEW_TASK, since that context is not an activity.
				mSkuDetails = skuDetails;
				//Start Activity
				getApplicationContext().startActivity(new Intent(SplashMainActivity.this, BillingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});


		ImageView splash_image = (ImageView) findViewById(R.id.logo_image);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		AdsFullScreen.Initialize(getApplicationContext());
		splash_image.startAnimation(anim);


		registerFirebase();


		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);


		//Thread
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Waits 200 ms off the UI thread, then posts launchNewActivity back to the UI
					// thread because it starts activities and finishes this one.
					Thread.sleep(200);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}

				runOnUiThread(new Runnable()
				{
					public void run()
					{
						launchNewActivity();

					}
				});

			}
		});
		thread.start();
		// Resets the static guard so this splash instance can launch MainActivity once.
		counter = 0;
	}


	private void registerFirebase()
	{
		// Requests the FCM registration token asynchronously; on failure only a warning is logged
		// and navigation continues regardless.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>()
		{
			@Override
			public void onComplete(@NonNull Task<String> task)
			{
				if (!task.isSuccessful())
				{
					Log.w("FCM Result", "Fetching FCM registration token failed", task.getException());
					return;
				}

				// Get new FCM registration token
				String token = task.getResult();

			}
		});
	}

	/**
	 * Marks the launch as direct and sets mIsExit before opening GreetingsActivity, then finishes
	 * the splash so it is removed from the back stack.
	 */
	void LaunchGreetings()
	{
		mIsMainActivityNotCalled = true;
		YouTubeMainActivity.mIsExit = true;
		startActivity(new Intent(SplashMainActivity.this, GreetingsActivity.class));
		finish();
	}

	void LaunchAudioPlayerActivity()
	{
		mIsMainActivityNotCalled = true;
		startActivity(new Intent(this, AudioHomeActivity.class));
		finish();
	}

	void LaunchBlogActivity()
	{
		mIsMainActivityNotCalled = true;
		startActivity(new Intent(this, StoryBoardActivity.class));
		finish();
	}

	/**
	 * The id goes into YouTubeMainActivity's static field, which its populateRecylceBin plays once
	 * the video list is parsed.
	 */
	void LaunchYouTubeActivity(String youtube_id)
	{
		mIsMainActivityNotCalled = true;
		YouTubeMainActivity.mIsExit = true;
		YouTubeMainActivity.mYouTubeId = youtube_id;
		startActivity(new Intent(this, YouTubeMainActivity.class));
		finish();
	}

	/**
	 * Extras are checked in a fixed order (blog, audio, greetings, localid, id) and the first
	 * non-null key wins; with no extras or no network the main screen is used. Every branch except
	 * localid first asks handleAppLaunchAd, and if an ad loaded it shows the ad and launches on
	 * the UI thread from the ad's completion callback.
	 */
	private void launchNewActivity()
	{
		// Is it called by notification?
		if (getIntent().getExtras() != null && MyApplication.mInstance.isNetworkAvailable())
		{
			if (getIntent().getExtras().getString("blog") != null) //Check if it is Blog URI
			{
				MyApplication.handleAppLaunchAd(this, adLoaded ->
				{
					if (adLoaded)
						MyApplication.showInterstialAdForLaunch(this, completed -> SplashMainActivity.this.runOnUiThread(() -> LaunchBlogActivity()));
					else
						LaunchBlogActivity();
				});

			} else if (getIntent().getExtras().getString("audio") != null) //Check if it is Audio URI
			{
				MyApplication.handleAppLaunchAd(this, adLoaded ->
				{
					if (adLoaded)
						MyApplication.showInterstialAdForLaunch(this, completed -> SplashMainActivity.this.runOnUiThread(() -> LaunchAudioPlayerActivity()));
					else
						LaunchAudioPlayerActivity();
				});

			} else if (getIntent().getExtras().getString("greetings") != null) //Check if it is Greetings URI
			{
				MyApplication.handleAppLaunchAd(this, adLoaded ->
				{
					if (adLoaded)
						MyApplication.showInterstialAdForLaunch(this, completed -> SplashMainActivity.this.runOnUiThread(() -> LaunchGreetings()));
					else
						LaunchGreetings();
				});

			} else if (getIntent().getExtras().getString("localid") != null) //Check if it is YouTube Local ID
			{
				// Unlike the other branches, this opens the player immediately with no launch ad
				// and leaves mIsMainActivityNotCalled unchanged.
				YouTubeMainActivity.mIsExit = true;
				YouTubeMainActivity.mYouTubeId = getIntent().getExtras().getString("localid");
				startActivity(new Intent(this, YouTubeMainActivity.class));
				finish();

			} else if (getIntent().getExtras().getString("id") != null) //Check if it is YouTube URI
			{
				MyApplication.handleAppLaunchAd(this, adLoaded ->
				{
					if (adLoaded)
						MyApplication.showInterstialAdForLaunch(this, completed -> SplashMainActivity.this.runOnUiThread(() -> LaunchYouTubeActivity(getIntent().getExtras().getString("id"))));
					else
						LaunchYouTubeActivity(getIntent().getExtras().getString("id"));
				});
			} else
			{
				// Extras are present but carry none of the known keys, so this behaves like the
				// no-extras path.
				MyApplication.handleAppLaunchAd(this, adLoaded ->
				{
					if (adLoaded)
						MyApplication.showInterstialAdForLaunch(this, completed -> SplashMainActivity.this.runOnUiThread(() -> launchMainActivity()));
					else
						launchMainActivity();
				});
			}
		} else
		{
			MyApplication.handleAppLaunchAd(this, adLoaded ->
			{
				if (adLoaded)
				{
					Log.w("adcheck", "Adloaded");
					MyApplication.showInterstialAdForLaunch(this, completed -> SplashMainActivity.this.runOnUiThread(() -> launchMainActivity()));
				} else
				{
					Log.w("adcheck", "AdNotloaded");
					launchMainActivity();
				}

			});
		}
	}


	/**
	 * The counter check makes repeat calls return early: the first call moves counter from 0 to 1
	 * and starts MainActivity, and any later call before the next onCreate sees 1 and does
	 * nothing.
	 */
	public void launchMainActivity()
	{
		//Launch the main activity only once
		if (counter == 1)
			return;
		else
			counter = 1;
		Log.w("adcheck", "launchMainActivity");

		Intent intent = new Intent(SplashMainActivity.this, MainActivity.class);
		this.startActivity(intent);
		// The fade transition applies to the switch into MainActivity.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


		// Also schedules finish() on the UI thread 10 s later, in addition to the immediate
		// finish() at the end of this method.
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(10 * 1000);
					//Finish the activity after 10 seconds
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							SplashMainActivity.this.finish();
						}
					});

				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		});
		thread.start();


		finish();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
		{
			hideSystemUI();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	private void hideSystemUI()
	{

	}
}
