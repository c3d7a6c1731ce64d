/*
 * Completion callback for Google Mobile Ads initialization that holds an Itmshrein activity. It
 * does nothing when initialization ends, so no work waits on it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class ImageDetailAdInitListener implements OnInitializationCompleteListener {
    final Itmshrein activity;

    ImageDetailAdInitListener(Itmshrein activi) {
        activity = activi;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
