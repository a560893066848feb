// Stand-in for the AppLovin SDK: records the mediation provider and initialisation; loads fill only when a test sets fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static boolean initialized, fill;
    public static String mediationProvider;
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = true;
        // Unlike the SDK, this answers at once with an empty configuration and no server call.
        answer(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    // Runs an answer later on the main thread, as the SDK's callbacks arrive.
    public static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
