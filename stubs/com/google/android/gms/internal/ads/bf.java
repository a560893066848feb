// Stand-in for an ad SDK adapter initializer.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface bf {
    String getId();

    void initialize(yg service) throws RemoteException;
}
