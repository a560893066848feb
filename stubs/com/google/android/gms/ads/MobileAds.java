// Stand-in for Google Mobile Ads' MobileAds: records initialisation; loads fill only when a test sets fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static boolean initialized, fill;

    public static void initialize(Context context) {
        initialized = true;
    }

    // Runs a load's answer later on the main thread, as the ad service's callbacks arrive.
    public static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
