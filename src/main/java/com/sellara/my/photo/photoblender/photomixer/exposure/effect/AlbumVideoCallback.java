/*
 * Video lifecycle callback for an Albufals activity. Its end-of-video hook only runs the base
 * class behaviour.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.VideoController;

class AlbumVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Albufals activity;

    AlbumVideoCallback(Albufals activi) {
        activity = activi;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
