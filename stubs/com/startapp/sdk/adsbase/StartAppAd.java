// Stand-in for StartApp's full-screen ad: a load answers "no fill" unless StartAppSDK.fill; a show records it.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public static boolean splashDisabled;
    public static int shown;
    public boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(AdEventListener listener) {
        final boolean filled = StartAppSDK.fill;
        StartAppSDK.answer(() -> {
            ready = filled;
            if (listener == null) return;
            if (filled) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        shown++;
        // Never follows with adHidden, which the real ad calls once the user closes it.
        listener.adDisplayed(this);
        return true;
    }
}
