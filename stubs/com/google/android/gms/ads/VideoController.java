// Stand-in for the Google Mobile Ads SDK (no network): the video controls of a native ad.
package com.google.android.gms.ads;

/**
 * Video controls of an ad. The stand-in ads carry no video, so the callbacks are only kept.
 */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Video events; every callback does nothing unless overridden.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
