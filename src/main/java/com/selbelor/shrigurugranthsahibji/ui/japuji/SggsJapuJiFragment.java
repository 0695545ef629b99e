/*
 * Builds one HTML page of scripture text and shows it in a WebView, with the text filtered by the
 * chosen language and scaled by a stored zoom level. onCreateView creates the database handlers
 * and calls HandlerWebView, which sets up the WebView and starts the first load through ReadAng.
 * Refresh runs the same load again after the language dialog. ReadAng builds Hindi text at once on
 * the calling thread and every other language on a worker thread; each LoadedCallback then posts
 * loadDataWithBaseURL to the UI thread. The static fields mRoot, mWebView1, mActivity and
 * mSggsFragment are overwritten on every onCreateView and are read by other screens. A share
 * dialog offers a screenshot image or printing through the system print service.
 */
package com.selbelor.shrigurugranthsahibji.ui.japuji;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.MailTo;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.DatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ui.dbhandler.HindiDatabaseHandler;
import com.selbelor.shrigurugranthsahibji.ui.sggs.SggsFragment;
import com.selbelor.shrigurugranthsahibji.ui.utility.CodeHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.OptionsDialog;

import java.util.ArrayList;
import java.util.List;

public class SggsJapuJiFragment extends Fragment {

    /**
     * Preference key for the last-read index: onCreateView reads it with a default of 1, and the
     * ReadAng worker thread writes it.
     */
    public final String FILE_JAPJI_LAST_READ_STORAGE="japuji_file";
    /**
     * Preference key for the zoom level: 2 and 3 enlarge the font sizes in the HTML, and any other
     * value leaves them as stored.
     */
    final String FILE_ZOOM_STORAGE = "zoomfile";
    float x1,x2;
    float y1, y2;
    /**
     * When true, onPageFinished scrolls to the top. It is set back to true after every finished
     * page, so clearing it affects only the next load.
     */
    public boolean mIsSendPageOnTop=true;
    DatabaseHandler mDbHandler=null;
    HindiDatabaseHandler mDbHandlerHindi=null;
    /**
     * Static, so it outlives this instance. It is passed to CodeHandler.GetCode and used in the
     * share caption, and ChangeTitle sets the title only when it is 1.
     */
    public static
    int mSelectedIndex = 1;
    /**
     * Chooses the animation resource in animate.
     */
    boolean mIsLeftToRight=false;
    /**
     * These two toggles are reset at the start of each ReadAng worker run and then flipped once
     * for each font block the English or Hindi filter looks at.
     */
    boolean mHandleEnglish=false;
    boolean mHandleHindi=true;
    /**
     * Cached progress bar. onPageFinished and the 100% progress callback set it to null, so the
     * next use looks the view up again.
     */
    private ProgressBar mProgress;

    private SggsJapuJiFragmentModel SGGSJapuJiFragmentModel;
    public static View mRoot;
    public static SggsJapuJiFragment  mSggsFragment;
    public static Activity mActivity;
    public static WebView  mWebView1;



