/*
 * Called by MmitBillingHandler for each purchased item after buyProduct.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

public interface IMmitBillingCompleted {
    void billingCompletedSuccessfully();
}
