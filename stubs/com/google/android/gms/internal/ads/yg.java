// Stand-in for an ad SDK remote initializer service.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import wrap.WrappedObject;

public interface yg {
    void o1(WrappedObject context, String adUnitId, String packageName) throws RemoteException;
}
