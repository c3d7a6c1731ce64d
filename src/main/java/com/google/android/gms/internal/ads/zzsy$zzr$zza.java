/*
 * Subclass of zzdrt$zzb whose constructor passes zzsy$zzr's shared default instance zzbzf to its
 * parent.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzr$zza extends zzdrt$zzb implements zzdtg {
    zzsy$zzr$zza() {
        super(zzsy$zzr.zzbzf);
    }
}
