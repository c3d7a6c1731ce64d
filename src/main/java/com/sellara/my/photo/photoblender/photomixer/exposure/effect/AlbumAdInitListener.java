/*
 * Completion callback for Google Mobile Ads initialization. It holds the Albufals activity passed
 * in but does nothing when initialization finishes, so no caller work waits on it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AlbumAdInitListener implements OnInitializationCompleteListener {
    final Albufals activity;

    AlbumAdInitListener(Albufals activi) {
        activity = activi;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
