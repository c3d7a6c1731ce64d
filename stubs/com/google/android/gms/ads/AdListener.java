// Stand-in for the Google Mobile Ads SDK (no network): the ad lifecycle callbacks.
package com.google.android.gms.ads;

/**
 * Lifecycle of an ad; every callback does nothing unless overridden. The stand-in ads call them
 * on the main looper.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
