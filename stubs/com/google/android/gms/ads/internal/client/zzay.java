// Stand-in for Google Mobile Ads' client registry: hands out the flag reader.
package com.google.android.gms.ads.internal.client;

public final class zzay {
    private static final zzba flags = new zzba();

    public static zzba zzc() {
        return flags;
    }
}
