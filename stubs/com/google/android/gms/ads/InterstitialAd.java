// Stand-in for the Google Mobile Ads SDK (no network): a full-screen (interstitial) ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. {@link #loadAd} makes it ready at once and reports it loaded; {@link #show}
 * reports it opened and then closed, after which it must be loaded again. Callbacks run on the
 * main looper.
 */
public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Ready at once, before onAdLoaded runs; in the real SDK isLoaded stays false until the
        // load succeeds.
        loaded = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "The interstitial has not loaded yet.");
            return;
        }
        // A shown ad is used up, as in the real SDK.
        loaded = false;
        Log.i(TAG, "Stand-in interstitial shown: " + adUnitId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            }
        });
    }
}
