// Stand-in for an ad SDK image source.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface j8 {
    u2.a_2 zzi() throws RemoteException;
}
