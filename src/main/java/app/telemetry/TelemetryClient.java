/*
 * Client whose API descriptor, named "ClientTelemetry.API", is built once at class load from a
 * TelemetryClientFactory and a new key; each instance passes that descriptor and its options to
 * the m2.c_2 base. Its c method submits data and returns the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import f.o_2;

import o2.h_2;
import o2.i_2;

public final class TelemetryClient extends m2.c_2<i_2> implements h_2 {
    public static final m2.a_2<i_2> API;

    public TelemetryClient(Context context, i_2 options) {
        super(context, API, options, m2.c_2.a_2.b);
    }

    public final Task<Void> c(com.google.android.gms.common.internal.i_2 data) {
        com.google.android.gms.common.api.internal.c_2.a_2 builder = new com.google.android.gms.common.api.internal.c_2.a_2<>();
        builder.c = new l2.c_2[]{z2.d_2.a};
        builder.b = false;
        builder.a = new o_2(data);
        return b(2, builder.a());
    }

    static {
        m2.a_2.g_2 clientKey = new m2.a_2.g_2<>();
        TelemetryClientFactory factory = new TelemetryClientFactory();
        API = new m2.a_2<>("ClientTelemetry.API", factory, clientKey);
    }
}
