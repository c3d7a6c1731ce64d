// Stand-in for an internal type of the Google Mobile Ads SDK (no network): what a message or its
// builder is (protobuf-lite's MessageLiteOrBuilder), as the first commit's zzsy$ files name it.
package com.google.android.gms.internal.ads;

public interface zzdtg {
}
