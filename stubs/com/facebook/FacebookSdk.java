// Stand-in for the Facebook SDK: records initialisation.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
