/*
 * Renders the currently shared passage as styled HTML in a transparent WebView over a background
 * image, and lets the user cycle the background, shrink the text, and share a screenshot. The
 * passage, its translations and its page number are read from static fields of SggsFragment, and
 * the language choice comes from OptionsDialog. loadWebView builds the page and stores it in
 * mData, which HandleTextZoom later rewrites in place. The theme and zoom actions run only after
 * the interstitial-ad callback from MyApplication fires, and the same applies to leaving with the
 * back key.
 */
package com.selbelor.shrigurugranthsahibji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selbelor.shrigurugranthsahibji.ui.sggs.SggsFragment;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.OptionsDialog;

import java.util.ArrayList;

public class ActivityShareGurubani extends AppCompatActivity implements View.OnClickListener {

    private ImageButton mThemeButton, mZoomButton, mShareButton1;
    WebView mWebView;
    ArrayList<String> mArray = new ArrayList<String>();
    int[] mArrayAnimation1_7 = {R.drawable.background_1_17, R.drawable.background_2_17, R.drawable.background_3_17, R.drawable.background_4_17};
    /**
     * mBackgroundCounter is the index of the current background (1 to 4). mFontSize is the zoom
     * step (3 is the original size, 1 the smallest) and matches the size= attributes currently in
     * mData.
     */
    int mBackgroundCounter = 1, mFontSize = 3;

    /**
     * Draws the given view, not its root, into a new ARGB_8888 bitmap of the view's current size,
     * so the view must already be laid out. With a zero width or height, Bitmap.createBitmap
     * throws. The drawing cache of the root is switched on only for the duration of the draw.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Choices for which paragraphs a share page covers: the selected one alone, or together with
     * the one above or the one below.
     */
    public enum EType {
        EOnlySelectedGurubani,
        ESelectedAndUpper,
        ESelectedAndLower;
    }

    private EType mCurrentType = EType.ESelectedAndLower;
    private int mCurrentTextSelected = 0;

    /**
     * Filled by LoadData in the same order as the enum, and only for the default language.
     */
    private EType[] mSelectionArray = new EType[3];
    private TextView mText = null;

