package com.sellara.my.photo.photoblender.photomixer.exposure.effect.maineditor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad initialisation callback for the editor; the status is received but nothing is done with it.
 */
class AdsInitListener implements OnInitializationCompleteListener {

    //Instance of Stikactivys activity
    final Stikactivys activity;

    /**
     * Constructor of AdsInitListener to initialize activity
     *
     * @param activity Instance of Stikactivys
     */
    AdsInitListener(Stikactivys activity) {
        this.activity = activity;
    }

    /**
     * The status is ignored, so a failed or partial initialisation changes nothing in the editor
     * from here.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