    /**
     * Sends a plain-text feedback intent to the given address. If any resolved activity has a
     * package ending in ".gm" or a class name containing "gmail", the intent is pinned to it;
     * otherwise the system picks the handler. If no activity can handle the intent, startActivity
     * throws ActivityNotFoundException.
     */
    public static void sendEmail(Activity activity, String email) {
        Intent emailIntent= new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]  {email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback : " + activity.getApplicationInfo().name);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Please give your suggestion or feedback");
        PackageManager pm =  activity.getPackageManager();
        ResolveInfo best = null;
        // The loop never breaks, so when several activities match, the last one wins.
        for (ResolveInfo info : pm.queryIntentActivities(emailIntent, 0))
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        activity.startActivity(emailIntent);
    }




    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
                 // Published before anything else so that static callers can reach this instance
                 // while the view is still being built.
                 mSggsFragment = this;


        SGGSJapuJiFragmentModel =new ViewModelProvider(this).get(SggsJapuJiFragmentModel.class);
        // Inflates this screen's layout. The next two statements hide the search button and text
        // field inside SggsFragment's static root, so that root must already exist or they throw
        // NullPointerException.
        mRoot = inflater.inflate(R.layout.fragment_japuji, container, false);


        ((Button) SggsFragment.mRoot.findViewById(R.id.searchbutton)).setVisibility(View.GONE);
        ((TextInputLayout) SggsFragment.mRoot.findViewById(R.id.textInputLayout)).setVisibility(View.GONE);

        // Records this screen as the active one in MainActivity's static state.
        MainActivity.mActiveFragment = MainActivity.EActiveFragment.EJapji;

        // Restores the saved index, or 1 when nothing has been stored yet.
        mSelectedIndex = MmitUtilityHandler.getInt(getActivity(), 1,
                FILE_JAPJI_LAST_READ_STORAGE);

        SGGSJapuJiFragmentModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });

        // Casts the root view's context to Activity, so the fragment must be hosted directly in an
        // activity.
        MmitUtilityHandler.copyFilesToSdCard((Activity) mRoot.getContext());
        mActivity = getActivity();
        // Both handlers must exist before HandlerWebView runs, because its ReadAng call reads from
        // them straight away.
        mDbHandler = new DatabaseHandler(mRoot.getContext(), null, null, 1);
        mDbHandlerHindi = new HindiDatabaseHandler(mRoot.getContext(), null, null, 1);

        // Assigns mWebView1 and starts the first load, so it must run before the callback and
        // visibility lines below use mWebView1.
        HandlerWebView(mRoot);
        // MainActivity's shared callback now opens this screen's share dialog for this WebView.
        MainActivity.mCallback = () ->{
             ShowShareOptions(mWebView1);
        };

        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Japji Sahib");

        // Hides SggsFragment's WebView so that only this screen's WebView is visible.
        SggsFragment.mWebView.setVisibility(View.INVISIBLE);
        mWebView1.setVisibility(View.VISIBLE);
        return mRoot;
    }
    /**
     * Reloads the page with the current language and zoom. It shows MainActivity's progress dialog
     * and the local bar, blanks the view, rebuilds the HTML, then dismisses the dialog and loads
     * the result. That last step is posted to the UI thread because ReadAng can call back from a
     * worker thread.
     */
    public  void Refresh()
    {
        MainActivity.mActivity.showProgressBar();
        // The field is null after any finished load, so the bar is looked up again in that case.
        if(mProgress == null)
        {
            mProgress = (ProgressBar) mRoot.findViewById(R.id.progress_bar);
            mProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            mProgress.setVisibility(View.VISIBLE);
        }

        // Blanks the old text so it does not stay on screen while the new HTML is being built.
        mWebView1.loadDataWithBaseURL("", "", "text/html", "utf-8", "");

        ReadAng(mSelectedIndex, new LoadedCallback() {
            @Override
            public void Loaded(final String aData) {
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.mActivity.cancelProgreeBarDlg();
                        mWebView1.loadDataWithBaseURL("", aData, "text/html", "utf-8", "");
                    }
                });
            }
        });

    }

    /**
     * Hides zoom-out, search and zoom-in. findItem returns null for an id the menu lacks, so the
     * inflated menu must contain all three.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {

        MenuItem item = menu.findItem(R.id.action_zoom_out);
        item.setVisible(false);

        item = menu.findItem(R.id.action_search);
        item.setVisible(false);

        item = menu.findItem(R.id.action_zoom_in);
        item.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * The language item: the SGGS page that handles it elsewhere is not on screen here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The language item opens OptionsDialog with type 0. The lambda ignores the chosen index
        // because ReadAng reads the language again from its own storage.
        if (item.getItemId() == R.id.action_language) {
            new OptionsDialog().showDialog(getActivity(), 0, index -> Refresh());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only index 1 has a title here; any other index keeps the current title.
     */
    public void ChangeTitle()
    {
        if(mSelectedIndex == 1)
            ((MainActivity) getActivity()).getSupportActionBar().setTitle("Japji Sahib");
    }



    /**
     * Offers two actions. Choice 0 shares a screenshot of the visible page, and choice 1 sends the
     * page to the print service, where it can be saved as a PDF.
     */
    void ShowShareOptions(final WebView aWebView)
    {
        AlertDialog.Builder build =  new AlertDialog.Builder(mActivity);
        build.setTitle("Share Via");

        final String []   items = {"Share Visible Bani (Jpg)",
                "Print/Download pdf"};

        build.setItems(items, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which)
                {
                    case  0 :
                        // Saving the old visibility means the floating button returns to its
                        // earlier state, visible or gone, after the screenshot. Hiding it first
                        // keeps it out of the image.
                        int fab = MainActivity.mFloatingObj.getVisibility();
                        MainActivity.mFloatingObj.setVisibility(View.GONE);
                        ShareImage(mActivity, aWebView);
                        MainActivity.mFloatingObj.setVisibility(fab);
                        break;

                    case 1 :
                        SharePdf(aWebView);
                        break;
                }
            }
        });

        AlertDialog alert = build.create();
        alert.show();
    }

    /**
     * Finds and configures the WebView, installs the progress and navigation clients, then starts
     * the first content load and sets the title.
     */
    void HandlerWebView(final View aRootView) {
        mWebView1 = (WebView) aRootView.findViewById(R.id.web_view_japuji);
           mWebView1.setWebViewClient(new WebViewClient());
        mWebView1.setBackgroundColor(Color.WHITE);
        mWebView1.setBackgroundResource(R.color.white);

        WebSettings webSettings = mWebView1.getSettings();
        // JavaScript is on so that inline scripts in the built page, such as the functions in the
        // Hindi header, can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setLoadWithOverviewMode(false);
        // Every load skips the cache, so zoom and language changes always take effect.
        mWebView1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Starts with a hardware layer; animate switches the view to a software layer on each
        // finished page.
        mWebView1.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Shows the bar on the first progress report when none is cached. At 100 it hides the bar
        // and clears the field. For example, a report of 10 makes the bar visible, and a report of
        // 100 hides it and sets mProgress to null for the next load.
        mWebView1.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //Show the progress bar while loading and hide it once loading completes
                if(mProgress == null)
                {
                    mProgress = (ProgressBar) mRoot.findViewById(R.id.progress_bar);

                    mProgress.setVisibility(View.VISIBLE);
                }
                if( newProgress == 100)
                {
                    mProgress = (ProgressBar) mRoot.findViewById(R.id.progress_bar);
                    mProgress.setVisibility(View.GONE);
                    mProgress = null;
                }
            }
        });


        // Hand mailto links to the e-mail client; other links hide the view and load in the WebView,
        // which shows again once the page has loaded
        mWebView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A mailto link goes to the e-mail app, and returning true stops the WebView from
                // loading it. Any other link hides the view until its page has loaded, and returning
                // false lets the WebView load it.
                if (url.startsWith("mailto:")) {
                    // Only the subject and body of the link are used. The recipient comes from the
                    // fixed argument, and the attachment argument is empty.
                    MailTo mt = MailTo.parse(url);
                    LaunchEmail(mActivity, "support@reader.example", mt.getSubject(),
                            mt.getBody(), "");
                    return true;
                }
                else
                {
                    view.setVisibility(View.GONE);
                    return false;
                }
            }


            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Runs for every finished page. It prepares the animation, shows the view hidden
                // by shouldOverrideUrlLoading, scrolls to the top when asked, hides the progress
                // bar and sets the scroll flag back to true.
                animate(view);
                view.setVisibility(View.VISIBLE);
                if(mIsSendPageOnTop)
                    mWebView1.scrollTo(0, 0);

                // Looked up from aRootView rather than the cached field, because the progress
                // callback may already have set the field to null.
                mProgress = (ProgressBar) aRootView.findViewById(R.id.progress_bar);
                mProgress.setVisibility(View.GONE);
                mProgress = null;
                mIsSendPageOnTop = true;
                super.onPageFinished(view, url);
            }
        });

        // Returning false leaves the touch event to the WebView, so scrolling and link taps still
        // work.
        mWebView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });


        // First load. For Hindi the callback runs before ReadAng returns; for other languages it
        // runs later on the worker thread. Either way the load is posted to the UI thread.
        ReadAng(mSelectedIndex, new LoadedCallback() {

            @Override
            public void Loaded(final String aData)
            {
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        mWebView1.loadDataWithBaseURL("", aData, "text/html", "utf-8", "");
                    }
                });
            }
        });


        // Sets the title from mSelectedIndex after the load has been started.
        ChangeTitle();
    }

    /**
     * Receives the finished HTML. Loaded may be called on a worker thread, so implementations must
     * post any view work to the UI thread.
     */
    interface LoadedCallback {
        void Loaded(String aData);
    }
    void HandlerGoToPage(final WebView aWebView, View aRootView)
    {
    }

    /**
     * Opens the system print dialog using the WebView's print adapter. The job name joins the app
     * name, " webpage" and the WebView's current URL.
     */
    private void PrintTheWebPage(WebView webView) {
        PrintManager printManager = (PrintManager) getActivity().getSystemService(getContext().PRINT_SERVICE);

        String jobName = getString(R.string.app_name) + " webpage" + webView.getUrl();

        printJob = printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
    }
    PrintJob printJob;
    private void SharePdf(WebView webView)
    {
          PrintTheWebPage(webView);
    }



    /**
     * Shares a capture of the WebView taken by MmitUtilityHandler.ReadScreen, with a caption whose
     * index is padded to four digits. For example, index 1 gives "SGGS ANG 0001".
     */
    public void ShareImage(Context aContext, WebView aWebView)
    {
        MmitUtilityHandler.onShareOnePhoto(mActivity, "", "SGGS ANG " + GetNumberIn4Digits(mSelectedIndex) + "\nApp Powered by reader.example" +
                "\nDownload App "+ "\nhttps://play.google.com/store/apps/details?id="+aContext.getPackageName()
                +"\nSubscribe Us \n-https://www.youtube.com/channel/CHANNEL_ID?sub_confirmation=1","hi",
                MmitUtilityHandler.ReadScreen(aWebView));
    }

    /**
     * Left-pads with zeros based on the decimal length. For example, 7 gives "0007", 45 gives
     * "0045", 708 gives "0708", and 1431 stays "1431". Numbers with five or more characters come
     * back unchanged, and a negative value counts its minus sign, so -5 gives "00-5".
     */
    String GetNumberIn4Digits(int aInput)
    {
        if (String.valueOf(aInput).length() == 1) {
            return "000" + aInput;
        } else if (String.valueOf(aInput).length() == 2) {
            return "00" + aInput;
        } else if (String.valueOf(aInput).length() == 3) {
            return "0" + aInput;
        }
        return String.valueOf(aInput);
    }

    /**
     * Reads the width in pixels of the default display. The context must be an Activity for the
     * cast to succeed.
     */
    private int GetWidthOfScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }


    /**
     * Builds the Hindi page on the calling thread from the Hindi database. It uses the header row
     * 1431 plus an inline script and style block, rows 1 to 7 whole, row 8 cut short, then the
     * footer row 1432, and finally the zoom scaling.
     */
    String ReadHindiAng(int aAngNo)
    {

        String greet= mDbHandlerHindi.ReadDbItem(1431).mTruthOrDare +
                " <script>\n" +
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

        String style="<style>\n" +
                "p {\n" +
                "  margin: 5px;\n" +
                "}" +
                ".button {\n" +
                "  background-color:#007500; /* Green */\n" +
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

        String data= "";

        data += greet;

        data+= style;

        data.replace("<br><p>greetings<p><br>","");

        for(int ang=1;ang<=8;++ang)
        {

            if(ang == 8)
            {
                // Row 8 is cut just before the first occurrence of the marker text. If the marker
                // is missing, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException. The row is read from the database twice here.
                data += mDbHandlerHindi.ReadDbItem(ang).mTruthOrDare.substring(0,mDbHandlerHindi.ReadDbItem(ang).mTruthOrDare.indexOf("चंगि"));
            }
            else
            {
                data += mDbHandlerHindi.ReadDbItem(ang).mTruthOrDare;
            }
        }
        Log.w("here is",data);


        // Each "sggspage " marker becomes a line break, and the greeting block is removed.
        data= data.replace("sggspage ","<br>");
        data= data.replace("<br><p>greetings<p>","");





        data+=mDbHandlerHindi.ReadDbItem(1432).mTruthOrDare;


        // The order of replacements stops a size being raised twice. At level 2, size=4 becomes 5
        // before any 3 turns into 4, so the results are 2→3, 3→4 and 4→5. At level 3 they are 2→4,
        // 3→5 and 4→6.
        int zoomlevel = MmitUtilityHandler.getInt(mActivity, 1, FILE_ZOOM_STORAGE);
        if(zoomlevel == 2)
        {
            data = data.replaceAll("size=4", "size=5");
            data = data.replaceAll("size=3", "size=4");
            data = data.replaceAll("size=2", "size=3");
        }
        if(zoomlevel == 3)
        {
            data = data.replaceAll("size=4", "size=6");
            data = data.replaceAll("size=3", "size=5");
            data = data.replaceAll("size=2", "size=4");
        }

        return data;
    }
    /**
     * Returns an empty string in every case; the page itself reaches the caller only through
     * aCallback. The Hindi choice read here comes from a separate lookup with the "language" key
     * and is built at once. Every other choice is built on a new thread.
     */
    private String ReadAng(final int aAngNo,final LoadedCallback aCallback) {
        OptionsDialog.ELanuage CurLanguage =  OptionsDialog.GetSelectedLanguage(getActivity(), 0, "language");
        if(CurLanguage == OptionsDialog.ELanuage.EHindi)
        {
            String data = ReadHindiAng(aAngNo);
            aCallback.Loaded(data);
            return  "";
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
            // Both toggles start from the same state on every build.
            mHandleEnglish = false;
             mHandleHindi= true;

                // Saves aAngNo as the last-read index from the worker thread, before the page is
                // built.
                MmitUtilityHandler.setInt(getActivity(), aAngNo, FILE_JAPJI_LAST_READ_STORAGE);



                String data = "";

                // Rows 1 to 8 are always concatenated, whatever aAngNo is.
                for(int ang=1;ang<=8;++ang)
                {
                    data += mDbHandler.ReadDbItem(ang).mTruthOrDare;
                    Log.w("Page "+ang, mDbHandler.ReadDbItem(ang).mTruthOrDare);

                }



                List<String> list = new ArrayList<String>();

                // Starting fragment for the result. The SGGSANG placeholder in it is replaced by
                // the title when the page is assembled further down.
                String s="Tahoma\"size=4 color=\"#000080\">SGGSANG</p></b></font>";

                try {
                    // Collect the <font> blocks that belong to the selected language
                    while (data.indexOf("<font") != -1) {

                        if (OptionsDialog.getSelectedItem(getActivity()) ==  OptionsDialog.ELanuage.EDefault )
                        {
                            // Each pass drops everything up to and including the first "</font>"
                            // (7 characters), then looks at the next complete font block. For
                            // example, "<font a>A</font><font b>B</font>" leaves "<font
                            // b>B</font>", which is appended. On the next pass nothing is left,
                            // the block lookup throws an index exception, the catch absorbs it,
                            // and s keeps what was appended.
                            data = data.substring(data.indexOf("</font>") + 7, data.length());
                            s += data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7);
                        }
                        else if (OptionsDialog.getSelectedItem(getActivity()) ==  OptionsDialog.ELanuage.EPunjabi)
                        {
                            data = data.substring(data.indexOf("</font>") + 7, data.length());
                            Log.w("line", data);


                            // Punjabi keeps only blocks whose text mentions the WebAkharThick or
                            // Arial face.
                            if (data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7).contains("WebAkharThick") ||
                                    data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7).contains("Arial"))
                            {

                                s += data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7);

                            }
                        }
                        else if(OptionsDialog.getSelectedItem(getActivity()) ==  OptionsDialog.ELanuage.EEnglish)
                        {
                            data = data.substring(data.indexOf("</font>") + 7, data.length());
                            // English keeps only blocks that contain this exact Tahoma, size 3,
                            // colour attribute string.
                            if(data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7).contains
                                    ("face=\"Tahoma\" size=3 color=\"#000080\""))
                            {

                                s += data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7);
                            }
                            Log.w("inside", data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7));


                            if(!mHandleEnglish) {
                                mHandleEnglish = true;
                            }
                            else
                            {
                                mHandleEnglish = false;
                            }
                        }
                        else if(OptionsDialog.getSelectedItem(getActivity()) ==  OptionsDialog.ELanuage.EHindi)
                        {
                            data = data.substring(data.indexOf("</font>") + 7, data.length());
                            // Hindi keeps Tahoma size 3 blocks that lack the colour value; the
                            // colour is added back to them after the loop.
                            if(data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7).contains
                                    ("font face=\"Tahoma\" size=3") && !data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7).contains
                                    ("#000080"))
                            {
                                s += data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7);
                            }

                            Log.w("inside", data.substring(data.indexOf("<font"), data.indexOf("</font>") + 7));


                            if(!mHandleHindi) {
                                mHandleHindi = true;
                            }
                            else
                            {
                                mHandleHindi = false;
                            }
                        }

                    }


                    switch(OptionsDialog.getSelectedItem(getActivity())) {
                        case EPunjabi:
                            break;
                        case EHindi:
                            break;
                        case EEnglish:
                            break;
                        default:
                            break;
                    }

                }catch (Exception e)
                {

                }


                if(OptionsDialog.getSelectedItem(getActivity()) == OptionsDialog.ELanuage.EHindi)
                {
                    // Gives the kept Hindi blocks the same colour attribute that the English
                    // filter looks for.
                    s= s.replace("font face=\"Tahoma\" size=3", "font face=\"Tahoma\" size=3 color=\"#000080\"");
                    Log.w("data is",s);
                }


                // Wraps the filtered blocks in the header row 1431 and footer row 1432 from the
                // main database, and the placeholder becomes the title.
                data  = mDbHandler.ReadDbItem(1431).mTruthOrDare + s.replace("SGGSANG","Japji Sahib") + mDbHandler.ReadDbItem(1432).mTruthOrDare;


                // Removes every literal "null" substring, which covers fields that were joined
                // while null.
                data = data.replace("null","");

                // The mmitmail placeholder becomes a mailto link whose subject ends with aAngNo.
                // Tapping it reaches shouldOverrideUrlLoading, which passes the subject and body
                // to LaunchEmail.
                data = data.replace("mmitmail", "mailto:"+"webmaster" + "@" + "example" + ".com?subject=Feedback SGGS Ang " +  aAngNo );
                data =          data.replace( "Click to send Feedback @StoryAtoZ.com",  "<br>Found Error? Send Email</br>@reader.example" );

                // Same zoom mapping and replacement order as in ReadHindiAng.
                int zoomlevel = MmitUtilityHandler.getInt(mActivity, 1, FILE_ZOOM_STORAGE);
                if(zoomlevel == 2)
                {
                    data = data.replaceAll("size=4", "size=5");
                    data = data.replaceAll("size=3", "size=4");
                    data = data.replaceAll("size=2", "size=3");
                }
                if(zoomlevel == 3)
                {
                    data = data.replaceAll("size=4", "size=6");
                    data = data.replaceAll("size=3", "size=5");
                    data = data.replaceAll("size=2", "size=4");
                }


                // Passes the page through CodeHandler.GetCode together with the selected index.
                data =CodeHandler.GetCode(data , mSelectedIndex);


                // Only for these three indexes, a line break is inserted before every
                // WebAkharThick block. At the default index of 1 this step does nothing.
                if(mSelectedIndex == 708 || mSelectedIndex == 1041 || mSelectedIndex == 718)
                {
                    data = data.replace("<font face=\"WebAkharThick\"","<br><font face=\"WebAkharThick\"");
                }


                // Blanks out the external icon-font stylesheet address wherever it appears in the
                // markup.
                data = data.replace("https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.7.0/css/font-awesome.min.css",
                        "");


                // Every replacement character U+FFFD becomes the micro sign.
                data = data.replace("" + (char)65533,"µ");
                // Called on the worker thread; the callback has to move onto the UI thread itself.
                aCallback.Loaded(data);
            } }).start();

        return "";

    }


    /**
     * Builds the same kind of plain-text intent as sendEmail and makes the same handler choice.
     * The package manager and startActivity both come from mActivity rather than aParent, so
     * onCreateView must have set mActivity first.
     */
    private void LaunchEmail(Context aParent, String aTo, String aSubject, String aText, String aAttachmentFile)
    {

        Intent emailIntent= new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]  {aTo});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, aSubject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, aText);
        emailIntent.setType("text/plain");
        // Prefer the Gmail app when it is installed
        PackageManager pm =  mActivity.getPackageManager();
        ResolveInfo best = null;
        // Same choice as in sendEmail. The aAttachmentFile argument is not used.
        for (ResolveInfo info : pm.queryIntentActivities(emailIntent, 0))
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        mActivity.startActivity(emailIntent);
    }



    private void animate(WebView view) {

        // Switches to a software layer each time a page finishes, replacing the hardware layer set
        // in HandlerWebView.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        int animation = android.R.anim.slide_in_left;
        // Uses the slide-in-left resource when mIsLeftToRight is true, and slide-out-right
        // otherwise.
        if (!mIsLeftToRight) {
            animation = android.R.anim.slide_out_right;
        }
        Animation anim = AnimationUtils.loadAnimation(mActivity, animation);
        anim.setZAdjustment(Animation.ZORDER_BOTTOM);
    }

    /**
     * Shows a text prompt. OK highlights every match of the entered text in the page through
     * findAllAsync, and Cancel closes the dialog.
     */
    public void ShowSearchDlg()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Search");

// Set up the input
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String m_Text = input.getText().toString();
                mWebView1.findAllAsync(m_Text);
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
        @JavascriptInterface
        public void showToast(String toast) {
        }
    }
}
