// Stand-in for Google Mobile Ads' signal generator.
package com.google.android.gms.ads.nonagon.signalgeneration;

public interface zzh {
}
