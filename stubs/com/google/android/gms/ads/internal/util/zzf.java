// Stand-in for Google Mobile Ads' handler.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class zzf extends Handler {
    public zzf(Looper looper) {
        super(looper);
    }
}
