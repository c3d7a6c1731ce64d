/*
 * Ad listener bound to an Albufals activity. Its load-failure callback is empty, so a failed ad
 * load is ignored.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.AdListener;

class AlbumAdListener extends AdListener {
    final Albufals activity;

    AlbumAdListener(Albufals activi) {
        activity = activi;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
