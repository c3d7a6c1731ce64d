// Stand-in for the Google Mobile Ads SDK (no network): the status handed to initialisation listeners.
package com.google.android.gms.ads.initialization;

/**
 * Status of the stand-in SDK's initialisation; it has no mediation adapters to report.
 */
public interface InitializationStatus {
}
