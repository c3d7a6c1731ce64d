/*
 * Shows a newly loaded native ad in the fl_adplaceholder frame of the Itmshrein activity. It uses
 * the ad_unified_big layout, filled by the activity, and hides the txt_native_mgs view once the ad
 * is placed.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class ImageDetailNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener  {
    final Itmshrein activity;

    ImageDetailNativeAdListener(Itmshrein activi) {
        activity = activi;
    }
    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only one native ad is held. The previous ad is destroyed before the field is
        // overwritten, and the null check covers the first load.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_big, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        activity.findViewById(R.id.txt_native_mgs).setVisibility(View.GONE);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
