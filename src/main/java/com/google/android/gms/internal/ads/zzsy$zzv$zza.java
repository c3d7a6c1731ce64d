/*
 * Subclass of zzdrt$zzb whose constructor passes zzsy$zzv's shared default instance zzbzk to its
 * parent.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzv$zza extends zzdrt$zzb implements zzdtg {
    zzsy$zzv$zza() {
        super(zzsy$zzv.zzbzk);
    }
}
