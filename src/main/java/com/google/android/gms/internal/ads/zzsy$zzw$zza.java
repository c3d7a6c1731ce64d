/*
 * Chaining wrapper for zzsy$zzw. Reads go straight to the wrapped message zzhmp. Each setter first
 * runs zzbab when zzhmq is set, clears that flag, then calls the message's package-private setter
 * and returns itself.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzw$zza extends zzdrt$zzb implements zzdtg {
    zzsy$zzw$zza() {
        super(zzsy$zzw.zzbzn);
    }

    public final boolean zzof() {
        return ((zzsy$zzw) this.zzhmp).zzof();
    }

    public final zzsy$zzw$zza zzw(boolean value) {
        if (this.zzhmq) {
            zzbab();
            this.zzhmq = false;
        }
        ((zzsy$zzw) this.zzhmp).zzx(value);
        return this;
    }

    public final zzsy$zzw$zza zzci(int value) {
        if (this.zzhmq) {
            zzbab();
            this.zzhmq = false;
        }
        ((zzsy$zzw) this.zzhmp).zzcj(value);
        return this;
    }
}
