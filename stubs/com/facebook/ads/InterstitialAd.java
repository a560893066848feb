// Stand-in for Audience Network's interstitial: a load answers "no fill" unless AudienceNetworkAds.fill; a show records it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static int shown;
    public final String placementId;
    public boolean loaded, destroyed;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = (InterstitialAdListener) config.listener;
        loaded = false;
        AudienceNetworkAds.answer(this, config, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Fires onInterstitialDisplayed at once, never onInterstitialDismissed; Audience Network shows
     * a full-screen activity and reports both later.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        shown++;
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
