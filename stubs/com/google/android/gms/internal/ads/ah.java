// Stand-in for the ad SDK's remote measurement manager.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface ah extends IInterface {
    void I1(u2.a_2 context, hb listener) throws RemoteException;
}
