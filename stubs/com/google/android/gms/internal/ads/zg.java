// Stand-in for the ad SDK's binder proxy to the remote measurement manager.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zg implements ah {
    public final IBinder binder;

    public zg(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void I1(u2.a_2 context, hb listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.measurement.IMeasurementManager");
            // Sends only the token; generated AIDL proxies also write both arguments.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
