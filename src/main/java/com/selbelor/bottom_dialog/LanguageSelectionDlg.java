package com.selbelor.bottom_dialog;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selbelor.shrigurugranthsahibji.databinding.BottomsheetlayoutListBinding;

/**
 * A bottom sheet offering the audio languages. The choice goes to ILanguageCallback.selectedItem
 * as 0 Hindi, 1 Punjabi or 2 close.
 */
public class LanguageSelectionDlg {

    /**
     * Kept apart from BottomDialog's field, so a BottomDialog and this sheet can be open at the
     * same time.
     */
    private static BottomSheetDialog mDialog = null;

    /**
     * layout must be R.layout.bottomsheetlayout_list, whose own heading is kept: the message and
     * the fourth argument (always null) are not shown. A tap on any button closes the sheet before
     * the callback runs.
     */
    public static void showDialog(Activity activity, int layout, String message, Object unused,
                                  final ILanguageCallback callback) {
        // A sheet still open from an earlier call is closed first.
        hideDialog();
        View view = activity.getLayoutInflater().inflate(layout, null);
        BottomsheetlayoutListBinding binding = BottomsheetlayoutListBinding.bind(view);

        binding.langHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the callback runs, so a callback that reopens the sheet keeps the
                // new one.
                hideDialog();
                callback.selectedItem(0);
            }
        });
        binding.langPunjabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                callback.selectedItem(1);
            }
        });
        binding.langclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                callback.selectedItem(2);
            }
        });

        mDialog = new BottomSheetDialog(activity);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Does nothing when no sheet is open.
     */
    public static void hideDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
