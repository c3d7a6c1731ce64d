// Stand-in for an internal type of the Google Mobile Ads SDK (no network): the parser made from a
// message type's default instance (protobuf-lite's DefaultInstanceBasedParser).
package com.google.android.gms.internal.ads;

public class zzdrt$zza implements zzdtn {
    private final zzdrt zzhmo;

    public zzdrt$zza(zzdrt defaultInstance) {
        zzhmo = defaultInstance;
    }
}
