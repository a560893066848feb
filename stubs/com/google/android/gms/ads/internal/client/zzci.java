// Stand-in for Google Mobile Ads' lite SDK binder: the binder is the interface when it implements it.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

public abstract class zzci {
    public static zzcj asInterface(IBinder binder) {
        return binder instanceof zzcj ? (zzcj) binder : null;
    }
}
