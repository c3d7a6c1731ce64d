// Stand-in for an internal type of the Google Mobile Ads SDK (no network): the enum whose value
// checker the first commit's zzsy$ messages list in their field tables.
package com.google.android.gms.internal.ads;

final class zzte {
    private static final zzte zzcdq = new zzte();

    private zzte() {
    }

    /** The value checker of this enum's field. */
    static zzte zzaf() {
        return zzcdq;
    }

    /** Every number is accepted: the stand-in does not know the enum's values. */
    boolean zzi(int value) {
        return true;
    }
}
