// Stand-in for Google Mobile Ads' service registry.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;

public class zzt {
    public static final zzs utilities = new zzs();

    public static zzs zzq() {
        return utilities;
    }
}
