/*
 * Holds a boolean zzbzl and an int zzbzm, with bit field zzdl recording which of them has been
 * set. Its setters zzx and zzcj are package-private, so code outside the package goes through
 * zzog, which gets a zzsy$zzw$zza from zzbzn via zzazt and writes through it. zza dispatches
 * method numbers as in the sibling messages.
 */
package com.google.android.gms.internal.ads;

public final class zzsy$zzw extends zzdrt implements zzdtg {
    private static volatile zzdtn zzdz;
    private int zzdl;
    private int zzbzm;
    private boolean zzbzl;
    static final zzsy$zzw zzbzn = new zzsy$zzw();

    static {
        zzdrt.zza(zzsy$zzw.class, zzbzn);
    }

    private zzsy$zzw() {
    }

    public final boolean zzof() {
        return this.zzbzl;
    }

    /**
     * Sets bit 1 of zzdl. For example, after zzx(true) and then zzcj(5), zzdl is 3, zzbzl is true
     * and zzbzm is 5.
     */
    final void zzx(boolean value) {
        this.zzdl |= 1;
        this.zzbzl = value;
    }

    /**
     * Sets bit 2 of zzdl. Calling either setter again leaves zzdl unchanged, because OR with a bit
     * that is already set has no effect.
     */
    final void zzcj(int value) {
        this.zzdl |= 2;
        this.zzbzm = value;
    }

    public static zzsy$zzw$zza zzog() {
        return (zzsy$zzw$zza) zzbzn.zzazt();
    }

    @Override
    protected final Object zza(int method, Object obj, Object obj2) {
        zzdtn parser;
        switch (zzsx.zzdk[method - 1]) {
            case 1:
                return new zzsy$zzw();
            case 2:
                return new zzsy$zzw$zza();
            case 3:
                return zza(zzbzn, "", new Object[]{"", "", ""});
            case 4:
                return zzbzn;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                parser = zzdz;
                if (parser == null) {
                    synchronized (zzsy$zzw.class) {
                        parser = zzdz;
                        if (parser == null) {
                            parser = new zzdrt$zza(zzbzn);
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
