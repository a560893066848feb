// Stand-in for Google Mobile Ads' error parcel.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;
    public final String zzb;

    public zze(int code, String message) {
        zza = code;
        zzb = message;
    }
}
