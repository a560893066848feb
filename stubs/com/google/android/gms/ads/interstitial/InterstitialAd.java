// Stand-in for Google Mobile Ads' InterstitialAd: load answers "no fill" unless MobileAds.fill; show records it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    public static int shown;
    public final String adUnitId;
    public FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        final boolean filled = MobileAds.fill;
        MobileAds.answer(() -> {
            if (filled) loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            else loadCallback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback c) {
        callback = c;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /**
     * Calls onAdShowedFullScreenContent at once, never onAdDismissedFullScreenContent; Google
     * Mobile Ads opens a full-screen activity and reports both later.
     */
    public void show(Activity activity) {
        shown++;
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
