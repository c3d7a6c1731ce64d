// Stand-in for an internal type of the Google Mobile Ads SDK (no network): a message parser
// (protobuf-lite's Parser), as the first commit's zzsy$ files name it.
package com.google.android.gms.internal.ads;

public interface zzdtn {
}
