// Stand-in for Play services' per-client connection: keeps the account accessor, scopes and last failure.
package app.pending;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class ClientConnection implements SignInCallbacks {
    public final BaseGmsClient client;
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean serviceBound;
    public l2.a_2 failure;

    public ClientConnection(BaseGmsClient client) {
        this.client = client;
    }

    public void handleConnectionFailure(l2.a_2 result) {
        this.failure = result;
    }
}
