// Stand-in for Play services' sign-in API builder: builds the sign-in client stand-in.
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.pending.ConnectionCallbacks;
import app.pending.ConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

public final class SignInApi extends m2.a_2.a_3<g3.a_2, SignInOptions> {
    @Override
    public g3.a_2 b(Context context, Looper looper, ClientSettings settings, SignInOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        return new g3.a_2(context, settings, null);
    }
}
