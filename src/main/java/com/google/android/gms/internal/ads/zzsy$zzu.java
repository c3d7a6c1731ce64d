/*
 * Holds a bit field, an int that starts at 1000, and references to a zzsy$zzq and a zzsy$zzo, the
 * same field shape as zzsy$zzs. At class load it passes its class and default instance zzbzj to
 * zzdrt.zza. zza maps each method number through zzsx.zzdk to new objects, to zzbzj, to a shared
 * parser or to constants.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzu extends zzdrt implements zzdtg {
    private static volatile zzdtn zzdz;
    private int zzdl;
    private int zzbwc = 1000;
    private zzsy$zzq zzbys;
    private zzsy$zzo zzbyt;
    static final zzsy$zzu zzbzj = new zzsy$zzu();

    static {
        zzdrt.zza(zzsy$zzu.class, zzbzj);
    }

    private zzsy$zzu() {
    }

    @Override
    protected final Object zza(int method, Object obj, Object obj2) {
        zzdtn parser;
        switch (zzsx.zzdk[method - 1]) {
            case 1:
                return new zzsy$zzu();
            case 2:
                return new zzsy$zzu$zza();
            case 3:
                return zza(zzbzj, "", new Object[]{"", "", zzte.zzaf(), "", ""});
            case 4:
                return zzbzj;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                parser = zzdz;
                // Once a parser is stored, later calls find the volatile zzdz set and return it
                // without taking the lock.
                if (parser == null) {
                    synchronized (zzsy$zzu.class) {
                        parser = zzdz;
                        if (parser == null) {
                            parser = new zzdrt$zza(zzbzj);
                            zzdz = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
