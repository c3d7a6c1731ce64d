/*
 * Places a newly loaded native ad into the fl_adplaceholder frame of the Albufals activity,
 * inflating ad_unified_188 and letting the activity fill it.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AlbumNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Albufals activity;

    AlbumNativeAdListener(Albufals activi) {
        activity = activi;
    }
    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The activity holds a single native ad. The previous ad is destroyed before it is
        // replaced, and the null check covers the first load.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_188, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing the frame first leaves only the newest ad view in it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
