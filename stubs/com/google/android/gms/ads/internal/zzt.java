// Stand-in for Google Mobile Ads' service registry.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.pf;

public class zzt {
    public static final zzs utilities = new zzs();
    private static final pf sdk = new pf();

    public static zzs zzq() {
        return utilities;
    }

    public static pf zzp() {
        return sdk;
    }
}
