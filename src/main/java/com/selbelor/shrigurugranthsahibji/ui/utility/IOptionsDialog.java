/*
 * One-method callback whose ItemSelected receives a single int, which.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

public interface IOptionsDialog {
    void ItemSelected(int which);
}
