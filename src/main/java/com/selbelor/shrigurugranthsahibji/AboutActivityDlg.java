/*
 * Shows a full-screen about dialog made of a WebView with a fixed HTML blurb, an exit button, and
 * two buttons that open external pages in a browser through MmitUtilityHandler.OpenBrowser. The
 * exit button has its own anonymous listener. The two link buttons share the activity's onClick,
 * which picks the address by view id.
 */
package com.selbelor.shrigurugranthsahibji;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

public class AboutActivityDlg extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        setContentView(R.layout.layout_about_activity_dialog);
        // Forces the window to fill the screen; this must run after content is set, as setting it
        // lays the dialog theme's window out to wrap its content.
        getWindow().setLayout(width, height);

        WebView view = (WebView) findViewById(R.id.web_view);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The blurb is kept inline, with its own colors, a registered-mark superscript and a
        // mailto link, so the text renders without reading any file.
        String summary = " <h3 style=\"color:black\"><center>SGGS By</br>SampleTales.example<span style=\"color:blue;\"><sup>&#174;</sup></span></center></h3>  <p><center><a target=\"_blank\" href=\"http://www.sampletales.example\">SampleTales.example<sup>&#174;</sup></a> is a largest and first company in world that released animated sakhis on Shri Nanak Dev Ji and other Gurus. Through our videos we have shown life of gurus to millions of devotees of Guru Ji.<center><center><a target=\"_blank\" href=\"mailto:support@sampletales.example?subject=Feedback for SGGS\">Contact us</br>@support@sampletales.example</a></center></p>";


        // Both the base and history URLs are empty, and the markup is handed over directly as
        // UTF-8 HTML instead of being loaded from a file or address.
        view.loadDataWithBaseURL("", summary, "text/html", "utf-8", "");

        ImageButton myButton = (ImageButton) findViewById(R.id.exit_about_button); // button initialization
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // closes the activity
            }
        });

        Button facebookFollow = (Button) findViewById(R.id.folllow_facebook);
        facebookFollow.setOnClickListener(this);

        Button youtubeLike = (Button) findViewById(R.id.subscribe_youtube);
        youtubeLike.setOnClickListener(this);

    }


    /**
     * Only the two link buttons, which register this activity as their listener, reach this
     * method. Any other id falls through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.folllow_facebook){
            MmitUtilityHandler.OpenBrowser(this, "https://www.facebook.com/sampletales/");
        }
        else if(v.getId() == R.id.subscribe_youtube){
            MmitUtilityHandler.OpenBrowser(this, "https://www.youtube.com/channel/YOUR_CHANNEL_ID" );

        }
    }
}
