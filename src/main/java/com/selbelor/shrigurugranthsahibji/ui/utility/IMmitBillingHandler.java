/*
 * Receives the non-empty subscription list fetched by MmitBillingHandler.LaunchIAP.
 */
package com.selbelor.shrigurugranthsahibji.ui.utility;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface IMmitBillingHandler {
    void itemList(List<SkuDetails> skuDetails);
}
