package com.selbelor.bottom_dialog;

/**
 * Receives the taps on the two buttons of a BottomDialog.
 */
public interface IButtonCallback {
    /**
     * Only the yes button calls this.
     */
    void postiveButtonClicked();

    /**
     * Only the no button calls this. A sheet closed by back or by an outside tap calls neither
     * method.
     */
    void negativeButtonClicked();
}
