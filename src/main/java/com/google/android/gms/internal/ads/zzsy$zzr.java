/*
 * Holds a bit field, an int that starts at 1000, a zzsy$zzq reference and three ints. Once at
 * class load, it passes its class and its shared default instance zzbzf to zzdrt.zza. Every
 * operation goes through zza, which returns a new instance, a new zzsy$zzr$zza, the default
 * instance, a lazily built shared parser, the constant 1 or null.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzr extends zzdrt implements zzdtg {
    private static volatile zzdtn zzdz;
    private int zzdl;
    private int zzbwc = 1000;
    private zzsy$zzq zzbys;
    private int zzbzc;
    private int zzbzd;
    private int zzbze;
    static final zzsy$zzr zzbzf = new zzsy$zzr();

    static {
        zzdrt.zza(zzsy$zzr.class, zzbzf);
    }

    zzsy$zzr() {
    }

    @Override
    protected final Object zza(int method, Object obj, Object obj2) {
        zzdtn parser;
        // Method numbers count from 1 and are mapped through zzsx.zzdk before the switch, so an
        // index outside that table throws ArrayIndexOutOfBoundsException, not
        // UnsupportedOperationException.
        switch (zzsx.zzdk[method - 1]) {
            case 1:
                return new zzsy$zzr();
            case 2:
                return new zzsy$zzr$zza();
            case 3:
                return zza(zzbzf, "", new Object[]{"", "", zzte.zzaf(), "", "", "", ""});
            case 4:
                return zzbzf;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                parser = zzdz;
                if (parser == null) {
                    synchronized (zzsy$zzr.class) {
                        parser = zzdz;
                        if (parser == null) {
                            parser = new zzdrt$zza(zzbzf);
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
