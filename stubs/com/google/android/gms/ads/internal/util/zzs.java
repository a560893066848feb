// Stand-in for Google Mobile Ads' utilities.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class zzs {
    public static final Handler zza = new zzf(Looper.getMainLooper());

    public static boolean zzA(Context context) {
        return false;
    }

    public static void zzI(Context context, Throwable error) {
        Log.e("Ads", "Error on the main thread", error);
    }
}
