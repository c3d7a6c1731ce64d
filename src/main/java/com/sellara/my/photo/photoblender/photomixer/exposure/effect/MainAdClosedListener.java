package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.AdListener;

/**
 * Goes on to the album once the main screen's full-screen ad is closed.
 */
class MainAdClosedListener extends AdListener {
    final Scremin activity;

    MainAdClosedListener(Scremin activi) {
        activity = activi;
    }
    @Override
    public void onAdClosed() {
        // Runs only when a shown ad closes; with no ad loaded, showAdAndProceed calls proceed
        // itself.
        activity.proceedAfterAd();
    }
}
