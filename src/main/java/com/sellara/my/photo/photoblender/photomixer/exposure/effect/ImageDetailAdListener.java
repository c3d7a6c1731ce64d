/*
 * Calls proceedAfterAd on the Itmshrein activity once an ad is closed; no other ad event is
 * handled here.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.AdListener;

class ImageDetailAdListener extends AdListener {
    final Itmshrein activity;

    ImageDetailAdListener(Itmshrein activi) {
        activity = activi;
    }
    @Override
    public void onAdClosed() {
        activity.proceedAfterAd();
    }
}
