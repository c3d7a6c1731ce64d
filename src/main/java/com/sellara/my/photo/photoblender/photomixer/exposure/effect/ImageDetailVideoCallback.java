/*
 * Video lifecycle callback for an Itmshrein activity. Its end-of-video hook only runs the base
 * class behaviour and touches no activity state.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import com.google.android.gms.ads.VideoController;

class ImageDetailVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Itmshrein activity;

    ImageDetailVideoCallback(Itmshrein activi) {
        activity = activi;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
