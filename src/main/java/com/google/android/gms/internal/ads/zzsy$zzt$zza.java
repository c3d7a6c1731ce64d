/*
 * Subclass of zzdrt$zzb whose constructor passes zzsy$zzt's shared default instance zzbzi to its
 * parent.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzt$zza extends zzdrt$zzb implements zzdtg {
    zzsy$zzt$zza() {
        super(zzsy$zzt.zzbzi);
    }
}
