package com.selbelor.shrigurugranthsahibji;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.selbelor.shrigurugranthsahibji.ui.sggs.SggsFragment;
import com.selbelor.shrigurugranthsahibji.ui.utility.OptionsDialog;

/**
 * Lets the user pick the verses of the shared ang, which SggsFragment parsed into mArrayList, then
 * opens ActivityShareGurubani with them. The picking and its rules are SggsFragment's own.
 */
public class GurubaniSelectionDlg extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OptionsDialog.ELanuage language = OptionsDialog.getSelectedItem(this);
        // Cleared first, so mPunjabiAndEnglish holds exactly one text per verse of mArrayList,
        // index for index.
        SggsFragment.mPunjabiAndEnglish.clear();
        for (SggsFragment.DataObject verse : SggsFragment.mArrayList) {
            SggsFragment.mPunjabiAndEnglish.add(GetText(verse, language));
        }

        // Added without a view: only its selection dialog is wanted, shown on this screen.
        SggsFragment sggsFragment = new SggsFragment();
        getSupportFragmentManager().beginTransaction()
                .add(sggsFragment, "selection")
                .setMaxLifecycle(sggsFragment, Lifecycle.State.CREATED)
                .commitNow();
        // This callback runs only when the user confirms.
        sggsFragment.showBaniForGreetings((dialog, which) -> {
            StringBuilder punjabi = new StringBuilder();
            StringBuilder english = new StringBuilder();
            StringBuilder hindi = new StringBuilder();
            // checkedItems[i] marks verse i of mArrayList, so checkedItems must not be longer than
            // the list.
            for (int i = 0; i < sggsFragment.checkedItems.length; i++) {
                if (sggsFragment.checkedItems[i]) {
                    SggsFragment.DataObject verse = SggsFragment.mArrayList.get(i);
                    // Each picked verse is followed by a <br>, including the last. No verse picked
                    // gives three empty strings.
                    punjabi.append(verse.aPunjabi).append("<br>");
                    english.append(verse.aEnglishLang).append("<br>");
                    hindi.append(verse.aHindiLang).append("<br>");
                }
            }
            // Set before startActivity, so the values are in place when the next screen starts.
            SggsFragment.mPunjabiData = punjabi.toString();
            SggsFragment.mEnglishData = english.toString();
            SggsFragment.mHindiData = hindi.toString();
            startActivity(new Intent(this, ActivityShareGurubani.class));
            finish();
        });
    }

    /**
     * Back on this screen once the dialog is gone, whether picked or cancelled.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back when the dialog closes. Finishing here also covers a cancel, which
        // starts no share screen.
        if (hasFocus) {
            finish();
        }
    }

    /**
     * The verse as the page of that language shows it: Hindi its Hindi line, Punjabi its Gurmukhi,
     * the others the English translation.
     */
    static String GetText(SggsFragment.DataObject verse, OptionsDialog.ELanuage language) {
        if (language == OptionsDialog.ELanuage.EHindi) {
            return verse.aHindiLang;
        } else if (language == OptionsDialog.ELanuage.EPunjabi) {
            return verse.aPunjabi;
        }
        return verse.aEnglishLang;
    }
}
