// Stand-in for Play services' client base: no Play services host here, so it never binds its service.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class BaseGmsClient {
    public final Context context;
    public boolean connected;

    public BaseGmsClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void disconnect() {
        connected = false;
    }

    /**
     * Always throws, even when connected is set.
     */
    public IInterface getService() throws RemoteException {
        throw new DeadObjectException("Not connected");
    }

    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
    }
}
