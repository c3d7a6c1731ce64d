// Stand-in for an internal type of the Google Mobile Ads SDK (no network): the switch map that the
// first commit's zzsy$ messages read to turn a method number into their case number.
package com.google.android.gms.internal.ads;

final class zzsx {
    /** Method number n (1-based) is handled by case zzdk[n - 1]; see the constants in zzdrt. */
    static final int[] zzdk = {1, 2, 3, 4, 5, 6, 7};

    private zzsx() {
    }
}
