// Stand-in for the Google Mobile Ads SDK (no network): the parts shared by native ads.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Base of native ads; holds the image type their icons are handed over as.
 */
public abstract class NativeAd {

    /**
     * An image of a native ad.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
