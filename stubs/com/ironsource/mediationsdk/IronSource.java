// Stand-in for the ironSource SDK: records initialisation; loads answer "no fill" unless a test sets fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT {INTERSTITIAL, BANNER}

    public static boolean initialized, fill, interstitialReady;
    public static int shown;
    public static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        // Ignores the key and units; nothing is started.
        initialized = true;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        final boolean filled = fill;
        answer(() -> {
            if (banner.destroyed || banner.listener == null) return;
            if (filled) banner.listener.onBannerAdLoaded();
            else banner.listener.onBannerAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
    }

    public static void setInterstitialListener(InterstitialListener l) {
        interstitialListener = l;
    }

    public static void loadInterstitial() {
        final boolean filled = fill;
        answer(() -> {
            interstitialReady = filled;
            if (interstitialListener == null) return;
            if (filled) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No fill"));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placement) {
        if (!interstitialReady) return;
        interstitialReady = false;
        shown++;
        // Gives only onInterstitialAdOpened; the real SDK also reports show success and, on close,
        // onInterstitialAdClosed.
        interstitialListener.onInterstitialAdOpened();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    private static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
