// Stand-in for the ad SDK's JavaScript engine view; there is no ad web view here, so it cannot be built.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.sr;

import com.google.android.gms.ads.internal.util.zzs;

public class ya {
    public sg b;

    public ya(Context context, sr options) {
        throw new UnsupportedOperationException("No ad web view");
    }

    public static void H(Runnable task) {
        zzs.zza.post(task);
    }
}
