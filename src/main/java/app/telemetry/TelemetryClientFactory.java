package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.pending.h_2;

import o2.i_2;

public final class TelemetryClientFactory extends m2.a_2.a_3 {

    @Override
    public final m2.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, Object options, n2.c_2 connectionCallbacks, h_2 failedListener) {
        return new TelemetryClientImpl(context, looper, clientSettings, (i_2) options, connectionCallbacks, failedListener);
    }
}
