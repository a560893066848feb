// Stand-in: the ad SDK's bridge to a remote service.
package ads.core;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.w7;

public class RemoteBridge {
    public Service service;

    public interface Service {
        void f0(w7 request) throws RemoteException;
    }
}
