/*
 * Subclass of zzdrt$zzb whose constructor passes zzsy$zzs's shared default instance zzbzg to its
 * parent.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzs$zza extends zzdrt$zzb implements zzdtg {
    zzsy$zzs$zza() {
        super(zzsy$zzs.zzbzg);
    }
}
