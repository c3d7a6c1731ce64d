// Stand-in for an internal type of the Google Mobile Ads SDK (no network): the base of message
// builders (protobuf-lite's GeneratedMessageLite.Builder), as the first commit's zzsy$ files use it.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class zzdrt$zzb implements zzdtg {
    /** The message being built. */
    protected zzdrt zzhmp;
    /** Whether {@link #zzhmp} has been handed out, so it must be copied before the next change. */
    protected boolean zzhmq;

    protected zzdrt$zzb(zzdrt defaultInstance) {
        zzhmp = (zzdrt) defaultInstance.zza(zzdrt.NEW_MUTABLE_INSTANCE, null, null);
        zzhmq = false;
    }

    /** Replaces the message being built by a copy of it. */
    protected final void zzbab() {
        zzdrt copy = (zzdrt) zzhmp.zza(zzdrt.NEW_MUTABLE_INSTANCE, null, null);
        try {
            for (Field field : zzhmp.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(zzhmp));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        zzhmp = copy;
    }
}
