/*
 * Ad listener bound to an Itmshrein activity. Its load-failure callback is empty, so a failed load
 * changes nothing.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.AdListener;

class ImageDetailAdFailListener extends AdListener {
    final Itmshrein activity;

    ImageDetailAdFailListener(Itmshrein activi) {
        activity = activi;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
