// Stand-in for Play services' support lifecycle fragment: its lifecycle state and saved state.
package app.pending;

import android.os.Bundle;

public class CallbackHostFragment {
    public int state;
    public Bundle savedState;
}
