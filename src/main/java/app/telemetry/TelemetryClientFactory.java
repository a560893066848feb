/*
 * Creates the client implementation for the telemetry API; the untyped options are cast to i_2, so
 * any other type throws ClassCastException.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.pending.ConnectionCallbacks;
import app.pending.ConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

import o2.i_2;

public final class TelemetryClientFactory extends m2.a_2.a_3 {

    @Override
    public final m2.a_2.f_2 b(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        return new TelemetryClientImpl(context, looper, clientSettings, (i_2) options, connectionCallbacks, failedListener);
    }
}
