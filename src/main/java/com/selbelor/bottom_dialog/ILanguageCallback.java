package com.selbelor.bottom_dialog;

/**
 * Receives the choice made in a LanguageSelectionDlg: 0 Hindi, 1 Punjabi, 2 close.
 */
public interface ILanguageCallback {
    /**
     * Not called when the sheet is closed by back or by a tap outside it.
     */
    void selectedItem(int index);
}
