/*
 * Callbacks for a connection becoming available, with a bundle, or suspended.
 */
package app.pending;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle result);

    void onConnectionSuspended(int cause);
}
