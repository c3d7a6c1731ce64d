// Stand-in for an internal type of the Google Mobile Ads SDK (no network): the base of its
// generated messages (protobuf-lite's GeneratedMessageLite), as the first commit's zzsy$ files
// extend it. Only what those files call is here.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzdrt implements zzdtg {
    /** Method numbers passed to {@link #zza(int, Object, Object)}. */
    static final int NEW_MUTABLE_INSTANCE = 1;
    static final int NEW_BUILDER = 2;
    static final int BUILD_MESSAGE_INFO = 3;
    static final int GET_DEFAULT_INSTANCE = 4;
    static final int GET_PARSER = 5;

    private static final Map<Class<?>, zzdrt> defaultInstances = new ConcurrentHashMap<>();

    /** Answers one of the method numbers above for this message type. */
    protected abstract Object zza(int method, Object obj, Object obj2);

    /** Registers the default instance of a message type. */
    protected static <T extends zzdrt> void zza(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The field table of a message type: its default instance, field info and objects. */
    protected static Object zza(zzdtg defaultInstance, String info, Object[] objects) {
        // Returns a plain array, where protobuf-lite builds a message info object from these.
        return new Object[]{defaultInstance, info, objects};
    }

    /** A new builder of this message type. */
    protected final zzdrt$zzb zzazt() {
        return (zzdrt$zzb) zza(NEW_BUILDER, null, null);
    }
}
