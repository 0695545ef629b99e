/*
 * Shows one Ang (page 1 to 1430) in a WebView, building its HTML from database rows, and offers
 * sharing, printing, search, zoom and swipe navigation around it. ReadAng, or ReadHindiAng when
 * Hindi is chosen, reads the row for mSelectedIndex, keeps the blocks the chosen language needs,
 * inserts share buttons, wraps header row 1431 and footer row 1432 around it and resizes fonts by
 * the stored zoom. Swipes, the go-to box, menu items and the language dialog change mSelectedIndex
 * or a preference and reload through the static mWebView. Page buttons call
 * WebAppInterface.shareAng, which toggles share mode or parses the Ang into DataObject rows on a
 * background thread. showBaniForGreetings, canAddBani and canUncheckBani then let the user pick a
 * contiguous run of lines.
 */
package com.selbelor.shrigurugranthsahibji.ui.sggs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.MailTo;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.selbelor.blog_story_audio_board.AudioHomeActivity;
import com.selbelor.blog_story_board.StoryBoardActivity;
import com.selbelor.mmitdailynotificationhandler.MmitSettingsDialog;
import com.selbelor.shrigurugranthsahibji.GreetingsActivity;
import com.selbelor.shrigurugranthsahibji.GurubaniSelectionDlg;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.YouTubeMainActivity;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.DatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.HindiDatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ui.japuji.SggsJapuJiFragment;
import com.selbelor.shrigurugranthsahibji.ui.utility.CodeHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.FileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.IFileDownloadHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.IOptionsDialog;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.OptionsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class SggsFragment extends Fragment {
    /**
     * Request code sent with the record-audio permission request in requestAudioPermission, so the
     * host Activity's result callback can tell this request apart.
     */
    private static final int PERM_REQ_CODE = 23;
    /**
     * Preference key that holds the last Ang shown. ReadAng writes it on every page build, and
     * onCreateView reads it back with a default of 1.
     */
    public static final String FILE_SGGS_LAST_READ_STORAGE = "sggs_file";
    /**
     * The one WebView of this screen, set in HandlerWebView. It is static so the language dialog,
     * the share toggle and MainActivity's callback can reload or capture the page through it.
     */
    public static WebView mWebView;
    /**
     * Lines parsed out of the current Ang by WebAppInterface.shareAng. The list is cleared at the
     * start of every parse, so it only ever holds one Ang.
     */
    public static ArrayList<DataObject> mArrayList = new ArrayList<>();
    public static List<Boolean> mStatusCheckArray = null;
    /**
     * Preference key for the zoom level, kept in the range 1 to 3 by onOptionsItemSelected and
     * read by both page builders to pick font sizes.
     */
    final String FILE_ZOOM_STORAGE = "zoomfile" ;
    public static String mPunjabiData = "";
    public static String mEnglishData = "";
    public static String mHindiData = "";
    /**
     * Entries listed by showBaniForGreetings, one check row each. shareAng clears it together with
     * mArrayList.
     */
    public static ArrayList<String> mPunjabiAndEnglish = new ArrayList<>();
    /**
     * Zero-based position of the block whose share button was pressed. shareAng derives it from
     * the button's number, and showBaniForGreetings pre-checks that row.
     */
    public static int mSharedAngParagraphInd = 0;
    /**
     * Ang number that was on screen when a share button was pressed, recorded by shareAng.
     */
    public static int mSelectedSharedAng = 1;
    /**
     * Touch-down (x1, y1) and touch-up (x2, y2) coordinates the WebView touch listener compares to
     * detect a horizontal swipe.
     */
    float x1, x2;
    float y1, y2;
    private SggsFragmentModel SGGSFragmentModel;
    /**
     * When true, onPageFinished scrolls the new page to the top. The zoom items clear it so a
     * resized page keeps its position, and onPageFinished sets it back to true after every load.
     */
    public boolean mIsSendPageOnTop = true;
    DatabaseHandler mDbHandler = null;
    HindiDatabaseHandler mDbHandlerHindi = null;
    private ProgressBar mProgress;
    Activity mActivity = null;
    PrintJob printJob;
    /**
     * Set to true on a backward swipe and false on a forward one.
     */
    boolean mIsLeftToRight = false;
    /**
     * Ang currently shown, kept between 1 and 1430 by the swipe wraparound and the go-to box
     * check.
     */
    int mSelectedIndex = 1;
    /**
     * Alternating flags for ReadAng's English and Hindi filters. Each flips on every block, so
     * only every other block is examined; ReadAng resets them before each build.
     */
    boolean mHandleEnglish = false;
    boolean mHandleHindi = true;
    boolean mReplace = false;
    /**
     * Test switch. When on, several paths count or highlight replacement characters instead of
     * doing their normal work, and mReplace decides whether CodeHandler runs.
     */
    boolean isTestEnabled = false;
    public boolean[] checkedItems;
    int lastselectedItem = 0;
    /**
     * Counts blocks in ReadAng's default-language loop. A Tahoma block gets a share button or
     * spacing when this count is a multiple of 4.
     */
    private int mAddShareButton = 1;
    /**
     * Running number given to each share button as 'shareN' or 'shareswitchN'. The builders reset
     * it while generating, and shareAng turns N back into a block position by subtracting 1.
     */
    public static int mTotalBani = 0;
    Dialog dialog;
    /**
     * Preference key holding the greetings count seen on the previous launch, compared with the
     * server's count in onCreateView.
     */
    private String MSG_COUNT_PREFEB="MSG_COUNT";
    public static String mSelectedBani="";
    ProgressDialog progress;
    /**
     * Root view of the inflated layout, static so callbacks that outlive a single call, such as
     * the progress handler, can find child views.
     */
    public static View mRoot = null;

    /**
     * Builds the screen. It restores the last Ang, opens both database handlers, sets up the
     * WebView and loads the first page, and registers the share callback. On first use it shows
     * the language dialog. It also starts the greetings-count request and wires the four bottom
     * navigation buttons.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        SGGSFragmentModel = new ViewModelProvider(this).get(SggsFragmentModel.class);
        mRoot = inflater.inflate(R.layout.fragment_sggs, container, false);
        // Marks this screen as the active one, so the language dialog's callback reloads this page
        // rather than the Japji screen.
        MainActivity.mActiveFragment=MainActivity.EActiveFragment.ESggs;
        mSelectedIndex = MmitUtilityHandler.getInt(getActivity(),1, FILE_SGGS_LAST_READ_STORAGE);
        SGGSFragmentModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
            }
        });
        // Cast to Activity, so the root view must have been inflated with an Activity context.
        MmitUtilityHandler.copyFilesToSdCard((Activity)mRoot.getContext());
        mActivity = getActivity();
        mDbHandler = new DatabaseHandler(mRoot.getContext(), null, null, 1);
        mDbHandlerHindi = new HindiDatabaseHandler(mRoot.getContext(), null, null, 1);
        // In test mode this only counts replacement characters in the current Ang; the count is
        // not used.
        if (isTestEnabled) {
            countinString(ReadAng(mSelectedIndex));
        }

        // Must follow the creation of mDbHandler and mDbHandlerHindi, because HandlerWebView calls
        // ReadAng straight away to load the first page.
        HandlerWebView(mRoot);
        // Lets MainActivity open the share-options dialog for this page through its static
        // callback.
        MainActivity.mCallback = () -> {
            ShowShareOptions(mWebView);
        };
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        // The "language_dialog" preference stays "0" until a language is first picked
        // (ShowLanguageDialog then writes "1"), so the dialog opens by itself only before that.
        if(MmitUtilityHandler.getString(getActivity(),"0","language_dialog").contains("0"))
        {
            ShowLanguageDialog();
        }
        // Asks the server for the greetings count. The callback returns early once the fragment
        // has no Activity and otherwise moves its work onto the UI thread, since it shows toasts
        // and touches views.
        new FileDownloadHandler("http://stories.example/src/dbhandler/get_record_count_of_greetings.php", MyApplication.mInstance.getApplicationContext(), new IFileDownloadHandler() {
            @Override
            public void Callback(String data) {
               // The fragment may have left its screen before the count came back.
               if (getActivity() == null) {
                   return;
               }
               getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                            try
                            {
                                // The reply must be JSON with "totalGreetings" and "adUrl". A
                                // missing key or a non-numeric count throws and is only printed,
                                // so the count is not saved and the image is not loaded.
                                JSONObject jsonObject=new JSONObject(data);
                                String count=jsonObject.getString("totalGreetings");
                                // A stored value of -1 means no count was saved yet. Example:
                                // stored 10 and server 13 gives a toast of "3".
                                if(MmitUtilityHandler.getInt(getActivity(),-1,MSG_COUNT_PREFEB)!=-1 && (Integer.parseInt(count)-MmitUtilityHandler.getInt(getActivity(),-1,MSG_COUNT_PREFEB))>0)
                                {
                                    Toast.makeText(getActivity(),String.valueOf(Integer.parseInt(count)-MmitUtilityHandler.getInt(getActivity(),-1,MSG_COUNT_PREFEB)),Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    Toast.makeText(getActivity(),String.valueOf(Integer.parseInt(count)-MmitUtilityHandler.getInt(getActivity(),-1,MSG_COUNT_PREFEB)),Toast.LENGTH_SHORT).show();
                                }
                                // Saves the server count, so the next launch measures new
                                // greetings against it.
                                MmitUtilityHandler.setInt(getActivity(),Integer.parseInt(count),MSG_COUNT_PREFEB);
                                Log.w("urlofimage",jsonObject.getString("adUrl"));
                                // Loads the image named in the reply into the greetings control on
                                // this screen.
                                downloadImage(getActivity(),jsonObject.getString("adUrl"));
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                    }});
            }
        });



        // Each bottom button checks the network first. When online it shows an interstitial ad and
        // opens its screen in the ad callback, which runs whether or not the ad opened; when
        // offline it only shows a toast.
        mRoot.findViewById(R.id.bnav_videos_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                openVideos();
            }});
        mRoot.findViewById(R.id.bnav_audio_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
               if(MyApplication.mInstance.isNetworkAvailable())
                {
                    // Audio goes through lanchAudioPlayerActivity, which also needs the
                    // record-audio permission.
                    MyApplication.showInterstialAd(getActivity(), didAdOpen -> lanchAudioPlayerActivity());
                }
                else
                {
                    Toast.makeText(getActivity(),"Please check your internet connection",Toast.LENGTH_SHORT).show();
                }
            }});

        mRoot.findViewById(R.id.bnav_ebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(MyApplication.mInstance.isNetworkAvailable())
                {
                    MyApplication.showInterstialAd(getActivity(), didAdOpen -> {
                        Pair [] pairs=new Pair[1];
                        pairs[0]=new Pair(view,"View");
                        Intent intent=new Intent(MainActivity.mActivity,StoryBoardActivity.class);
                        startActivity(intent);
                    });
                }
                else
                {
                    Toast.makeText(getActivity(),"Please check your internet connection",Toast.LENGTH_SHORT).show();
                }

            }});
        mRoot.findViewById(R.id.bnav_greetings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(MyApplication.mInstance.isNetworkAvailable())
                {
                    MyApplication.showInterstialAd(getActivity(), didAdOpen ->
                            getActivity().startActivity(new Intent(MainActivity.mActivity, GreetingsActivity.class)));
                }
                else
                {
                    Toast.makeText(getActivity(),"Please check your internet connection",Toast.LENGTH_SHORT).show();
                }

            }});

        return mRoot;
    }
    /**
     * Opens the video screen after an interstitial ad, or shows a toast when there is no network,
     * like the bottom buttons.
     */
    void openVideos(){
        if(MyApplication.mInstance.isNetworkAvailable())
        {
            MyApplication.showInterstialAd(getActivity(), didAdOpen ->
                    getActivity().startActivity(new Intent(MainActivity.mActivity, YouTubeMainActivity.class)));
        }
        else
        {
            Toast.makeText(getActivity(),"Please check your internet connection",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the custom dialog layout full width. Any earlier dialog is dismissed first so only one
     * is open, and the window background is made transparent so the layout's own background shows.
     */
    void showIAPDialog()
    {
        if(dialog!=null)
        {
            dialog.dismiss();
        }
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.custom_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Opens the audio screen only when record-audio permission is already granted; otherwise it
     * asks MainActivity to request it and opens nothing.
     */
    void lanchAudioPlayerActivity()
    {
        if(checkAudioPermission()==true)
        {
            getActivity().startActivity(new Intent(MainActivity.mActivity, AudioHomeActivity.class));
        }
        else
        {
            MainActivity.mActivity.requestAudioPermission();
        }
    }
    /**
     * Reports whether record-audio permission is granted to this app.
     */
    private boolean checkAudioPermission() {
        int result = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        if(result == PackageManager.PERMISSION_GRANTED){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Requests record-audio permission through the host Activity with PERM_REQ_CODE; the answer
     * arrives in that Activity's permission result callback.
     */
    private void requestAudioPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, PERM_REQ_CODE);

    }

    /**
     * Runs each time the screen returns. Users who have not purchased get the scrolling ticker.
     * Purchasers get the floating control and the ticker hidden, and a static footer instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!MmitBillingHandler.mIsPurchased) {
            showTicker(mRoot);
        }
        else
        {
            MainActivity.mFloatingObj.setVisibility(View.GONE);
            ((TextView)mRoot.findViewById(R.id.bottomTextView)).setVisibility(View.GONE);
            ((TextView)mRoot.findViewById(R.id.bottomTextView1)).setVisibility(View.VISIBLE);
            ((TextView)mRoot.findViewById(R.id.bottomTextView1)).setText("© stories.example");
        }
    }

    /**
     * Returns the opening-tag marker that comes just before each Gurmukhi line in a row,
     * preferring the variant that ends in <p> when the row contains it. shareAng adds the marker's
     * length to where it is found to reach the line text.
     */
    public static String getLine(String data)
    {
        if(data.contains("font face=\"WebAkharThick\" size=4 color=\"#800000\"><p>"))
        {
            return "font face=\"WebAkharThick\" size=4 color=\"#800000\"><p>";
        }
        else
        {
            return "font face=\"WebAkharThick\" size=4 color=\"#800000\">";
        }
    }
    /**
     * Finds where the English text of a block ends: at "</p></font>" when present, otherwise at
     * "</font>", or -1 if neither occurs. shareAng skips 11 or 7 characters after this index to
     * match the tag found.
     */
    private static int GetEndFont(String data)
    {
        int a= data.indexOf("</p></font>");
        if(a==-1)
        {
            return data.indexOf("</font>");
        }
        else
        {
            return a;
        }

    }


    /**
     * Opens a feedback mail addressed to _email. Of all activities that accept the intent, the
     * last one whose package ends in ".gm" or whose class name contains "gmail" is targeted
     * directly. With no such match the intent is started unchanged for the system to resolve.
     */
    public static void sendEmail(Activity activity,String _email) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{_email});
        i.putExtra(Intent.EXTRA_SUBJECT, "Feedback : " + activity.getApplicationInfo().name);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "Please give your suggestion or feedback");
        final PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            i.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        activity.startActivity(i);

    }

    /**
     * Shows the marquee ticker and the floating control, then a background thread waits 15 seconds
     * and swaps back to the static footer on the UI thread. If the fragment has lost its Activity
     * by then, the resulting exception is caught and ignored.
     */
    public void showTicker(View root) {
        ((TextView) root.findViewById(R.id.bottomTextView1)).setText(Html.fromHtml("stories.example<sup>®</sup> first & largest sakhis creator in the World"));
        ((TextView) root.findViewById(R.id.bottomTextView)).setVisibility(View.VISIBLE);
        MainActivity.mFloatingObj.setVisibility(View.VISIBLE);
        ((TextView) root.findViewById(R.id.bottomTextView1)).setVisibility(View.GONE);
        new Thread(new Runnable() {
            public void run() {
                try {
                    try {
                        Thread.sleep(15000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                MainActivity.mFloatingObj.setVisibility(View.GONE);
                                ((TextView) root.findViewById(R.id.bottomTextView)).setVisibility(View.GONE);
                                ((TextView) root.findViewById(R.id.bottomTextView1)).setVisibility(View.VISIBLE);
                            } catch (Exception e) {

                            }
                        }
                    });
                } catch (Exception e) {

                }

            }
        }).start();
        // A marquee only scrolls while its view is selected, single-line and ellipsized with
        // MARQUEE; the repeat limit stops it after three passes.
        TextView text = (TextView)root.findViewById(R.id.bottomTextView);
        if (text != null) {
            text.setFocusable(true);
            text.setSelected(true);
            text.setMarqueeRepeatLimit(3);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        text.setText(Html.fromHtml("<p>This is an official app of <span style=\"color: #FF3131;\"><b>stories.example<sup>®</sup></b> </span>. Press subscribe button to support our team to provide more content for you.</p>"));
    }

    /**
     * Same choice as getLine, but returns the marker with its leading '<', preferring the <p>
     * variant when the row contains it.
     */
    private String getPunjabiKey(String data) {
        String punjabi = "";
        if (data.contains("<font face=\"WebAkharThick\" size=4 color=\"#800000\"><p>")) {
            punjabi = "<font face=\"WebAkharThick\" size=4 color=\"#800000\"><p>";
        } else {
            punjabi = "<font face=\"WebAkharThick\" size=4 color=\"#800000\">";
        }
        return punjabi;
    }
    /**
     * Loads the image at url with Glide into the GIF view on this screen, falling back to the
     * app's SGGS drawable when loading fails. The request is tied to the host Activity's
     * lifecycle.
     */
    void downloadImage(Activity activity,String url)
    {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_action_sggs);
        Glide.with(getActivity())
                .load(url)
                .error(drawable)
                .into((GifImageView)mRoot.findViewById(R.id.greetingsControl));
    }
    /**
     * Opens OptionsDialog with the stored language index. On a pick it reloads the Japji screen if
     * that is active, or this page otherwise. After the first pick it also shows a one-time note
     * whose OK asks for notification permission.
     */
    private void ShowLanguageDialog() {
        OptionsDialog optionsDialog = new OptionsDialog();
        optionsDialog.showDialog(getActivity(), MmitUtilityHandler.getInt(mActivity, 0, "language"), new IOptionsDialog() {
            @Override
            public void ItemSelected(int index) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(MainActivity.mActiveFragment== MainActivity.EActiveFragment.EJapji)
                        {
                            (SggsJapuJiFragment.mSggsFragment).Refresh();
                        }
                        else
                        {
                            // ReadAng reads the language setting afresh on every call, so this
                            // reload builds the page for the language now stored.
                            mWebView.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
                        }


                        if (MmitUtilityHandler.getString(getActivity(), "0", "language_dialog").contains("0")) {

                            // Written before the note is built, so the note and the automatic
                            // language dialog appear only once.
                            MmitUtilityHandler.setString(getActivity(), "1", "language_dialog");

                            new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom)).setTitle("Note")
                                    .setMessage("Dear Viewer SSA,\n\nDue to respect of Shri Guru Granth Sahib Ji we do not show advertisement (our support system) on page where SGGS exists.\n\nAds will be shown to you only when you will switch screens.\n\nThanks for your understanding.\nSATNAM SHRI WAHEGURU\n\nRegards\nTeam stories.example")
                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Picking a language shows this note in place of
                                            // OptionsDialog's, so its OK asks as that one's does.
                                            MainActivity.mActivity.askForNotificationPermission();
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }
                    }
                });

            }
        });

    }

    /**
     * Hides two items on this screen. With zoom-out hidden, zoom-in cycles the level 1, 2, 3 and
     * back to 1.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.action_sggs_icon).setVisible(false);
        menu.findItem(R.id.action_zoom_out).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Counts U+FFFD replacement characters in data; only test-mode paths call it.
     */
    int countinString(String data) {
        int count = 0;
        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) == '\uFFFD') {
                count++;
            }
        }
        return count;
    }


    /**
     * Handles the toolbar items. Zoom in and zoom out save the new level before ReadAng, because
     * ReadAng reads the zoom preference to choose font sizes. They also clear mIsSendPageOnTop so
     * the reload keeps its scroll position.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = MmitUtilityHandler.getInt(mActivity, 1, FILE_ZOOM_STORAGE);
        switch (item.getItemId()) {
            case R.id.action_play_video: {
                if (isTestEnabled) {
                    mReplace = !mReplace;
                    mWebView.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
                } else {
                    // Outside test mode this item shares the app instead of toggling mReplace.
                    MainActivity.mActivity.shareApp();
                }
            }
            break;
            case R.id.action_zoom_in: {
                if (isTestEnabled) {
                    mWebView.setFindListener(new WebView.FindListener() {
                        @Override
                        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches,
                                                         boolean isDoneCounting) {

                        }
                    });
                    // Test mode highlights every replacement character instead of zooming.
                    mWebView.findAllAsync("\uFFFD");
                } else {
                    mIsSendPageOnTop = false;
                    i++;

                    // Wraparound: a stored 3 becomes 4 and then 1, so repeated taps cycle 1, 2, 3,
                    // 1.
                    if (i > 3) {
                        i = 1;
                    }
                    MmitUtilityHandler.setInt(mActivity, i, FILE_ZOOM_STORAGE);
                    String data = ReadAng(mSelectedIndex);
                    // Rebuilds the menu, clears find highlights from the old page, then loads the
                    // resized page with the fade-in.
                    mActivity.invalidateOptionsMenu();
                    mWebView.clearMatches();
                    mWebView.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
                    animate(mWebView);
                    ChangeTitle();
                }
            }
            break;
            case R.id.action_zoom_out: {
                // The decrement comes before the test check, but only the non-test branch saves
                // it. A level of 1 becomes 0 and is clamped back to 1.
                i--;
                if (isTestEnabled) {
                    mWebView.findAllAsync("\uFFFD");
                } else {
                    if (i < 1) {
                        i = 1;
                    }
                    MmitUtilityHandler.setInt(mActivity, i, FILE_ZOOM_STORAGE);
                    String data = ReadAng(mSelectedIndex);
                    mIsSendPageOnTop = false;
                    mWebView.clearMatches();
                    mWebView.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
                    mActivity.invalidateOptionsMenu();
                    animate(mWebView);
                    ChangeTitle();
                }
            }
            break;

            case R.id.action_settings1: {
                MmitSettingsDialog dialog = new MmitSettingsDialog();
                dialog.ShowSettingsDlg(getActivity());
            }
            break;
            case R.id.action_language: {
                ShowLanguageDialog();
            }
            break;
            case R.id.action_search: {
                ShowSearchDlg();
            }
            break;
            default:
                // Items not handled here go to the superclass; handled ones return true to consume
                // the click.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Offers two share routes for the current page: a screenshot image shared with a caption, or
     * the system print dialog.
     */
    void ShowShareOptions(WebView wv) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
        builderSingle.setTitle("Share Via");

        final String[] items = new String[]
                {"Share Visible Bani (Jpg)","Print/Download (Pdf)"};
        builderSingle.setItems(items,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                // The floating button is hidden while the visible page is shared
                                // and put back as it was afterwards.
                                int fab = MainActivity.mFloatingObj.getVisibility();
                                MainActivity.mFloatingObj.setVisibility(View.GONE);
                                ShareImage(mActivity, wv);
                                MainActivity.mFloatingObj.setVisibility(fab);
                            }
                            break;
                            case 1: {
                                // Goes through the platform print framework, where the user can
                                // print or save the page as a PDF.
                                SharePdf(wv);
                            }
                            break;

                        }

                    }
                }
        );
        AlertDialog dialog = builderSingle.create();
        dialog.show();
    }

    /**
     * Sets up the WebView. JavaScript must be enabled so the page's buttons can call
     * Android.shareAng, and caching is off so each generated page is rendered fresh. It also wires
     * the progress bar, link handling and swipe paging. It then loads the saved Ang and hooks up
     * the go-to box.
     */
    void HandlerWebView(final View root) {
        mWebView = root.findViewById(R.id.web_view);
        // Replaced by the client set further down; a WebView keeps only the last client set.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setBackgroundResource(R.color.white);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The first progress callback of a load finds and shows the bar. At 100 it hides it and
        // drops the reference, so the next load shows it again.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (mProgress == null) {
                    mProgress = mRoot.findViewById(R.id.progress_bar);
                    mProgress.setVisibility(View.VISIBLE);
                }
                if (progress == 100) {
                    mProgress = mRoot.findViewById(R.id.progress_bar);
                    mProgress.setVisibility(View.GONE);
                    mProgress = null;
                }
            }
        });

        // Both overrides work together: a followed link hides the WebView, and onPageFinished
        // shows it again with a fade-in.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto links open the email screen and are consumed. Any other link hides the
                // WebView until its page has loaded and returns false, so the WebView loads the
                // link itself.
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    MmitUtilityHandler.LaunchEmail(getActivity(), "support@stories.example", mt.getSubject(), mt.getBody(), "");
                    return true;
                } else {
                    view.setVisibility(View.GONE);
                }
                return false;
            }

            // Called when a load ends. It fades the WebView in and makes it visible again. Unless
            // a zoom change cleared mIsSendPageOnTop, it scrolls to the top. It then hides the
            // progress bar and resets the flag so the next page starts at the top.
            public void onPageFinished(WebView view, String url) {
                animate(view);
                view.setVisibility(View.VISIBLE);

                if (!isTestEnabled) {
                    if (mIsSendPageOnTop) {
                        mWebView.scrollTo(0, 0);
                    }
                }
                mProgress = root.findViewById(R.id.progress_bar);
                mProgress.setVisibility(View.GONE);
                mProgress = null;
                mIsSendPageOnTop = true;
                super.onPageFinished(view, url);
            }
        });
        // Turns a horizontal swipe into paging: moving more than a quarter of the screen width
        // changes the Ang. Example: on a 1080-pixel-wide screen the threshold is 270, so a
        // 300-pixel drag to the right shows the previous Ang. Returns false so the WebView still
        // scrolls and handles taps.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        x1 = event.getX();
                        y1 = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = event.getX();
                        y2 = event.getY();
                        // x2 right of x1 by more than the threshold is a rightward swipe and goes
                        // back one Ang, wrapping from 1 to 1430.
                        if (x1 - x2 < 0 - (GetWidthOfScreen() / 4)) {
                            mIsLeftToRight = true;
                            mSelectedIndex--;
                            if (mSelectedIndex < 1) {
                                mSelectedIndex = 1430;
                            }
                            animate(mWebView);
                            mWebView.clearMatches();
                            mWebView.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
                            ChangeTitle();
                        }
                        // x2 left of x1 by more than the threshold goes forward, wrapping from
                        // 1430 to 1.
                        if (x1 - x2 > GetWidthOfScreen() / 4) {
                            mSelectedIndex++;
                            if (mSelectedIndex > 1430) {
                                mSelectedIndex = 1;
                            }
                            mIsLeftToRight = false;
                            animate(mWebView);
                            mWebView.clearMatches();
                            mWebView.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
                            ChangeTitle();
                        }
                    }
                }
                return false;
            }
        });
        // Exposes WebAppInterface to page scripts as the global "Android", which the generated
        // shareAng(x) JavaScript function calls.
        mWebView.addJavascriptInterface(new WebAppInterface(getActivity().getApplicationContext()), "Android");
        mWebView.clearMatches();
        // First page load. It uses the Ang restored in onCreateView, so ReadAng needs both
        // database handlers by now.
        mWebView.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
        ChangeTitle();
        // Wires the go-to button and box after the first page is loaded.
        HandlerGoToPage(mWebView, root);
    }

    public void ChangeTitle() {
    }


    /**
     * Sends the WebView's content to the system print service with default attributes. The job
     * name combines the app name and the WebView's URL, and the returned job is kept in printJob.
     */
    private void PrintTheWebPage(WebView webView) {
        // Creating  PrintManager instance
        PrintManager printManager = (PrintManager) getActivity()
                .getSystemService(Context.PRINT_SERVICE);
        // Setting job name
        String jobName = getString(R.string.app_name) + " webpage" +
                webView.getUrl();
        // Creating   object using the adapter
        // returned by the createPrintDocumentAdapter  method
        printJob = printManager.print
                (
                        jobName
                        , webView.createPrintDocumentAdapter(jobName)
                        , new PrintAttributes.Builder().build()
                );
    }

    private void SharePdf(WebView webView) {
        PrintTheWebPage(webView);

    }

    /**
     * Shares a screenshot of the WebView taken by MmitUtilityHandler.ReadScreen, with a caption
     * naming the Ang in four digits and app and channel details.
     */
    public void ShareImage(final Context aContext, WebView wv) {
        MmitUtilityHandler.onShareOnePhoto(mActivity,"","SGGS ANG "+GetNumberIn4Digits(mSelectedIndex)+"\nApp Powered by stories.example" +
                "\nDownload App " +
                "\nhttps://play.google.com/store/apps/details?id=" + aContext.getPackageName() +
                "\nSubscribe Us " +
                "\n-https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER?sub_confirmation=1","hi", MmitUtilityHandler.ReadScreen(wv));

    }

    /**
     * Pads the number to four digits by its decimal length: 7 gives "0007", 45 gives "0045", 708
     * gives "0708", and 1430 is returned unchanged, as is anything longer.
     */
    String GetNumberIn4Digits(int aNumber) {
        if (String.valueOf(aNumber).length() == 1) {
            return "000" + aNumber;

        } else if (String.valueOf(aNumber).length() == 2) {
            return "00" + aNumber;

        } else if (String.valueOf(aNumber).length() == 3) {
            return "0" + aNumber;
        } else {
            return String.valueOf(aNumber);
        }
    }


    @Override
    public void onPause() {

        // call the superclass method first
        super.onPause();
    }

    /**
     * The go button reloads whatever mSelectedIndex the box last accepted, scrolls to the top,
     * hides the keyboard and empties the box. Emptying the box fires onTextChanged with empty
     * text, which the length check ignores.
     */
    void HandlerGoToPage(final WebView wv, final View root) {
        final Button sendAngNo = root.findViewById(R.id.searchbutton);
        sendAngNo.setOnClickListener(new View.OnClickListener() {
                                         public void onClick(View v) {
                                             mWebView.clearMatches();
                                             if (isTestEnabled) {
                                                 countinString(ReadAng(mSelectedIndex));
                                             }
                                             wv.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
                                             wv.scrollTo(0, 0);
                                             ChangeTitle();
                                             try {
                                                 InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                 imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                                 ((TextInputEditText) root.findViewById(R.id.ang_number)).setText("");
                                             } catch (Exception e) {

                                             }

                                         }
                                     }
        );

        final TextInputEditText et1 = (TextInputEditText) root.findViewById(R.id.ang_number);
        et1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Numbers outside 1-1430 are refused. An accepted number is stored and takes
                // effect when the go button is pressed.
                if (s.toString().length() >= 1) {
                    // Runs on every edit, so partial numbers count. Typing "2000" stores 2, 20 and
                    // 200 in turn; the final 2000 is refused, so the go button would show Ang 200.
                    int angno = Integer.parseInt(s.toString());
                    if (angno > 1430 || angno < 1) {
                        Snackbar snack = Snackbar.make(mActivity.getWindow().getDecorView(), "Allowed Ang (1-1430)", Snackbar.LENGTH_LONG).setAction("Action", null);

                        View view = snack.getView();

                        // Moves the Snackbar to the top of the screen by changing its layout
                        // gravity; the cast expects the Snackbar's parent to use FrameLayout
                        // parameters.
                        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        view.setLayoutParams(params);
                        snack.show();
                    } else {
                        mSelectedIndex = angno;
                    }
                }
            }
        });

    }

    /**
     * Width in pixels of the default display. The context must be an Activity for the cast.
     */
    private int GetWidthOfScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Reads the row for an Ang and removes every "</p><p>" pair so its paragraphs run together.
     */
    String readDbItem(int rowNumber) {
        return mDbHandler.ReadDbItem(rowNumber).mTruthOrDare.replaceAll("</p><p>","");
    }

    /**
     * Builds the Hindi page: header row 1431, the shareAng script, button styles, a share-mode
     * toggle, then the Ang's own row. In share mode each "greetings" marker becomes a numbered
     * share button; otherwise the markers are removed and footer row 1432 is added. It ends with
     * the zoom resize.
     */
    String ReadHindiAng(int index) {
        String aRet = mDbHandlerHindi.ReadDbItem(1431).mTruthOrDare;
        aRet = aRet +  " <script>\n" +
                "       function fun()\n" +
                "        {\n" +
                "         alert(\"hello\");\n" +
                "         //validation code to see State field is mandatory.  \n" +
                "        }   \n" +
                "        function shareAng(x)\n" +
                "        {\n" +
                "          Android.shareAng(x);\n" +
                "           //form validation that recalls the page showing with supplied inputs.    \n" +
                "        }\n" +
                "      </script>";
        // Share buttons are red while share mode is on and green while it is off; the toggle label
        // names the mode the button switches to.
        String style = "<style>\n" +
                "p {\n" +
                "  margin: 5px;\n" +
                "}" +
                ""+
                "" +
                "" +
                ""+
                ".button {\n" +
                "  background-color:"+(IsSharedOn()==1?"#990000":"#007500")+"; /* Green */\n" +
                "  border: none;\n" +
                "  color: white;\n" +
                "  padding: 5px;\n" +
                "  text-align: center;\n" +
                "  text-decoration: none;\n" +
                "  display: inline-block;\n" +
                "  font-size: 16px;\n" +
                "  margin: 4px 2px;\n" +
                "  cursor: pointer;\n" +
                "}\n" +
                "\n" +
                ".button1 {border-radius: 2px;}\n" +
                ".button2 {border-radius: 4px; }\n" +
                ".button3 {border-radius: 4px;background-color: #007500;}\n" +
                ".button4 {border-radius: 12px;}\n" +
                ".button5 {border-radius: 50%;}\n" +
                "</style>";
        aRet = aRet + style;
        if (IsSharedOn() == 1) {
            aRet = aRet + "<br>" + "<button class=\"button button2\" onclick=shareAng('shareswitch" + ++mTotalBani + "') style=\"font-size:12px\">Share Mode (Off)</button><br><br>";
        } else {
            aRet = aRet + "<br>" + "<button class=\"button button2\" onclick=shareAng('shareswitch" + ++mTotalBani + "') style=\"font-size:12px\">Share Mode (On)</button><br><br>";
            aRet.replace("<br><p>greetings<p><br>","");
        }
        aRet = aRet + mDbHandlerHindi.ReadDbItem(index).mTruthOrDare;
        Log.w("here is", aRet);
        // Replaces the "sggspage " marker with the page label and number, e.g. Ang 45 gives "पेज
        // 45<br>".
        aRet = aRet.replace("sggspage ", "पेज " + index + "<br>");
        if (IsSharedOn() == 1) {
            // Numbering restarts at 1 and is pre-incremented, so the first greeting button is
            // 'share2', which shareAng turns into target 1.
            mTotalBani = 1;
            // The loop ends because the inserted label reads "greeting" without an "s", so each
            // pass removes one marker and adds none.
            while (aRet.indexOf("greetings") != -1) {
                aRet=aRet.replaceFirst("greetings", "<br><button class=\"button button3\" onclick=shareAng('share" + ++mTotalBani + "') style=\"font-size:12px\">Share as greeting </button><br><br>");
            }
        } else {
            aRet = aRet.replace("<br><p>greetings<p>","");
            aRet = aRet + mDbHandlerHindi.ReadDbItem(1432).mTruthOrDare;
        }
        // The replacements run from the largest size down, so a size already raised is not raised
        // again. Level 2 turns 4, 3, 2 into 5, 4, 3; if 3 were raised to 4 first, that new 4 would
        // then become 5. Level 1 or any other value leaves sizes as they are.
        int zoomFactor = MmitUtilityHandler.getInt(mActivity, 1, FILE_ZOOM_STORAGE);
        if (zoomFactor == 2) {
            aRet = aRet.replaceAll("size=4", "size=5");
            aRet = aRet.replaceAll("size=3", "size=4");
            aRet = aRet.replaceAll("size=2", "size=3");
        } else if (zoomFactor == 3) {
            aRet = aRet.replaceAll("size=4", "size=6");
            aRet = aRet.replaceAll("size=3", "size=5");
            aRet = aRet.replaceAll("size=2", "size=4");
        }
        return aRet;
    }
    /**
     * Builds the HTML for one Ang. Hindi goes to ReadHindiAng; every other language filters the
     * row's font blocks into data after a header with the shareAng script, styles and a share-mode
     * toggle. The result is wrapped in rows 1431 and 1432, marker text is replaced, fonts are
     * resized by zoom, and outside test mode CodeHandler transforms it. Each call also saves index
     * as the last Ang read.
     */
    private String ReadAng(int index) {
        if (OptionsDialog.GetSelectedLanguage(getActivity(), 0, "language") == OptionsDialog.ELanuage.EHindi) {
            // The Hindi path also saves index as the last Ang read.
            MmitUtilityHandler.setInt(getActivity(),index, FILE_SGGS_LAST_READ_STORAGE);
            return ReadHindiAng(index);
        }
        String aRet = readDbItem(index);
        mHandleEnglish = false;
        mHandleHindi = true;
        MmitUtilityHandler.setInt(getActivity(), index, FILE_SGGS_LAST_READ_STORAGE);
        // Lower-cases font tags so the "</font>" searches below match rows stored with upper-case
        // tags.
        aRet = aRet.replace("</FONT>", "</font>");
        aRet = aRet.replace("<FONT>", "<font>");
        ArrayList<String> punjabiArray = new ArrayList<>();
        // SGGSANG is a placeholder swapped for the Ang label once the page is assembled.
        String headerRet = "Tahoma\"size=4 color=\"#000080\">SGGSANG</p></b></font><br> <script>\n" +
                "       function fun()\n" +
                "        {\n" +
                "         alert(\"hello\");\n" +
                "         //validation code to see State field is mandatory.  \n" +
                "        }   \n" +
                "        function shareAng(x)\n" +
                "        {\n" +
                "          Android.shareAng(x);\n" +
                "           //form validation that recalls the page showing with supplied inputs.    \n" +
                "        }\n" +
                "      </script>"
                +
                "<style>\n" +
                "p {\n" +
                "    display: inline;\n" +
                "margin: 0; }"
                +
                ".button {\n" +
                "  background-color:"+(IsSharedOn()==1?"#990000":"#007500")+"; /* Green */\n" +
                "  border: none;\n" +
                "  color: white;\n" +
                "  padding: 5px;\n" +
                "  text-align: center;\n" +
                "  text-decoration: none;\n" +
                "  display: inline-block;\n" +
                "  font-size: 16px;\n" +
                "  margin: 4px 2px;\n" +
                "  cursor: pointer;\n" +
                "}\n" +
                "\n" +
                ".button1 {border-radius: 2px;}\n" +
                ".button2 {border-radius: 4px;}\n" +
                ".button3 {border-radius: 4px;background-color: #007500;}\n" +
                ".button4 {border-radius: 12px;}\n" +
                ".button5 {border-radius: 50%;}\n" +
                "</style>";
        String data = "";
        if (IsSharedOn() == 1) {
            if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EHindi) {
                data = headerRet + "<br>";
            } else {
                data = headerRet + "<br>" + "<button class=\"button button2\" onclick=shareAng('shareswitch" + ++mTotalBani + "') style=\"font-size:12px\">Share Mode (Off)</button><br><br>";
            }

        }
        else
        {
            if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EHindi) {
                data = headerRet + "<br>";
            } else {
                data = headerRet + "<br>" + "<button class=\"button button2\" onclick=shareAng('shareswitch" + ++mTotalBani + "') style=\"font-size:12px\">Share Mode (On)</button><br><br>";
            }
        }
        try {
            // The toggle button above already took a number, so numbering restarts at 0 and the
            // first greeting button is 'share1', which shareAng turns into block 0.
            mAddShareButton = 1;
            mTotalBani = 0;
            // Each pass drops text up to and past the next "</font>" (7 characters) and looks at
            // the following font block. The loop stops when no "<font" remains or when a missing
            // tag makes substring throw. The catch below keeps whatever data was built up to that
            // point.
            while (aRet.indexOf("<font") != -1) {
                // Default keeps every block. When the block count is a multiple of 4 and the block
                // is Tahoma, it adds a share button in share mode or spacing otherwise, e.g. on
                // passes 4, 8 and 12.
                if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EDefault) {
                    aRet = aRet.substring(aRet.indexOf("</font>") + 7, aRet.length());
                    String aRetItem = aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7);
                    data = data + aRetItem;
                    if (aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).contains("Tahoma")) {

                        if (mAddShareButton % 4 == 0) {
                            if (IsSharedOn() == 1) {
                                data = data + "<br><br><button class=\"button button3\" onclick=shareAng('share" + ++mTotalBani + "') style=\"font-size:12px\">Share as greeting</button><br><br>";
                            } else {
                                data = data + "<br><br><br>";
                            }
                        }
                    }
                    mAddShareButton++;
                } else if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EPunjabi) {
                    aRet = aRet.substring(aRet.indexOf("</font>") + 7, aRet.length());
                    if (aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).contains("WebAkharThick") ||
                            aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).contains("Arial")) {
                        data = data + aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).replace("</font><br><font face", "</font><font face");
                        data=data.replace("</font><br><font face=\"Arial\" size=2 color=\"#008000","<br></font><font face=\"Arial\" size=2 color=\"#008000");
                        if (aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).contains("Arial")) {
                            if (IsSharedOn() == 1) {
                                data = data + "<br><button class=\"button button3\" onclick=shareAng('share" + ++mTotalBani + "') style=\"font-size:12px\">Share as greeting </button><br><br>";
                            } else {
                                data = data + "<br>";
                            }

                        }
                    }
                } else if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EEnglish) {
                    aRet = aRet.substring(aRet.indexOf("</font>") + 7, aRet.length());
                    if (mHandleEnglish == true) {
                        if (aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).contains("Tahoma")) {
                            data = data + aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7);
                            if (IsSharedOn() == 1) {
                                data = data + "<br><br><button class=\"button button3\" onclick=shareAng('share" + ++mTotalBani + "') style=\"font-size:12px\">Share as greeting </button><br><br>";
                            } else {
                                data = data + "<br><br>";
                            }
                        }
                    }
                    if (mHandleEnglish == false) {
                        mHandleEnglish = true;
                    } else {
                        mHandleEnglish = false;
                    }
                } else if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EHindi) {
                    aRet = aRet.substring(aRet.indexOf("</font>") + 7, aRet.length());
                    if (mHandleHindi == true) {
                        if (aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7).contains("Tahoma")) {
                            data = data + aRet.substring(aRet.indexOf("<font"), aRet.indexOf("</font>") + 7)+"<br>";
                        }
                    }
                    if (mHandleHindi == false) {
                        mHandleHindi = true;
                    } else {
                        mHandleHindi = false;
                    }
                }
            }
            switch (OptionsDialog.getSelectedItem(getActivity())) {
                default:
                    break;
            }
        } catch (Exception e) {
        }
        // Wraps the filtered blocks with header row 1431 and footer row 1432 and turns the
        // placeholder into a label such as "SGGS (Ang-45)".
        aRet = mDbHandler.ReadDbItem(1431).mTruthOrDare + data.replace("SGGSANG", "SGGS (Ang-" + mSelectedIndex + ")");
        aRet = aRet + mDbHandler.ReadDbItem(1432).mTruthOrDare;
        // Removes every literal "null", the text Java produces when a null string is concatenated.
        aRet = aRet.replace("null", "");
        // Turns the feedback marker into a mailto link whose subject names the Ang;
        // shouldOverrideUrlLoading opens it in the email screen.
        aRet = aRet.replace("mmitmail", "mailto:webmaster@example.com?subject=Feedback SGGS Ang " + index);
        aRet = aRet.replace("Click to send Feedback @StoryAtoZ.com", "<br>Found Error? Send Email</br>@stories.example");
        int zoomFactor = MmitUtilityHandler.getInt(mActivity, 1, FILE_ZOOM_STORAGE);
        // Same zoom mapping as ReadHindiAng, largest size first so no size is raised twice.
        if (zoomFactor == 2) {
            aRet = aRet.replaceAll("size=4", "size=5");
            aRet = aRet.replaceAll("size=3", "size=4");
            aRet = aRet.replaceAll("size=2", "size=3");
        } else if (zoomFactor == 3) {
            aRet = aRet.replaceAll("size=4", "size=6");
            aRet = aRet.replaceAll("size=3", "size=5");
            aRet = aRet.replaceAll("size=2", "size=4");
        }
        // Outside test mode this always runs; in test mode only after the menu toggled mReplace
        // on. Besides CodeHandler it re-lowers font tags the transform may have produced and
        // removes an external icon stylesheet reference. It also swaps each U+FFFD for µ.
        if (mReplace || !isTestEnabled) {
            aRet = CodeHandler.GetCode(aRet, mSelectedIndex);
            // These three Angs get a line break before each Gurmukhi block.
            if(mSelectedIndex==708||mSelectedIndex==1041||mSelectedIndex==718)
            {
                aRet=aRet.replace("<font face=\"WebAkharThick\"","<br><font face=\"WebAkharThick\"");
            }
            aRet = aRet.replace("</FONT>", "</font>");
            aRet = aRet.replace("<FONT>", "<font>");
            aRet = aRet.replace("https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css", "");
            aRet=aRet.replace("\uFFFD","µ");
        }
        return aRet;
    }

    /**
     * Fades the WebView in, drawn below other content. The layer is switched to software for the
     * animation; HandlerWebView set it to hardware, and it stays software afterwards.
     */
    private void animate(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Animation animation;
        animation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);
        animation.setZAdjustment(Animation.ZORDER_BOTTOM);
        webView.startAnimation(animation);
    }

    /**
     * Asks for a term and highlights its matches in the current page with findAllAsync. Page
     * changes clear the highlights with clearMatches.
     */
    public void ShowSearchDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setTitle("Search");
        final EditText searchInput = new EditText(getActivity());
        searchInput.setTextColor(Color.BLACK);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(searchInput);
        searchInput.setHintTextColor(Color.GRAY);
        searchInput.setHint("Type search item");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String searchText = searchInput.getText().toString();
                mWebView.findAllAsync(searchText);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public class WebAppInterface {
        Context mContext;

        ProgressDialog dialog;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }


        /**
         * Handles a page button. 'shareswitchN' flips share mode and reloads the page. 'shareN'
         * waits a second on a new thread, records the target block and Ang, and parses the Ang's
         * row into mArrayList. Parsing always ends in an exception, whose handler closes the
         * progress dialog and opens GurubaniSelectionDlg.
         */
        @JavascriptInterface
        public void shareAng(String aParaNumber) {
            // The progress dialog is closed in the toggle path and in both parse handlers.
            MainActivity.mActivity.showProgressBar();
            if (aParaNumber.contains("shareswitch")) {
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int status = IsSharedOn();
                        // Flips the stored mode, 1 to 0 or 0 to 1, before the reload, because
                        // ReadAng reads it through IsSharedOn to choose buttons and colours.
                        MmitUtilityHandler.setInt(getContext(), status == 1 ? 0 : 1, MmitUtilityHandler.PREFEB_SHARE_MODE_STATUS);
                        MainActivity.mActivity.cancelProgreeBarDlg();
                        mWebView.loadDataWithBaseURL("", ReadAng(mSelectedIndex), "text/html", "utf-8", "");
                    }
                });
                return;
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Button number to zero-based block: 'share3' gives 3, then 2.
                    mSharedAngParagraphInd = Integer.parseInt(aParaNumber.replace("share", ""));
                    mSharedAngParagraphInd = mSharedAngParagraphInd - 1;
                    mSelectedSharedAng = mSelectedIndex;
                    String punjabiData = "";
                    // Parses the raw database row rather than the displayed page, so every line of
                    // the Ang is available.
                    if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EHindi) {
                        punjabiData = mDbHandlerHindi.ReadDbItem(mSelectedIndex).mTruthOrDare;
                    } else {
                        punjabiData = mDbHandler.ReadDbItem(mSelectedIndex).mTruthOrDare;
                    }
                    mArrayList.clear();
                    mPunjabiAndEnglish.clear();
                    if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EDefault || OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EPunjabi || OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EEnglish) {
                        // Parsing ends when no more lines are found and substring throws
                        try {
                            while (true) {
                                DataObject obj = new DataObject();
                                // One pass parses one line into a DataObject. aPunjabi runs from
                                // after getLine's marker to "</font>". aAngCount sits between the
                                // green Arial tag and the next "<br>". aHindiLang runs from after
                                // the Tahoma size=3 tag to "<br></font>", and aEnglishLang from
                                // the navy Tahoma tag to GetEndFont. The rest resumes past the 11-
                                // or 7-character end tag.
                                String data = punjabiData.substring(punjabiData.indexOf(getLine(punjabiData)) + new String(getLine(punjabiData)).length(), punjabiData.length());
                                obj.aPunjabi = data.substring(0, data.indexOf(("</font>")));
                                String aAngNumber = "<font face=\"Arial\" size=2 color=\"#008000\">";
                                String aEndLine = "<br>";
                                obj.aAngCount = data.substring(data.indexOf(aAngNumber) + new String(aAngNumber).length(), data.indexOf(aEndLine));
                                data = data.substring(data.indexOf("</font><font face=\"Tahoma\" size=3>") + new String("</font><font face=\"Tahoma\" size=3>").length(), data.length());
                                obj.aHindiLang = data.substring(0, data.indexOf("<br></font>"));
                                data = data.substring(data.indexOf("<br></font>") + new String("<br></font>").length(), data.length());
                                obj.aEnglishLang = data.substring(data.indexOf("<font face=\"Tahoma\" size=3 color=\"#000080\">") + new String("<font face=\"Tahoma\" size=3 color=\"#000080\">").length(), GetEndFont(data));
                                if (data.indexOf(("</p></font>")) == -1) {
                                    punjabiData = data.substring(GetEndFont(data) + 7, data.length());
                                } else {
                                    punjabiData = data.substring(GetEndFont(data) + 11, data.length());
                                }
                                mArrayList.add(obj);
                            }
                        } catch (Exception e) {
                            MainActivity.mActivity.cancelProgreeBarDlg();
                            startActivity(new Intent(MainActivity.mActivity, GurubaniSelectionDlg.class));
                        }
                    } else if (OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EHindi) {
                        // Recomputed here because the Hindi target is matched by counting marker
                        // lines, not by list position.
                        mSharedAngParagraphInd = Integer.parseInt(aParaNumber.replace("share", ""));
                        mSharedAngParagraphInd = mSharedAngParagraphInd - 1;
                        Log.w("shashas",""+mSharedAngParagraphInd);
                        mSelectedSharedAng = mSelectedIndex;
                        try {
                            Log.w("data ", punjabiData);
                            boolean firstTime = false;
                            int currentIndex = -1;
                            int arthIndex = 0;
                            while (true)
                            {
                                DataObject obj = new DataObject();
                                // Each pass takes the text after the next navy colour attribute
                                // (10 characters) up to "</font>", then drops the source up to its
                                // first "</font>". The first pass is never added, and text already
                                // held by an entry is skipped.
                                String data = punjabiData.substring(punjabiData.indexOf("\"#000080\">") + 10, punjabiData.length());
                                obj.aHindiLang = data.substring(0, data.indexOf("</font>"));
                                String line=data.substring(0, data.indexOf("</font>"));
                                Log.w("Line",line);
                                punjabiData = punjabiData.substring(punjabiData.indexOf("</font>") + 7, punjabiData.length());
                                Log.w("Line1",punjabiData);
                                boolean isVisited = true;
                                for (int i = 0; i < mArrayList.size(); i++) {
                                    if (mArrayList.get(i).aHindiLang.contains(obj.aHindiLang)) {
                                        isVisited = false;
                                        break;
                                    }
                                }
                                if (isVisited && firstTime) {
                                    mArrayList.add(obj);
                                    currentIndex++;
                                }
                                firstTime = true;
                                if (currentIndex != -1) {
                                    // Counts added entries that contain the Devanagari marker
                                    // word. When the count equals the requested block,
                                    // mSharedAngParagraphInd becomes that entry's list position
                                    // and arthIndex is set to -1 so no later entry matches.
                                    // Example: target 2 and the second marker entry at position 5
                                    // gives 5.
                                    if (mArrayList.get(currentIndex).aHindiLang.contains("अर्थ") && arthIndex != -1 && isVisited == true) {
                                        arthIndex++;
                                    }

                                    Log.w("shasha Arth Count", "" + arthIndex);
                                    Log.w("shasha mSharedAng", "" + mSharedAngParagraphInd);
                                    if (arthIndex == mSharedAngParagraphInd && arthIndex != -1) {
                                        mSharedAngParagraphInd = currentIndex;
                                        arthIndex = -1;
                                    }
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // The normal end of the Hindi parse: it closes the progress dialog
                            // and, on the UI thread, shows an interstitial ad and then the
                            // selection screen.
                            Log.w("swastika error",e.getMessage());
                            MainActivity.mActivity.cancelProgreeBarDlg();
                            MainActivity.mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyApplication.showInterstialAd(getActivity(), didAdOpen ->
                                            startActivity(new Intent(MainActivity.mActivity, GurubaniSelectionDlg.class)));
                                }});
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * One parsed line of an Ang as filled by shareAng: Gurmukhi text, its count text, and the
     * Hindi and English renderings.
     */
    public class DataObject {
        public String aEnglishLang;
        public String aHindiLang;
        public String aAngCount;
        public String aPunjabi;
    }
    /**
     * Shows mPunjabiAndEnglish as a multi-choice list with &lt; and &gt; unescaped and anchor tags
     * removed. The row at mSharedAngParagraphInd is pre-checked. Taps are limited to 7 checked
     * rows for Punjabi and 5 otherwise, and must keep the checked rows one unbroken run. aListener
     * handles OK and can read the result from the public checkedItems.
     */
    public void showBaniForGreetings(DialogInterface.OnClickListener aListener) {
        String[] listItems = new String[mPunjabiAndEnglish.size()];
        checkedItems = new boolean[mPunjabiAndEnglish.size()];
        final int maxvalue;
        if(OptionsDialog.GetSelectedLanguage(MainActivity.mActivity,0,"language")==OptionsDialog.ELanuage.EPunjabi)
        {
            maxvalue=7;
        }
        else
        {
            maxvalue=5;
        }
        lastselectedItem=mSharedAngParagraphInd;
        for (int i = 0; i < mPunjabiAndEnglish.size(); i++) {
            listItems[i] = mPunjabiAndEnglish.get(i).replace("&lt;", "<");
            listItems[i] = listItems[i].replace("&gt;", ">");
            listItems[i] = listItems[i].replace("<A NAME=\"jpu\">", "");
            listItems[i] = listItems[i].replace("</A>", "");
            if (mSharedAngParagraphInd == i) {
                checkedItems[i] = true;
            } else {
                checkedItems[i] = false;
            }
        }
        final Typeface tf = Typeface.createFromAsset(MainActivity.mActivity.getAssets(), "sggs/WebAkharThick.ttf");
        final Typeface tfHindi = Typeface.createFromAsset(MainActivity.mActivity.getAssets(), "sggs/TahomaRegularfont.ttf");
        ArrayAdapter adapter = new ArrayAdapter<CharSequence>(
                MainActivity.mActivity, android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, listItems) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // Check state is reapplied from checkedItems each time, because the adapter reuses
                // row views and a reused view would otherwise keep another row's check.
                final CheckedTextView textView = (CheckedTextView) view.findViewById(android.R.id.text1);
                if (view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setCheckMarkDrawable(R.drawable.activated);
                }
                textView.setChecked(checkedItems[position]);
                textView.setTextColor(Color.BLACK);
                if(OptionsDialog.getSelectedItem(getActivity()) ==OptionsDialog.ELanuage.EPunjabi) {
                    textView.setTypeface(tf);
                }
                else if(OptionsDialog.getSelectedItem(getActivity()) ==OptionsDialog.ELanuage.EHindi)
                {
                    textView.setTypeface(tfHindi);
                }
                textView.setTextSize(12);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckedTextView aView = (CheckedTextView) view;

                        int mSeletedItem = 0;
                        for (int i = 0; i < checkedItems.length; i++) {
                            if (checkedItems[i] == true) {
                                mSeletedItem++;
                            }
                        }
                        // Example with a limit of 5: when 5 rows are checked, tapping an unchecked
                        // row is refused, while tapping a checked row can still uncheck it.
                        if (mSeletedItem == maxvalue && aView.isChecked() == false) {
                            Toast.makeText(getActivity(), "Maximum " + maxvalue + " selections are allowed.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // An unchecked row is checked only when canAddBani allows it, and a
                        // checked row is unchecked only when canUncheckBani allows it.
                        if ((canAddBani(position) == false) && (aView.isChecked() == false)) {
                            Toast.makeText(getActivity(), "Plese select bani in sequence", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (aView.isChecked() == true) {
                            if (canUncheckBani(position) == true) {
                                aView.setChecked(!aView.isChecked());
                                checkedItems[position] = aView.isChecked();
                            }

                            else
                            {
                                Toast.makeText(getActivity(), "You can't unselect bani in between.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            aView.setChecked(!aView.isChecked());
                            checkedItems[position] = aView.isChecked();
                        }
                    }
                });

                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom))
                .setAdapter(adapter, null)
                .setPositiveButton("OK", aListener).setTitle("Select Bani in Sequence")
                .setNegativeButton("Cancel", null).create();
        dialog.show();
        // Scrolls the list to the pre-checked row.
        dialog.getListView().setSelection(mSharedAngParagraphInd);
        // No row is selected before the list is laid out, nor in touch mode.
        if (dialog.getListView().getSelectedView() != null) {
            dialog.getListView().getSelectedView().setFocusable(true);
        }
    }

    /**
     * Decides whether unchecking a row keeps the checked rows in one run. It allows the first or
     * last row, a row that is the only one checked, and a row with exactly one checked neighbour.
     * It refuses a row between two checked neighbours or two unchecked ones. Example: with rows 2,
     * 3 and 4 checked, row 3 is refused and row 4 allowed. The first two tests guard the neighbour
     * lookups against running off either end.
     */
    boolean canUncheckBani(int checkedIndex)
    {
        int mSeletedItem = 0;
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i] == true) {
                mSeletedItem++;
            }
        }
        if(checkedIndex==0||mSeletedItem==1)
        {
            return true;
        }
        else if(checkedIndex==checkedItems.length-1)
        {
            return true;
        }
        else if((checkedItems[checkedIndex-1]==false)&& (checkedItems[checkedIndex+1]==true))
        {
            return true;
        }
        else if((checkedItems[checkedIndex-1]==true)&& (checkedItems[checkedIndex+1]==false))
        {
            return true;
        }
        else if((checkedItems[checkedIndex-1]==false)&& (checkedItems[checkedIndex+1]==false))
        {
            return false;
        }
        else if((checkedItems[checkedIndex-1]==true)&& (checkedItems[checkedIndex+1]==true))
        {
            return false;
        }
        return false;
    }
    /**
     * Decides whether checking a row extends the current run. With nothing checked any row is
     * allowed. Otherwise only a row directly beside a checked row, on a side where that neighbour
     * is unchecked, is allowed. Example: with rows 2 and 3 checked, rows 1 and 4 are allowed and
     * row 6 refused.
     */
    boolean canAddBani(int addIndex)
    {
        int mSeletedItem = 0;
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i] == true) {
                mSeletedItem++;
            }
        }
        if(mSeletedItem==0)
        {
            return true;
        }
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i] == true)
            {
                if(i==0)
                {
                    if(checkedItems[i+1]==false)
                    {
                        if(addIndex==i+1)
                        {
                            return true;
                        }
                    }
                }
                else if(i==checkedItems.length-1)
                {
                    if (checkedItems[i - 1] == false) {
                        if(addIndex==i-1)
                        {
                            return true;
                        }
                    }
                }
                else if(checkedItems[i]==true)
                {
                    if (checkedItems[i - 1] == false) {
                        if(addIndex==i-1)
                        {
                            return true;
                        }
                    }
                    if (checkedItems[i + 1] == false) {
                        if(addIndex==i+1)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Returns 1 when the share-mode preference is 1, including when it was never set because the
     * default is 1, and 0 for any other stored value.
     */
    private int IsSharedOn() {
        if (MmitUtilityHandler.getInt(getContext(), 1, MmitUtilityHandler.PREFEB_SHARE_MODE_STATUS) == 1) {
            return 1;
        }
        return 0;
    }

    private String GetDataForHindi(String data)
    {
        return data;
    }
}
