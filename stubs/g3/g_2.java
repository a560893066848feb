// Stand-in for Play services' sign-in service.
package g3;

import android.os.IInterface;
import android.os.RemoteException;

public interface g_2 extends IInterface {
    void p(j_2 request, d_2 callbacks) throws RemoteException;
}
