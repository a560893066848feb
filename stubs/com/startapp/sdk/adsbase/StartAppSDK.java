// Stand-in for the StartApp SDK: records initialisation and consent; loads fill only when a test sets fill.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class StartAppSDK {
    public static boolean initialized, fill;
    public static Boolean consent;

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        initialized = true;
    }

    public static void init(Context context, String appId, boolean returnAds) {
        initialized = true;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consent = enabled;
    }

    // Runs a load's answer later on the main thread, as the SDK's callbacks arrive.
    public static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
