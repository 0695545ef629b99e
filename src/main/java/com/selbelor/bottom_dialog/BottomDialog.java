package com.selbelor.bottom_dialog;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selbelor.shrigurugranthsahibji.databinding.BottomsheetlayoutBinding;

/**
 * A yes/no bottom sheet with a title and a message. Only one is shown at a time, so it is kept in
 * a static field for hideDialog.
 */
public class BottomDialog {

    private static BottomSheetDialog mDialog = null;
    private static String mPositiveText = null;
    private static String mNegativeText = null;
    private static String mTitle = null;

    /**
     * The texts apply to the next showDialog only; a null text, or no call at all, keeps the
     * layout's own text.
     */
    public static void setButtonText(String positive, String negative, String title) {
        mPositiveText = positive;
        mNegativeText = negative;
        mTitle = title;
    }

    /**
     * layout must be R.layout.bottomsheetlayout. The fourth argument is passed as null by every
     * caller and is not used. A tap on either button closes the sheet before the callback runs.
     */
    public static void showDialog(Activity activity, int layout, String message, Object unused,
                                  final IButtonCallback callback) {
        // A sheet still open from an earlier call is closed first, so the static field never loses
        // track of a visible one.
        hideDialog();
        View view = activity.getLayoutInflater().inflate(layout, null);
        BottomsheetlayoutBinding binding = BottomsheetlayoutBinding.bind(view);

        binding.bottomTextDlgTextView.setText(message);
        if (mPositiveText != null) {
            binding.bottomTextDlgYes.setText(mPositiveText);
        }
        if (mNegativeText != null) {
            binding.bottomTextDlgNo.setText(mNegativeText);
        }
        if (mTitle != null) {
            binding.choosetxt.setText(mTitle);
        }
        // Cleared before the listeners are set, so a callback that calls setButtonText affects the
        // next sheet and not this one.
        mPositiveText = null;
        mNegativeText = null;
        mTitle = null;

        binding.bottomTextDlgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the callback runs, so a callback that opens another sheet does not
                // have that new sheet dismissed here.
                hideDialog();
                callback.postiveButtonClicked();
            }
        });
        binding.bottomTextDlgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
                callback.negativeButtonClicked();
            }
        });

        mDialog = new BottomSheetDialog(activity);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Does nothing when no sheet is open. The field is cleared even if the sheet was already
     * dismissed some other way.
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
