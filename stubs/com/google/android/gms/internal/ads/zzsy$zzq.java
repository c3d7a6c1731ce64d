// Stand-in for an internal type of the Google Mobile Ads SDK (no network): the nested message
// that zzsy$zzr holds in a field; nothing reads it, so it has no content.
package com.google.android.gms.internal.ads;

public final class zzsy$zzq {
}
