/*
 * Shows a single-choice language picker and maps the saved language index to ELanuage. showDialog
 * preselects the index saved under PREFEB_LANGUAGE. Tapping a row saves it, reports it to the
 * listener and closes the dialog. On the first dismissal only, it also shows a note whose button
 * asks for notification permission. getSelectedItem reads that same saved index, while
 * GetSelectedLanguage reads any int key from the default SharedPreferences, so the list order, the
 * saved index and the enum order must stay in step.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.PreferenceManager;

import com.selbelor.shrigurugranthsahibji.MainActivity;
import com.selbelor.shrigurugranthsahibji.R;

public class OptionsDialog{

    /**
     * Constants follow the row order of the dialog list, so saved index 2 ("English") maps to
     * EEnglish in both lookup methods.
     */
    public enum ELanuage {
        EDefault,
        EPunjabi,
        EEnglish,
        EHindi

    }

    /**
     * Assigned in showDialog before the dialog is shown; the button and row listeners dismiss
     * through it, so it always holds the latest dialog this instance built.
     */
    AlertDialog alertDialog1 = null;


    public static final String PREFEB_LANGUAGE = "language";

    public void showDialog(Activity activity, int checkedItem, IOptionsDialog listener) {

        final CharSequence[] languages = {"Default", "Punjabi", "English", "Hindi (New)"};

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
        builder.setTitle("Select Language");

        builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog1.dismiss();
            }
        });

        // The preselected row is the index currently saved under PREFEB_LANGUAGE. A tap saves that
        // row's index, passes the same index to the listener and closes the dialog, so one tap
        // both picks and confirms.
        builder.setSingleChoiceItems(languages, MmitUtilityHandler.getInt(activity, 0, PREFEB_LANGUAGE), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 3)
                {
                    MmitUtilityHandler.setInt(activity, item, PREFEB_LANGUAGE);
                    listener.ItemSelected(item);
                    alertDialog1.dismiss();
                }
                else
                {
                    MmitUtilityHandler.setInt(activity, item, PREFEB_LANGUAGE);
                    listener.ItemSelected(item);
                    alertDialog1.dismiss();
                }

            }
        });


        builder.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The flag under "language_dialog" makes the note appear once: while the
                        // stored text contains "0" the flag is first set to "1" and the note
                        // shown, so later dismissals skip it.
                        String show_info_alert = MmitUtilityHandler.getString(activity, "0", "language_dialog");
                        if (show_info_alert.contains("0")) {
                            MmitUtilityHandler.setString(activity, "1", "language_dialog");
                            new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                                    .setTitle("Note")
                                    .setCancelable(false)
                                    .setMessage("Dear Viewer SSA,\n" +
                                                "\n" +
                                                "Due to respect of Shri Guru Granth Sahib Ji we do not show advertisement (our support system) on page where SGGS exists.\n" +
                                                "\n" +
                                                "Ads will be shown to you only when you will switch screens.\n" +
                                                "\n" +
                                                "Thanks for your understanding.\n" +
                                                "SATNAM SHRI WAHEGURU\n" +
                                                "\n" +
                                                "Regards\n" +
                                                "Team talesite.example")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            MainActivity.mActivity.askForNotificationPermission();
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert).show();

                        }
                    }
                });


        // create must come before show, because the listeners call alertDialog1.dismiss() and need
        // the field set by the time a user can tap.
        alertDialog1 = builder.create();

        alertDialog1.show();

    }


    /**
     * Any value other than 0, 1 or 2 maps to EHindi, so index 3 and an out-of-range number give
     * the same result.
     */
    public static ELanuage getSelectedItem(Activity activity)
    {
        if(MmitUtilityHandler.getInt(activity, 0, PREFEB_LANGUAGE) == 0)
        {
            return ELanuage.EDefault;
        }
        else if(MmitUtilityHandler.getInt(activity, 0, PREFEB_LANGUAGE) == 1)
        {
            return ELanuage.EPunjabi;
        }
        else if(MmitUtilityHandler.getInt(activity, 0, PREFEB_LANGUAGE) == 2)
        {
            return ELanuage.EEnglish;
        }
        else
        {
            return ELanuage.EHindi;
        }
    }


    /**
     * Reads key uid from the default SharedPreferences, with item as the value used when the key
     * is absent; a stored 4 or -1 falls through to EDefault, unlike getSelectedItem.
     */
    public static ELanuage GetSelectedLanguage(Context context, int item, String uid)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.getInt(uid, item) == 0)
        {
            return ELanuage.EDefault;
        }
        else if(prefs.getInt(uid, item) == 1)
        {
            return ELanuage.EPunjabi;
        }
        else if(prefs.getInt(uid, item) == 2)
        {
            return ELanuage.EEnglish;
        }
        else if(prefs.getInt(uid, item) == 3)
        {
            return ELanuage.EHindi;
        }
        return ELanuage.EDefault;
    }

}
