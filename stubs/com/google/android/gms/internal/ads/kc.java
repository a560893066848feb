// Stand-in for an ad SDK mediation load callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zze;

public interface kc {
    void zzf(zze error) throws RemoteException;

    void a(String message) throws RemoteException;

    void zzg() throws RemoteException;
}
