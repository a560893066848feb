// Stand-in for Play services' lifecycle fragment: its lifecycle state and saved state.
package app.pending;

import android.os.Bundle;

public class CallbackFragment {
    public int state;
    public Bundle savedState;
}
