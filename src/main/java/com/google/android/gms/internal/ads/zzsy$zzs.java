/*
 * Holds a bit field, an int that starts at 1000, and references to a zzsy$zzq and a zzsy$zzo. The
 * constructor is private, so only code in this class creates instances. zza maps each method
 * number through zzsx.zzdk to a new instance, a new zzsy$zzs$zza, the default zzbzg, a shared
 * parser or a constant.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzs extends zzdrt implements zzdtg {
    private static volatile zzdtn zzdz;
    private int zzdl;
    private int zzbwc = 1000;
    private zzsy$zzq zzbys;
    private zzsy$zzo zzbyt;
    /**
     * Declared before the static block, so textual initialization order makes zzbzg non-null by
     * the time it reaches zzdrt.zza.
     */
    static final zzsy$zzs zzbzg = new zzsy$zzs();

    static {
        zzdrt.zza(zzsy$zzs.class, zzbzg);
    }

    private zzsy$zzs() {
    }

    @Override
    protected final Object zza(int method, Object obj, Object obj2) {
        zzdtn parser;
        switch (zzsx.zzdk[method - 1]) {
            case 1:
                return new zzsy$zzs();
            case 2:
                return new zzsy$zzs$zza();
            case 3:
                return zza(zzbzg, "", new Object[]{"", "", zzte.zzaf(), "", ""});
            case 4:
                return zzbzg;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                parser = zzdz;
                if (parser == null) {
                    synchronized (zzsy$zzs.class) {
                        parser = zzdz;
                        if (parser == null) {
                            parser = new zzdrt$zza(zzbzg);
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
