/*
 * Holds a bit field, an int that starts at 1000 and one zzsy$zzq reference. At class load it
 * passes its class and default instance zzbzk to zzdrt.zza. zza turns each method number, mapped
 * through zzsx.zzdk, into a new instance, a new zzsy$zzv$zza, zzbzk, a lazily built shared parser,
 * the constant 1 or null.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzv extends zzdrt implements zzdtg {
    private static volatile zzdtn zzdz;
    private int zzdl;
    private int zzbwc = 1000;
    private zzsy$zzq zzbys;
    static final zzsy$zzv zzbzk = new zzsy$zzv();

    static {
        zzdrt.zza(zzsy$zzv.class, zzbzk);
    }

    private zzsy$zzv() {
    }

    @Override
    protected final Object zza(int method, Object obj, Object obj2) {
        zzdtn parser;
        switch (zzsx.zzdk[method - 1]) {
            case 1:
                return new zzsy$zzv();
            case 2:
                return new zzsy$zzv$zza();
            case 3:
                return zza(zzbzk, "", new Object[]{"", "", zzte.zzaf(), ""});
            case 4:
                return zzbzk;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                parser = zzdz;
                if (parser == null) {
                    synchronized (zzsy$zzv.class) {
                        parser = zzdz;
                        if (parser == null) {
                            parser = new zzdrt$zza(zzbzk);
                            zzdz = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            // This case yields null; obj and obj2 go unused in every case of this switch.
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
