// Stand-in: the ad SDK's failed remote call.
package ads.core;

public class AdRemoteException extends Exception {
    public AdRemoteException(Throwable cause) {
        super(cause);
    }
}
