/*
 * Forwards the ad's closed event to onInterstitialClosed on the Unblner activity it was built
 * with.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Unblner activity;

    AdClosedListener(Unblner activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.onInterstitialClosed();
    }
}
