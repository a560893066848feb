// Stand-in for Play services' sign-in client builder.
package f3;

import android.content.Context;
import android.os.Looper;

import app.pending.ConnectionCallbacks;
import app.pending.ConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

public final class c_2 {
    public static final m2.a_2.a_3<g3.a_2, a_2> a = new m2.a_2.a_3<g3.a_2, a_2>() {
        @Override
        public g3.a_2 b(Context context, Looper looper, ClientSettings settings, a_2 options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
            return new g3.a_2(context, settings, null);
        }
    };
}
