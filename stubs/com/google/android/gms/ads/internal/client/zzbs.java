// Stand-in for Google Mobile Ads' ad manager request.
package com.google.android.gms.ads.internal.client;

public interface zzbs {
}
