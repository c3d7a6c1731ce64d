/*
 * Holds a bit field, an int that starts at 1000, a zzsy$zzq reference, three ints and a long. At
 * class load it passes its class and default instance zzbzi to zzdrt.zza. zza turns each method
 * number into a new instance, a new zzsy$zzt$zza, the default instance, a shared parser, the
 * constant 1 or null.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzt extends zzdrt implements zzdtg {
    private static volatile zzdtn zzdz;
    private int zzdl;
    /**
     * Every instance, zzbzi included, starts with 1000 here instead of the int default of 0.
     */
    private int zzbwc = 1000;
    private zzsy$zzq zzbys;
    private int zzbzc;
    private int zzbzd;
    private int zzbze;
    private long zzbzh;
    static final zzsy$zzt zzbzi = new zzsy$zzt();

    static {
        zzdrt.zza(zzsy$zzt.class, zzbzi);
    }

    private zzsy$zzt() {
    }

    @Override
    protected final Object zza(int method, Object obj, Object obj2) {
        zzdtn parser;
        switch (zzsx.zzdk[method - 1]) {
            case 1:
                return new zzsy$zzt();
            case 2:
                return new zzsy$zzt$zza();
            case 3:
                return zza(zzbzi, "", new Object[]{"", "", zzte.zzaf(), "", "", "", "", ""});
            case 4:
                return zzbzi;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                parser = zzdz;
                // Re-reading zzdz inside the lock stops two threads that both saw null from
                // building separate parsers.
                if (parser == null) {
                    synchronized (zzsy$zzt.class) {
                        parser = zzdz;
                        if (parser == null) {
                            parser = new zzdrt$zza(zzbzi);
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
