// Stand-in for an ad SDK crash reporter, writing to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class sd {
    public final Context context;

    public sd(Context context) {
        this.context = context;
    }

    public static sd d(Context context, Object versionInfo) {
        return new sd(context);
    }

    public void b(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
