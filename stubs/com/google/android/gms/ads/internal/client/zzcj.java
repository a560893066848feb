// Stand-in for Google Mobile Ads' lite SDK interface.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.ob;

public interface zzcj {
    zzeh getLiteSdkVersion() throws RemoteException;

    ob getAdapterCreator() throws RemoteException;
}
