// Stand-in for Google Mobile Ads' lite SDK version.
package com.google.android.gms.ads.internal.client;

public class zzeh {
    public final int version;

    public zzeh(int version) {
        this.version = version;
    }

    public int zza() {
        return version;
    }
}
