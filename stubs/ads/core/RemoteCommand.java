// Stand-in: the ad SDK's command sent to a remote service.
package ads.core;

import android.os.RemoteException;

public interface RemoteCommand {
    void commit() throws RemoteException;
}
