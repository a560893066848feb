// Stand-in for Play services' API descriptor: a name, the builder of its client and the client key.
package m2;

import android.content.Context;
import android.os.Looper;

import app.pending.ConnectionCallbacks;
import app.pending.ConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

public final class a_2<O extends a_2.d_2> {
    public final String name;
    public final a_3<?, O> builder;
    public final g_2<?> key;

    public a_2(String name, a_3<?, O> builder, g_2<?> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** API options. */
    public interface d_2 {
    }

    /** An API client. */
    public interface f_2 {
    }

    /** Key of a client type. */
    public static final class g_2<C extends f_2> {
    }

    /** Builds the client of an API. */
    public abstract static class a_3<T extends f_2, O> {
        public abstract T b(Context context, Looper looper, ClientSettings settings, O options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener);
    }
}
