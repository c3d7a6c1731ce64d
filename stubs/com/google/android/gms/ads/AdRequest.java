// Stand-in for the Google Mobile Ads SDK (no network): an ad request.
package com.google.android.gms.ads;

/**
 * An ad request; the stand-in needs no targeting, so it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
