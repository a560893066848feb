// Stand-in for an ad SDK remote result listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ra {
    void zzb(Object result) throws RemoteException;
}
