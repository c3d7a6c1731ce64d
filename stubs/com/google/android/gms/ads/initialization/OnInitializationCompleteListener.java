// Stand-in for the Google Mobile Ads SDK (no network): told once initialisation is complete.
package com.google.android.gms.ads.initialization;

/**
 * Called by {@code MobileAds.initialize} once the stand-in SDK is ready.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
