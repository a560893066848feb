// Stand-in for Play services' API entry point; no Play services host here, so each call fails as unavailable.
package m2;

import android.content.Context;

import api.StatusException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2<O extends a_2.d_2> {
    public final Context context;
    public final m2.a_2<O> api;
    public final O options;
    public final a_2 settings;

    public c_2(Context context, m2.a_2<O> api, O options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /**
     * Never runs the call: the task always fails, unlike Play services.
     */
    public <T> Task<T> b(int method, com.google.android.gms.common.api.internal.c_2<?, T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetException(new StatusException(new Status(17, "API unavailable: " + api.name)));
        return source.getTask();
    }

    /** Settings of an API entry point. */
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }
}
