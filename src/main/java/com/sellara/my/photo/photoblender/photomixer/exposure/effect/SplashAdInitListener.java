/*
 * Completion callback for Google Mobile Ads initialization tied to a Spshscreen activity. It does
 * nothing when initialization finishes, so nothing is triggered by it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashAdInitListener implements OnInitializationCompleteListener {
    final Spshscreen activity;

    SplashAdInitListener(Spshscreen activi) {
        activity = activi;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
