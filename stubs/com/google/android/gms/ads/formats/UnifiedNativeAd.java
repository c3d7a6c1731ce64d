// Stand-in for the Google Mobile Ads SDK (no network): a loaded native ad.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/**
 * A native ad. The stand-in one carries plain text in place of an advertiser's assets, a
 * solid-colour icon and no video.
 */
public class UnifiedNativeAd extends NativeAd {
    private final VideoController videoController = new VideoController();

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "Ads are replaced by a stand-in with no network.";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Never null here, though a real ad may have no icon and return null.
     */
    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(0x33, 0x66, 0xcc));
            }
        };
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        // Nothing is held that needs releasing.
    }

    /**
     * Told when a native ad has been loaded.
     */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
