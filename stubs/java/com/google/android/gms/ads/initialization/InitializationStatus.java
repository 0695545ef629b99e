// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile
// Ads SDK (not served here): the status MobileAds.initialize hands over; callers read nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
