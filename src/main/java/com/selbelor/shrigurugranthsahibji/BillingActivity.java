/*
 * Presents the subscription offer: a fixed HTML description, a button that opens a list of prices,
 * and a cancel button. The prices and purchase logic come from SplashMainActivity's static
 * mSkuDetails list and mBillingHandler. On a successful purchase, the activity records the paid
 * state both in MmitBillingHandler.mIsPurchased and through MyApplication.setPaidStatus.
 */
package com.selbelor.shrigurugranthsahibji;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selbelor.shrigurugranthsahibji.ui.utility.IMmitBillingCompleted;
import com.selbelor.shrigurugranthsahibji.ui.utility.IOptionsDialog;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitBillingHandler;
import com.selbelor.shrigurugranthsahibji.ui.utility.MmitUtilityHandler;

import java.util.ArrayList;
import java.util.List;

public class BillingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field because the dialog's button and item listeners must dismiss it. It is
     * assigned before show(), so it is set by the time any click arrives.
     */
    AlertDialog alertDialog1 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_dialog);

        WebView view = (WebView) findViewById(R.id.web_view);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        String summary = "" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<body> \n" +
                "<style>\n" +
                "ul li{\n" +
                " font-size:14px;\n" +
                "}\n" +
                "</style>\n" +
                "<h5><center>This is offical app of SampleTales.example<span style=\"color:blue;\"><sup>&#174;</sup></span><br><span style=\"color:blue;\">First & Largest creator of animated sakhis</span></h5>\n" +
                "\n" +
                "<h5>Your subscription will support us in following tasks.</h5>\n" +
                "\n" +
                "<ul>\n" +
                "  <li>Covering animated sakhis of all Gurus.</li>\n" +
                "  <li>Giving audio support of Gurubani (Hindi/English/Punjabi).</li>\n" +
                "  <li>Adding new greetings on regular basis.</li>\n" +
                "  <li>Recording of gurubani by official singers.</li>\n" +
                "  <li>Adding more features to this application.</li>\n" +
                "  <li>Removing advertisement for all users once we have sufficient subscriptions.</li>" +
                "<li><span style=\"color:blue;\">For you advertisement will be removed immediatelly.</span></li>" +
                "</ul>  \n" +
                "<h5><span style=\"color:blue;\"><b>SSA! Based upon your wish you may select any plan.</b><br>Every plan has same features irrespective of support money because all are equal. Subscription is required to prepare content for our YouTube channel and this application.<br><br>Thanks for your support & love<br>SampleTales.example Team</span></h5>\n" +
                "</body> \n" +
                "</html>";
        view.loadDataWithBaseURL("", summary, "text/html", "utf-8", "");

        setListner(R.id.support_us);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_layout);

        // When the stored is_rated value is 1, the rate-us text and its layout are hidden but keep
        // their space, because INVISIBLE does not remove them from the layout.
        if (MmitUtilityHandler.getInt(this, 0, "is_rated") == 1) {
            TextView rateTextView = (TextView) findViewById(R.id.rate_us_text_view);
            try {
                rateTextView.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.INVISIBLE);

            } catch (Exception e) {

            }
        }
        setListnerImgButton(R.id.cdlg_cancel);
    }

    /**
     * Both parameters are not read. The dialog is built from this activity with the
     * AlertDialogCustom theme. The first row starts checked, and tapping any row starts a purchase
     * immediately.
     */
    public void showDialog(Activity activity, final IOptionsDialog optionsDialog) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setTitle("Select Subscription");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog1.dismiss();
            }
        });

        // Prices are listed in reverse order of the SKU list
        final List<String> LanguageArray = new ArrayList<>();

        for (int i = SplashMainActivity.mSkuDetails.size()-1; i >=0 ; i--) {
            LanguageArray.add(SplashMainActivity.mSkuDetails.get(i).getPrice());
        }

        builder.setSingleChoiceItems(
                LanguageArray.toArray(new CharSequence[LanguageArray.size()]), 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps a row back to its SKU. With three SKUs, row 0 shows the price of
                        // index 2 and buys index 2, while row 2 buys index 0.
                        int mActualIndex = SplashMainActivity.mSkuDetails.size()-1 - which;
                        SplashMainActivity.mBillingHandler.buyProduct(BillingActivity.this,
                                SplashMainActivity.mSkuDetails.get(mActualIndex), new IMmitBillingCompleted() {
                                    @Override
                                    public void billingCompletedSuccessfully() {
                                        Log.w("Item ","thanks for buying1");
                                        // The purchase result may arrive off the main thread, so
                                        // the toast and the paid-status updates are posted to the
                                        // UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(BillingActivity.this, "Thanks for your subscription", Toast.LENGTH_SHORT).show();
                                                MmitBillingHandler.mIsPurchased = true;
                                                MyApplication.setPaidStatus(BillingActivity.this, true);
                                            };
                                        });

                                    }
                                });

                        // The dialog closes as soon as the purchase flow is started, without
                        // waiting for the result.
                        alertDialog1.dismiss();
                    }

                }
        );
        alertDialog1 = builder.create();
        alertDialog1.show();
    }


    private void setListnerImgButton(int id) {
        ImageButton button = (ImageButton) findViewById(id);
        button.setOnClickListener(this);
    }

    private void setListner(int id) {
        Button button = (Button) findViewById(id);
        button.setOnClickListener(this);
    }

    /**
     * Any key, not only back, closes the activity, and the event is reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return false;
    }

    @Override
    public void onClick(View view) {
        // The cancel image button and the support button share this handler, and each is told
        // apart by its id.
        if (view.getId() == R.id.support_us) {
            showDialog(BillingActivity.this, new IOptionsDialog() {
                @Override
                public void ItemSelected(int which) {
                }
            });
        } else if (view.getId() == R.id.cdlg_cancel) {
            finish();
        }
    }
}
