// Stand-in for an ad SDK native mediation load callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import ads.core.UnifiedMapperAdapter;
import com.google.android.gms.ads.internal.client.zze;

public interface nc {
    void zzf(zze error) throws RemoteException;

    void a(String message) throws RemoteException;

    void l0(UnifiedMapperAdapter ad) throws RemoteException;
}