    /**
     * Chains the platform fade-out and fade-in animations. The bitmap is swapped in the fade-out's
     * end callback, so the new image never appears while the old one is still fading.
     */
    public static void ImageViewAnimatedChange(Context c, final ImageView v, final Bitmap new_image) {
        final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(c,  android.R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation)
            {
                v.setImageBitmap(new_image);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {}
                });
                v.startAnimation(anim_in);
            }
        });

        v.startAnimation(anim_out);
    }

    /**
     * The HTML currently shown in mWebView. It is kept so that zooming can edit its size
     * attributes and reload it without rebuilding the page.
     */
    private String mData = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_gurubani);

        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A transparent page background lets the background-theme ImageView behind the WebView
        // show through.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        mData = loadWebView();

        mWebView.loadDataWithBaseURL("", mData, "text/html", "utf-8", "");

        mThemeButton = findViewById(R.id.gurubaniThemeButton);
        mZoomButton = findViewById(R.id.gurubaniZoom);
        mShareButton1 = findViewById(R.id.shareGurubani1);
        mText = findViewById(R.id.poweredby);
        mThemeButton.setOnClickListener(this);
        mZoomButton.setOnClickListener(this);
        mShareButton1.setOnClickListener(this);
        mText.setVisibility(View.INVISIBLE);

        // The poweredby view is cast to Button here, while mText holds the same view as a
        // TextView. The style is applied so that the label looks right when it is revealed for
        // screenshots.
        Button btnTag = (Button)findViewById(R.id.poweredby);
        btnTag.setTextAppearance(this, R.style.ButtonFontStyle);
    }

    /**
     * Builds one page per selection variant into mArray and sets mCurrentTextSelected to 1, but
     * only when the language is the default one. At the first paragraph there is nothing above it,
     * so only the lone and lower variants are added. At the last paragraph only the lone and upper
     * variants are added. For example, with mTotalBani 10 and index 9, two pages are added.
     */
    public void LoadData() {
        if (OptionsDialog.GetSelectedLanguage(this,0,"language") == OptionsDialog.ELanuage.EDefault) {
            mSelectionArray[0] = EType.EOnlySelectedGurubani;
            mSelectionArray[1] = EType.ESelectedAndUpper;
            mSelectionArray[2] = EType.ESelectedAndLower;
            if (SggsFragment.mSharedAngParagraphInd == 0) {
                mCurrentType = EType.EOnlySelectedGurubani;
                mArray.add(loadWebView());
                mCurrentType = EType.ESelectedAndLower;
                mArray.add(loadWebView());
                mCurrentTextSelected = 1;
            } else if (SggsFragment.mSharedAngParagraphInd == SggsFragment.mTotalBani - 1) {
                mCurrentType = EType.EOnlySelectedGurubani;
                mArray.add(loadWebView());
                mCurrentType = EType.ESelectedAndUpper;
                mArray.add(loadWebView());
                mCurrentTextSelected = 1;

            } else {
                mCurrentType = EType.EOnlySelectedGurubani;
                mArray.add(loadWebView());

                mCurrentType = EType.ESelectedAndUpper;
                mArray.add(loadWebView());

                mCurrentType = EType.ESelectedAndLower;
                mArray.add(loadWebView());
                mCurrentTextSelected = 1;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            MyApplication.showInterstialAd(this, status -> finish() );
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses one of four templates by language. The default shows the Punjabi and English text,
     * Punjabi shows only the Punjabi text, Hindi shows mHindiData in the Gurhindi face, and any
     * other language shows English. Each template declares the WebAkharThick font from the app
     * assets and uses the placeholder words punjabitext, englishtext and angnumber, which are
     * swapped out afterwards.
     */
    private String loadWebView() {
        StringBuilder builder = new StringBuilder();

        if (OptionsDialog.GetSelectedLanguage(this, 0, "language") == OptionsDialog.ELanuage.EDefault) {
            String html = "<html><body> <style>   @font-face {\n" +
                    "    font-family: WebAkharThick;\n" +
                    "    font-style:  normal;\n" +
                    "    font-weight: normal;\n" +
                    "    src: url(file:///android_asset/sggs/WebAkharThick.ttf);\n" +
                    "  }\n" + "\n</style>" +
                    "<font face=\"Tahoma\" size=4 font-weight: bold; color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"rwgu kwnVw caupdy mhlw 4 Gru 1\">angnumber</A></font>" +
                    "<font face=\"WebAkharThick\" size=4 color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"\">punjabitext</A></font>" +
                    "<font face=\"Tahoma\" size=3 color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"\">englishtext</A></font></body></html>";

            // The placeholders are replaced with plain String.replace, so any occurrence of the
            // same word elsewhere in the template would be replaced too.
            html = html.replace("punjabitext", SggsFragment.mPunjabiData);
            html = html.replace("englishtext", SggsFragment.mEnglishData);
            builder.append(html);

        } else if (OptionsDialog.GetSelectedLanguage(this, 0, "language") == OptionsDialog.ELanuage.EPunjabi) {
            String html = "<html><body> <style>   @font-face {\n" +
                    "    font-family: WebAkharThick;\n" +
                    "    font-style:  normal;\n" +
                    "    font-weight: normal;\n" +
                    "    src: url(file:///android_asset/sggs/WebAkharThick.ttf);\n" +
                    "  }\n" + "\n</style>" +
                    "<font face=\"Tahoma\" size=4 font-weight: bold; color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"rwgu kwnVw caupdy mhlw 4 Gru 1\">angnumber</A></font>" +
                    "<font face=\"WebAkharThick\" size=4 color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"\">punjabitext</A></font>" +
                    "</body></html>";

            html = html.replace("punjabitext", SggsFragment.mPunjabiData);

            builder.append(html);
        } else if (OptionsDialog.GetSelectedLanguage(this, 0, "language") == OptionsDialog.ELanuage.EHindi) {

            String html = "<html><body> <style>   @font-face {\n" +
                    "    font-family: WebAkharThick;\n" +
                    "    font-style:  normal;\n" +
                    "    font-weight: normal;\n" +
                    "    src: url(file:///android_asset/sggs/WebAkharThick.ttf);\n" +
                    "  }\n" + "\n</style>" +
                    "<font face=\"Tahoma\" size=4 font-weight: bold; color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"rwgu kwnVw caupdy mhlw 4 Gru 1\">angnumber</A></p></font>" +
                    "<font face=\"Gurhindi\" size=3 color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"\"><center>englishtext</center></A></font></body></html>";

            // The Hindi template reuses the englishtext placeholder but fills it with the Hindi
            // data.
            html = html.replace("englishtext", SggsFragment.mHindiData);
            builder.append(html);

        } else {
            String html = "<html><body> <style>   @font-face {\n" +
                    "    font-family: WebAkharThick;\n" +
                    "    font-style:  normal;\n" +
                    "    font-weight: normal;\n" +
                    "    src: url(file:///android_asset/sggs/WebAkharThick.ttf);\n" +
                    "  }\n" + "\n</style>" +
                    "<font face=\"Tahoma\" size=4 font-weight: bold; color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"rwgu kwnVw caupdy mhlw 4 Gru 1\">angnumber</A></p></font>" +
                    "<font face=\"Tahoma\" size=3 color=\"#DAA520\"><p style=\"text-align:center;\"><A NAME=\"\">englishtext</A></font></body></html>";

            html = html.replace("englishtext", SggsFragment.mEnglishData);
            builder.append(html);
        }

        String temp = builder.toString();
        // The placeholder is wrapped in bold first and then replaced, so the page label always
        // ends up bold. For example, with mSelectedSharedAng 12, the result is <b>SGGS ANG -
        // 12</b>, or <b>पेज - 12</b> in Hindi.
        temp = temp.replace("angnumber", "<b>angnumber</b>");

        if (OptionsDialog.GetSelectedLanguage(this,0,"language") == OptionsDialog.ELanuage.EHindi) {
            temp = temp.replace("angnumber", "पेज - " + String.valueOf(SggsFragment.mSelectedSharedAng));
        }
        else {
            temp = temp.replace("angnumber", "SGGS ANG - " + String.valueOf(SggsFragment.mSelectedSharedAng));
        }

        return temp;
    }

    /**
     * Increments before reading, so starting from 1 the calls yield 2, 3, 4, 1, 2 and so on. The
     * resource is looked up by the built name, for example background_2_.
     */
    int GetResourceId() {
        mBackgroundCounter++;
        if (mBackgroundCounter > 4)
            mBackgroundCounter = 1;

        return MmitUtilityHandler.getResourceId(this, "background_" + mBackgroundCounter + "_");
    }

    // Cycles the font sizes in the page through 3 -> 2 -> 1 -> 3
    private void HandleTextZoom() {
        mFontSize--;
        if (mFontSize < 1)
            mFontSize = 3;

        if (mFontSize == 2) {
            // The order of these two replacements matters. Lowering 3 to 2 before 4 to 3 keeps the
            // heading, which is one step larger, from being lowered twice. Starting from heading 4
            // and body 3, the steps go to 3/2, then 2/1, and the last branch turns 1/2 back into
            // the original 3/4.
            mData = mData.replace("size=3", "size=2");
            mData = mData.replace("size=4","size=3");

            mWebView.loadDataWithBaseURL("", mData, "text/html", "utf-8", "");
        }
        else if (mFontSize == 1) {
            mData = mData.replace("size=2", "size=1");
            mData = mData.replace("size=3","size=2");

            mWebView.loadDataWithBaseURL("", mData, "text/html", "utf-8", "");
        }
        else if (mFontSize == 3) {
            // 1 becomes 3 before 2 becomes 4, so body text already raised to 3 is not touched by
            // the second replacement.
            mData = mData.replace("size=1", "size=3");
            mData = mData.replace("size=2","size=4");

            mWebView.loadDataWithBaseURL("", mData, "text/html", "utf-8", "");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gurubaniThemeButton) {
            // The background is changed only once the interstitial-ad callback runs. Its status
            // argument is ignored.
            MyApplication.showInterstialAd(this, status -> {
                ImageViewAnimatedChange(this,
                        (ImageView) findViewById(R.id.backgroundTheme),
                        BitmapFactory.decodeResource(getResources(), GetResourceId()));

            });
        } else if (v.getId() == R.id.shareGurubani1) {
            Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();
            // Hides the controls and reveals the powered-by label just before the capture, so the
            // shared image shows the label instead of the buttons.
            mShareButton1.setVisibility(View.INVISIBLE);
            mThemeButton.setVisibility(View.INVISIBLE);
            mZoomButton.setVisibility(View.INVISIBLE);
            mText.setVisibility(View.VISIBLE);

            // The capture is synchronous, because view.draw uses the current visibility states, so
            // the controls can be restored right after this returns.
            ShareImage(this, getWindow().getDecorView().findViewById(android.R.id.content));
            mText.setVisibility(View.INVISIBLE);
            mShareButton1.setVisibility(View.VISIBLE);
            mThemeButton.setVisibility(View.VISIBLE);
            mZoomButton.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.gurubaniZoom) {
            MyApplication.showInterstialAd(this, status -> {
                HandleTextZoom();
            });
        }
    }

    /**
     * The label is always shown in the opposite state to the theme and zoom buttons. The share
     * button is not changed here.
     */
    void HideOrVisibleButtons(int visible) {
        mThemeButton.setVisibility(visible);
        mZoomButton.setVisibility(visible);
        if (visible == View.VISIBLE)
            mText.setVisibility(View.INVISIBLE);
        else
            mText.setVisibility(View.VISIBLE);
    }

    /**
     * The context is used only to build the store link from the package name. The image shared is
     * a screenshot of the given view.
     */
    public void ShareImage(Context context, View view) {

        MmitUtilityHandler.onShareOnePhoto(this, "", "SGGS Message for you. App Powered by SampleTales.example\n"
                + "Download App \n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                + "\n" + "Subscribe Us \n" + "-" + "https://www.youtube.com/channel/YOUR_CHANNEL_ID?sub_confirmation=1", "hi", getScreenShot(view));
    }

    private int getBackgroundResourceId() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        float ratio = (float) (screenHeight / screenWidth);

        Toast.makeText(this, "" + ratio, Toast.LENGTH_SHORT).show();

        return 1;
    }

    private int getNavigationBarHeight() {
        return 0;
    }
}
