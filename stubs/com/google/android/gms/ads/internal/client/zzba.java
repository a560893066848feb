// Stand-in for Google Mobile Ads' flag reader: each flag reads its default value.
package com.google.android.gms.ads.internal.client;

import ads.core.AdFlags;

public final class zzba {
    public Object a(AdFlags.Flag flag) {
        return flag.get();
    }
}
