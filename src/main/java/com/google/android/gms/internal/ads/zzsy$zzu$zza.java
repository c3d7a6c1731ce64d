/*
 * Subclass of zzdrt$zzb whose constructor passes zzsy$zzu's shared default instance zzbzj to its
 * parent.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzu$zza extends zzdrt$zzb implements zzdtg {
    zzsy$zzu$zza() {
        super(zzsy$zzu.zzbzj);
    }
}
