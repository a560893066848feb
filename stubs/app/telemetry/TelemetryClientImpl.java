// Stand-in for Play services' telemetry client connection.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.pending.ConnectionCallbacks;
import app.pending.ConnectionFailedListener;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

import o2.i_2;

public final class TelemetryClientImpl extends BaseGmsClient implements m2.a_2.f_2 {
    public final Looper looper;
    public final ClientSettings settings;
    public final i_2 options;

    public TelemetryClientImpl(Context context, Looper looper, ClientSettings settings, i_2 options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // The callbacks and the failure listener are dropped here, unlike the real client.
        super(context);
        this.looper = looper;
        this.settings = settings;
        this.options = options;
    }
}
