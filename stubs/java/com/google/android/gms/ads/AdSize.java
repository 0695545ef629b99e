// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK (not served here):
// only the standard banner size.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
