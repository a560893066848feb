// Stand-in for AppLovin MAX's interstitial: a load answers "no fill" unless AppLovinSdk.fill; a show records it.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    public static int shown;
    public final String adUnitId;
    public MaxAdListener listener;
    public boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener l) {
        listener = l;
    }

    public void loadAd() {
        final boolean filled = AppLovinSdk.fill;
        AppLovinSdk.answer(() -> {
            ready = filled;
            if (filled) listener.onAdLoaded(() -> adUnitId);
            else listener.onAdLoadFailed(adUnitId, () -> 204);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Displays nothing and never calls onAdHidden, unlike MAX, which shows a full-screen ad.
     */
    public void showAd() {
        if (!ready) return;
        ready = false;
        shown++;
        listener.onAdDisplayed(() -> adUnitId);
    }
}
