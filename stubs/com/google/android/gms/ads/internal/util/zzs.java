// Stand-in for Google Mobile Ads' utilities.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzs {
    public static boolean zzA(Context context) {
        return false;
    }
}
