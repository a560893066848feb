/*
 * Connects a sign-in client and routes its outcome to a ClientConnection. The helper implements
 * the connection and failure callbacks and, in onConnected, passes itself as the callbacks
 * argument of the remote p call. A failed connection is forwarded to resultCallback, and a
 * suspension disconnects the client. If the remote call throws a RemoteException, a failure
 * response is built and posted to handler as a type 0 ClientTask.
 */
package app.pending;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;
import java.util.Set;

public final class SignInConnectionHelper extends g3.d_2 implements ConnectionCallbacks, ConnectionFailedListener {

    public final m2.a_2.a_3<? extends f3.d_2, f3.a_2> builder;
    public final Context context;
    public final Handler handler;
    public final Set<Scope> scopes;
    public final ClientSettings settings;
    public f3.d_2 client;
    /**
     * The constructor sets neither client nor resultCallback; both must be assigned before any
     * callback runs, since each callback casts and uses them.
     */
    public SignInCallbacks resultCallback;

    public static final m2.a_2.a_3<? extends f3.d_2, f3.a_2> SIGN_IN_BUILDER = f3.c_2.a;

    public SignInConnectionHelper(Context context, Handler handler, ClientSettings settings) {
        m2.a_2.a_3 signInBuilder = SIGN_IN_BUILDER;
        this.context = context;
        this.handler = handler;
        this.settings = settings;
        // Scopes are read from settings.b once, at construction; ClientTask case 0 hands them to
        // the connection.
        this.scopes = settings.b;
        this.builder = signInBuilder;
    }

    @Override
    public final void onConnectionFailed(l2.a_2 result) {
        ((ClientConnection) this.resultCallback).handleConnectionFailure(result);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((BaseGmsClient) this.client).disconnect();
    }

    @Override
    public final void onConnected(Bundle bundle) {
        g3.a_2 signInClient = (g3.a_2) this.client;
        Objects.requireNonNull(signInClient);
        Preconditions.checkNotNull(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = signInClient.I.a;
            // With no account in I.a, a placeholder named <<default account>> of type com.google
            // is used, and only that placeholder causes the stored GoogleSignInAccount to be
            // looked up.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }

            GoogleSignInAccount signInAccount = null;
            if ("<<default account>>".equals(account.name)) {
                signInAccount = k2.a_2.a(signInClient.getContext()).b();
            }

            Integer clientSessionId = signInClient.K;
            // The client's session id K must be non-null; a null value throws here with a message
            // rather than failing when unboxed.
            Objects.requireNonNull(clientSessionId, "null reference");
            int sessionId = clientSessionId;
            o2.q_2 request = new o2.q_2(account, sessionId, signInAccount);
            ((g3.g_2) signInClient.getService()).p(new g3.j_2(1, request), this);
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");

            try {
                // never runs; keeps the RemoteException handler below valid
                if (false) {
                    throw (RemoteException) null;
                }
                // The failure result is built locally and posted as a type 0 ClientTask, so it
                // runs on the handler's thread, where case 0 checks it as it would any other
                // response and then disconnects the client.
                l2.a_2 connectionResult = new l2.a_2(8, null);
                g3.l_2 signInResponse = new g3.l_2(1, connectionResult, null);
                Handler callbackHandler = this.handler;
                ClientTask task = new ClientTask(this, signInResponse);
                callbackHandler.post(task);
            } catch (RemoteException unexpected) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }
    }
}
