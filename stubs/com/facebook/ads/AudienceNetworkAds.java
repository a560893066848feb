// Stand-in for Audience Network's initialiser: records initialisation; loads fill only when a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static boolean initialized, fill;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    // Answers a load later on the main thread: loaded when fill is set, else "no fill".
    static void answer(Ad ad, Ad.LoadAdConfig config, Runnable onLoaded) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener == null) return;
            if (filled) {
                onLoaded.run();
                config.listener.onAdLoaded(ad);
            } else config.listener.onError(ad, AdError.NO_FILL);
        });
    }
}
